package com.raltevia.weixue_rn.vp.company.coursemanager;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpInCourse;

/**
 * Callbacks the presenter uses to hand over a loaded course and to report a finished save.
 */
public interface TotalCostView extends BaseView<Object> {

    void setInCourseData(HttpInCourse inCourse);

    void upDateSuccess();
}
