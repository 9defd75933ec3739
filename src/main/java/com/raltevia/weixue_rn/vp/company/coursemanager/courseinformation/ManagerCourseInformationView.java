package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;

/**
 * Callbacks the presenter uses to pass on whether material may be edited and the summary whose
 * image and PPT counts are shown.
 */
public interface ManagerCourseInformationView extends BaseView<Object> {

    void canEdit(boolean canEdit);

    void setImageNum(HttpCourseDatum model);
}
