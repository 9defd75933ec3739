/*
 * Presenter behind the solution screen; confirm is called on each button tap.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.solve;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class CheckTaskSolvePresenter extends AppPresenter<CheckTaskSolveView> {

    public void confirm() {
    }
}
