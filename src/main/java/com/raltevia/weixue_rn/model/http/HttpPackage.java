/*
 * Bundles one request's Observable and observer with the flags BaseNetWorkObserver reads while the
 * call runs: a tag for disposable tracking, load-more and no-more state, and switches for the
 * loading view, paging and the offline check. Callers chain newInstance, subscriber, tag and the
 * setters, then call subscribe, which attaches this package to the observer before subscribing.
 */
package com.raltevia.weixue_rn.model.http;

import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class HttpPackage<T> implements Cloneable{
    private Object tag;
    private Observable<T> observable;
    private Observer<T> subscriber;
    private boolean isList;
    private WxMap wxMap;
    private boolean isLoadMore;

    /**
     * Shallow copy via Object.clone: the copy shares the same observable, subscriber and WxMap
     * references.
     */
    @Override
    public HttpPackage clone() {
        HttpPackage o = null;
        try {
            o = (HttpPackage) super.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    private boolean isNoMore;
    /**
     * Defaults: loading view shown, paging applied, offline check off until
     * setRetrofitPackage(true).
     */
    private boolean canShowLoadingView = true;

    private boolean isRetrofitPackage = false;

    public boolean isRetrofitPackage() {
        return isRetrofitPackage;
    }

    public void setRetrofitPackage(boolean retrofitPackage) {
        isRetrofitPackage = retrofitPackage;
    }

    private boolean isNeedSetLoadMore = true;

    public boolean isNeedSetLoadMore() {
        return isNeedSetLoadMore;
    }

    public void setNeedSetLoadMore(boolean needSetLoadMore) {
        isNeedSetLoadMore = needSetLoadMore;
    }

    public boolean isCanShowLoadingView() {
        return canShowLoadingView;
    }

    public void setCanShowLoadingView(boolean canShowLoadingView) {
        this.canShowLoadingView = canShowLoadingView;
    }

    public static <T> HttpPackage<T> getInstance() {
        return new HttpPackage<>();
    }
    public static <T> HttpPackage<T> newInstance(Observable<T> observable) {
        return new HttpPackage<>(observable);
    }

    public WxMap getWxMap() {
        // Created lazily, so this never returns null; after setWxMap(null) the next call makes a
        // new map.
        if (wxMap == null) {
            wxMap = new WxMap();
        }
        return wxMap;
    }

    public void setWxMap(WxMap wxMap) {
        this.wxMap = wxMap;
    }

    public HttpPackage() {
    }

    private HttpPackage(Observable<T> observable) {
        observable(observable);
    }


    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }

    public Object getTag() {
        return tag;
    }

    public HttpPackage<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }
    public Observer<T> getSubscriber() {
        return subscriber;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isList() {
        return isList;
    }

    public HttpPackage<T> setList(boolean list) {
        isList = list;
        return this;
    }

    public HttpPackage<T> observable(Observable<T> observable) {
        // A null argument leaves the current observable in place and returns null, so a chain
        // continuing after it would fail.
        if (observable == null) {
            return null;
        }
        this.observable = observable;
        return this;
    }

    public HttpPackage<T> subscriber(Observer<T> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void subscribe() {
        // Does nothing unless both an observable and a subscriber have been set.
        if (observable != null && subscriber != null) {
            // The package is attached before subscribing because the observer's onSubscribe reads
            // its flags at that moment; other observer types are subscribed without it.
            if (subscriber instanceof BaseNetWorkObserver) {
                ((BaseNetWorkObserver<T>) subscriber).setHttpPackage(this);
            }
            observable.subscribe(subscriber);
        }
    }
}
