/*
 * List presenter whose three hooks build no request: both factory methods return null and setMap
 * adds no entries.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OffTheShelfPresenter extends WxListPresenter<OffTheShelfView> {
    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected void setMap(WxMap wxMap) {

    }
}
