/*
 * View contract for the before-exam screen, adding nothing to `LearnBasicInfoView`.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam;

import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoView;

public interface CourseBeforeExamView extends LearnBasicInfoView {

}
