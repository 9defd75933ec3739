/*
 * Presenter base for VpPresenter that wraps an Observable and Observer into an HttpPackage tagged
 * with the holding activity, then subscribes it. It checks no network state, so every request is
 * subscribed.
 */
package com.raltevia.weixue_rn.vp.base;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.mvp.VpPresenter;
import com.raltevia.weixue_rn.model.http.HttpPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AppVpPresenter<V extends BaseView> extends VpPresenter<V> {

    public <T> void doHttp(Observable<T> s, Observer<T> walcher) {
        doHttp(HttpPackage.newInstance(s).tag(getHoldingActivity()).subscriber(walcher));
    }

    public <T> void doHttp(HttpPackage<T> httpPackage) {

        if (httpPackage.getTag() == null) {
            httpPackage.tag(getHoldingActivity());
        }
        httpPackage.subscribe();
    }
}
