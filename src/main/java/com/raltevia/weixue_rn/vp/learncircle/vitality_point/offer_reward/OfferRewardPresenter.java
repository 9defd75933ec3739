/*
 * Presenter for the reward-task list that sets up no data loading: getObservable and getSubscriber
 * return null, and setMap leaves the map unchanged.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

class OfferRewardPresenter extends WxListQuickPresenter<OfferRewardView> {

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean isLoadMore) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

}
