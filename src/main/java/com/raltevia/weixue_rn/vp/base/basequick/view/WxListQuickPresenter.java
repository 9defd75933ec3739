/*
 * Builds and sends list requests for a paged list screen, reusing one HTTP package held by the
 * parent presenter. Refresh and load-more both go through getListHttpPackage, which moves the
 * package's WxMap to the first or next page when isUsePage is set, attaches the request observable
 * and the two-argument subscriber, and then hands the package to doHttpGoError. Load-more requests
 * turn off the loading view, and subclasses supply the subscriber, which receives both the
 * load-more and cache flags.
 */
package com.raltevia.weixue_rn.vp.base.basequick.view;

import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observer;

public abstract class WxListQuickPresenter<V extends WxListQuickView> extends WxListPresenter<V> {

    /**
     * When false, the WxMap's page is left as it is, so non-paged lists reuse the same request
     * parameters.
     */
    protected boolean isUsePage = true;

    public void doListHttpGoError(boolean isLoadMore, boolean isLoadCache) {
        isUsePage();
        // The page is always 0 here, so a load-more through this path calls nextPage(0) rather
        // than a caller-given page.
        httpPackage = getListHttpPackage(isLoadMore, 0, isLoadCache);
        if (isLoadMore) {
            httpPackage.setCanShowLoadingView(false);
        }
        httpPackage.setLoadMore(isLoadMore);
        if (httpPackage != null) {
            doHttpGoError(httpPackage);
        }
    }

    @Override
    protected void isUsePage() {

    }

    /**
     * Returns the shared package from getHttpPackage, not a copy. On refresh only, the map is
     * reset to the first page and passed to setMap before the observable is built from it.
     */
    protected HttpPackage getListHttpPackage(boolean isLoadMore, int page, boolean isLoadCache) {
        WxMap wxMap = getHttpPackage().getWxMap();
        if (isLoadMore) {
            if (isUsePage) wxMap.nextPage(page);
        } else {
            if (isUsePage) wxMap.firstPage();
            setMap(wxMap);
        }
        getHttpPackage().setWxMap(wxMap);
        HttpPackage httpPackage = getHttpPackage();
        httpPackage.observable(getObservable(wxMap));
        httpPackage.subscriber(getSubscriber(isLoadMore, isLoadCache));
        return httpPackage;
    }

    /**
     * The argument becomes the page passed to WxMap.nextPage.
     */
    public void loadMore(int param) {
        doListHttp(true, param, false);
    }

    public void doListHttp(boolean isLoadMore, int param, boolean isLoadCache) {
        httpPackage = getListHttpPackage(isLoadMore, param, isLoadCache);
        if (isLoadMore) {
            httpPackage.setCanShowLoadingView(false);
        }
        httpPackage.setLoadMore(isLoadMore);
        if (httpPackage != null) {
            doHttpGoError(httpPackage);
        }
    }

    /**
     * 已由 getSubscriber(boolean isLoadMore, boolean isLoadCache) 取代
     */
    @Deprecated
    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        return null;
    }

    /**
     * Subclasses implement this in place of the one-argument form, which returns null.
     */
    protected abstract Observer getSubscriber(boolean isLoadMore, boolean isLoadCache);

}
