/*
 * Declares the one callback through which the presenter hands loaded assessment options to the
 * screen.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

import com.raltevia.common.base.BaseView;

public interface CourseNotOnlineAssessView extends BaseView<Object> {
    void setBasicData(HttpAssessOption data);
}
