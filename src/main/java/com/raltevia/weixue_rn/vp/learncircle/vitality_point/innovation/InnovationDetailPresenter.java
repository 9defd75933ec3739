/*
 * Fills in the list presenter hooks for the detail list: setMap leaves the request map unchanged,
 * while getObservable and getSubscriber both return null.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

class InnovationDetailPresenter extends WxListQuickPresenter<InnovationDetailView> {
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean refresh, boolean loadMore) {
        return null;
    }
}
