/*
 * Plugs StaffLearnRankView into the quick list presenter base; every override here returns null or
 * leaves the map unchanged, so this class supplies no request, parameters or subscriber of its
 * own.
 */
package com.raltevia.weixue_rn.vp.company.home.staff.presenter;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.home.staff.view.StaffLearnRankView;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class StaffLearnRankPresenter extends WxListQuickPresenter<StaffLearnRankView> {

    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean is_all) {
        return null;
    }


}
