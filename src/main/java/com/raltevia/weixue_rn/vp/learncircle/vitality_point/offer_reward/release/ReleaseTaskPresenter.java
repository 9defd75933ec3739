/*
 * Presenter for the release-task screen; add receives the trimmed description and the non-empty
 * image URLs.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

import java.util.List;

public class ReleaseTaskPresenter extends AppPresenter<ReleaseTaskView> {

    public void add(String content, List<String> images) {
    }
}
