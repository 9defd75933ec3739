/*
 * Presenter paired with WholeSituationActivity through its WholeSituationView interface.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

/**
 * @desc 课前课后进度
 */

public class WholeSituationPresenter extends AppPresenter<WholeSituationView> {
    public void getAllDetail() {
    }
}
