/*
 * Presenter base that keeps the arguments Bundle handed to it and offers typed readers over it.
 * Its helpers wrap an RxJava Observable and Observer into an HttpPackage tagged with the attached
 * view, and it posts events through EventWrapper. Network calls funnel into two methods: doHttp
 * skips the request when offline, while doHttpGoError still subscribes so the observer's error
 * path runs. Both first tell the view to prompt for network and stop its refresh and load-more UI.
 * The inner observers store each BaseEntity's timestamp in Config and look the view up from this
 * presenter when a callback fires.
 */
package com.raltevia.weixue_rn.vp.base;

import android.os.Bundle;

import com.raltevia.common.base.BaseListView;
import com.raltevia.common.base.BasePresenter;
import com.raltevia.common.base.BaseView;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class AppPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Stays null until handleArguments runs; until then the getParams readers return null or their
     * defaults.
     */
    private Bundle arguments;//方便获取Bundle，修改Bundle

    public abstract class WxNetWorkObserver<T> extends BaseNetWorkObserver<T> {


        public WxNetWorkObserver(HttpPackage httpPackage) {
            this.httpPackage = httpPackage;
        }

        public WxNetWorkObserver() {
        }

        /**
         * Assigns HttpPackage.getInstance() and returns this observer, so the call can be chained
         * after the no-arg constructor.
         */
        public WxNetWorkObserver getHttpPackage() {
            httpPackage = HttpPackage.getInstance();
            return this;
        }

        @Override
        public void onNext(T t) {
            // Only BaseEntity results carry a timestamp; other types go straight to the base
            // onNext. Storing it before super.onNext means downstream handlers already see the
            // updated Config value.
            if (t != null && t instanceof BaseEntity) {
                BaseEntity baseEntity = (BaseEntity) t;
                Config.setTimestamp(baseEntity.getTimestamp());
            }
            super.onNext(t);
        }

        @Override
        protected BaseView getAttachedView() {
            return AppPresenter.this.getView();
        }
    }

    public abstract class WxNetWorkObserver2<T> extends BaseNetWorkObserver<T> {


        public WxNetWorkObserver2(HttpPackage httpPackage) {
            // Same flow as WxNetWorkObserver, except that the package is marked with
            // setRetrofitPackage(true) in both constructors.
            httpPackage.setRetrofitPackage(true);
            this.httpPackage = httpPackage;
        }

        public WxNetWorkObserver2() {
            httpPackage = HttpPackage.getInstance();
            httpPackage.setRetrofitPackage(true);
        }

        @Override
        public void onNext(T t) {
            if (t != null && t instanceof BaseEntity) {
                BaseEntity baseEntity = (BaseEntity) t;
                Config.setTimestamp(baseEntity.getTimestamp());
            }
            super.onNext(t);
        }

        @Override
        protected BaseView getAttachedView() {
            return AppPresenter.this.getView();
        }
    }

    @Override
    public void handleArguments(Bundle supportList) {
        super.handleArguments(supportList);
        // Kept after the base handling so the getParams readers can look keys up later.
        this.arguments = supportList;
    }

    private Bundle getArguments() {
        return arguments;
    }

    public <T> void doHttp(Observable<T> s, Observer<T> walcher) {
        doHttp(HttpPackage.newInstance(s).tag(getView()).subscriber(walcher));
    }

    /**
     * The loading view is disabled, and the call goes through doHttpGoError, so the request is
     * subscribed even when offline.
     */
    public <T> void doHttpNoLoading(Observable<T> s, Observer<T> walcher) {
        HttpPackage<T> httpPackage = HttpPackage.newInstance(s);
        httpPackage.setCanShowLoadingView(false);
        doHttpGoError(httpPackage.tag(getView()).subscriber(walcher));
    }

    public <T> void doHttpGoError(Observable<T> s, Observer<T> walcher, boolean showLoadingView) {
        HttpPackage<T> httpPackage = HttpPackage.newInstance(s).tag(getView()).subscriber(walcher);
        httpPackage.setCanShowLoadingView(showLoadingView);
        doHttpGoError(httpPackage);
    }

    public <T> void doHttpGoError(Observable<T> s, Observer<T> walcher) {
        doHttpGoError(HttpPackage.newInstance(s).tag(getView()).subscriber(walcher));
    }

    /**
     * Turns off both load-more handling and the loading view, then uses doHttp, so nothing is sent
     * while offline.
     */
    public <T> void doHttpNotNeedSetLoadMore(Observable<T> observable, Observer<T> observer) {
        HttpPackage<T> httpPackage = HttpPackage.newInstance(observable);
        httpPackage.setNeedSetLoadMore(false);
        httpPackage.setCanShowLoadingView(false);
        doHttp(httpPackage.tag(getView()).subscriber(observer));
    }


    /**
     * 无网络时提示并结束刷新，但仍然发起请求以便走错误回调
     */
    public <T> void doHttpGoError(HttpPackage<T> httpPackage) {
        if (!NetWorkUtils.isNetworkConnected()) {
            if (getView() != null) {
                getView().toSetNetWork();
                if (getView() instanceof BaseListView) {
                    BaseListView baseListView = (BaseListView) getView();
                    baseListView.closeSwipeRefresh();
                    // loadMoreFalied is reported only for load-more requests, so a plain refresh
                    // just closes the swipe indicator.
                    if (httpPackage.isLoadMore()) {
                        baseListView.loadMoreFalied();
                    }
                }
            }
        }

        // A tag is set only when none exists, which keeps any tag the caller supplied; if
        // getView() is null the tag stays null.
        if (httpPackage.getTag() == null) {
            httpPackage.tag(getView());
        }
        httpPackage.subscribe();
    }


    /**
     * 无网络时提示并结束刷新，不发起请求
     */
    public <T> void doHttp(HttpPackage<T> httpPackage) {
        if (!NetWorkUtils.isNetworkConnected()) {
            if (getView() != null) {
                getView().toSetNetWork();
                if (getView() instanceof BaseListView) {
                    BaseListView baseListView = (BaseListView) getView();
                    baseListView.closeSwipeRefresh();
                    if (httpPackage.isLoadMore()) {
                        baseListView.loadMoreFalied();
                    }
                }
            }
            // Returns without subscribing, so the observer receives no callback at all for this
            // request.
            return;
        }

        if (httpPackage.getTag() == null) {
            httpPackage.tag(getView());
        }
        httpPackage.subscribe();
    }

    /**
     * 将值为null的项替换为""
     */
    public static HashMap<String, String> formatMap(HashMap<String, String> data) {
        // The given map is changed in place through entry.setValue and the same instance is
        // returned; e.g. {a=null, b=x} becomes {a=, b=x}.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    protected final <T> T getParams(String key) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return (T) bundle.getSerializable(key);
            }
        }
        return null;
    }

    protected final String getParamsString(String key) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        return null;
    }

    protected final int getParamsInt(String key) {
        return getParamsInt(key, 0);
    }

    protected final int getParamsInt(String key, int defInt) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // containsKey tells a stored 0 apart from a missing key, so defInt is returned only
            // when the key is absent or no arguments were given.
            if (bundle.containsKey(key)) {
                return bundle.getInt(key);
            }
        }
        return defInt;
    }

    protected final boolean getParamsBool(String key) {
        return getParamsBool(key, false);
    }

    protected final boolean getParamsBool(String key, boolean acquiesce) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getBoolean(key);
            }
        }
        return acquiesce;
    }

    protected void notifyOtherOnRefresh(int id) {
        // Other listeners on EventWrapper receive the id as the event's Integer parameter under
        // event_notify_onrefresh.
        Event build = Event.create(R.id.event_notify_onrefresh);
        build.putParam(Integer.class, id);
        EventWrapper.post(build);
    }

    protected void notifyOtherHasJson(int id, String json) {
        // Carries both the id and the JSON string, keyed by their classes, under
        // event_notify_has_json.
        Event build = Event.create(R.id.event_notify_has_json);
        build.putParam(Integer.class, id);
        build.putParam(String.class, json);
        EventWrapper.post(build);
    }

}
