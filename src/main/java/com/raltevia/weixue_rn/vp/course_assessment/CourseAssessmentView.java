package com.raltevia.weixue_rn.vp.course_assessment;

import com.raltevia.common.base.BaseView;

/**
 * Declares nothing of its own; every view method comes from BaseView.
 */
public interface CourseAssessmentView extends BaseView<Object> {
}
