/*
 * Presenter behind the task detail screen; receiveTask is called on each tap of the single button.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class PointTaskDetailPresenter extends AppPresenter<PointTaskDetailView> {

    public void receiveTask() {
    }
}
