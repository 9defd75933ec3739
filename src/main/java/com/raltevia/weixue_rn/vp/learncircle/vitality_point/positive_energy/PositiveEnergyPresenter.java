/*
 * Package-private presenter for the positive energy feed. getObservable and getSubscriber return
 * null, and setMap leaves the request map unchanged.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.positive_energy;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

class PositiveEnergyPresenter extends WxListQuickPresenter<PositiveEnergyView> {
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
