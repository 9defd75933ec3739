/*
 * Contract through which the presenter hands a fetched course datum to the course-information
 * fragment for display.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;

public interface CourseInformationDialogView extends BaseView<Object> {
    void setLineCourseDatum(HttpCourseDatum httpCourseDatum);
}
