/*
 * Presenter for the before-exam screen, inheriting all behavior from `LearnBasicInfoPresenter`.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam;

import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoPresenter;

public class CourseBeforeExamPresenter extends LearnBasicInfoPresenter {

}
