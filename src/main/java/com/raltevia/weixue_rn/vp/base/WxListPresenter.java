/*
 * Builds and sends paged list requests. doListHttp gets a package from getListHttpPackage, which
 * advances or resets the page in the package's WxMap, lets subclasses add parameters on a fresh
 * load, and attaches the subclass observable and subscriber before doHttp runs it. By default one
 * HttpPackage is reused across calls, so its map carries the page number from one request to the
 * next.
 */
package com.raltevia.weixue_rn.vp.base;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.http.HttpPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

@Deprecated
public abstract class WxListPresenter<V extends BaseListView> extends AppPresenter<V> {

    protected HttpPackage httpPackage;
    protected boolean isUsePage = true;

    public HttpPackage getHttpPackage() {
        if (httpPackage == null) {
            httpPackage = HttpPackage.newInstance(null);
        }
        return httpPackage;
    }

    public void loadMore() {
        doListHttp(true);
    }

    public void doListHttp(boolean isLoadMore) {
        httpPackage = getListHttpPackage(isLoadMore);
        if (httpPackage != null) {
            if (isLoadMore) {
                // Load-more requests hide the loading view; a fresh load turns it back on in
                // getListHttpPackage.
                httpPackage.setCanShowLoadingView(false);
            }
            httpPackage.setLoadMore(isLoadMore);
            doHttp(httpPackage);
        }
    }

    protected HttpPackage getListHttpPackage(boolean isLoadMore) {
        WxMap map = getHttpPackage().getWxMap();
        if (isLoadMore) {
            if (isUsePage) map.nextPage();
        } else {
            // A fresh load resets to page 1 with 10 per page before setMap adds the subclass
            // parameters.
            if (isUsePage) map.firstPage();
            getHttpPackage().setCanShowLoadingView(true);
            setMap(map);
        }
        getHttpPackage().setWxMap(map);
        HttpPackage httpPackage = getHttpPackage();
        httpPackage.observable(getObservable(map));
        httpPackage.subscriber(getSubscriber(isLoadMore));
        return httpPackage;
    }

    protected void isUsePage() {
    }

    protected abstract void setMap(WxMap map);

    protected abstract Observable getObservable(WxMap wxMap);

    protected abstract Observer getSubscriber(boolean isLoadMore);
}
