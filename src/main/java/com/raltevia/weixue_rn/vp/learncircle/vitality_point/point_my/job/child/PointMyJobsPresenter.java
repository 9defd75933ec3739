/*
 * Presenter for the job list fragment that overrides the three list presenter hooks. getObservable
 * and getSubscriber both return null, and setMap leaves the request map as it was passed in.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.child;

import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class PointMyJobsPresenter extends WxListQuickPresenter<PointMyJobsView> {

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
