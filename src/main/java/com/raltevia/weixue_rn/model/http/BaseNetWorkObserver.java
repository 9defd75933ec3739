/*
 * Base observer that drives a view's loading, paging and error display from a network call's
 * events, with getAttachedView supplying the view and an HttpPackage supplying per-request flags.
 * HttpPackage.subscribe calls setHttpPackage before subscribing, so onSubscribe can check
 * connectivity, show loading and register the Disposable under the package tag. On success,
 * onSuccessBefore copies page numbers from the recognized response shapes into a list view and
 * signals the last page; onError resets refresh and load-more state; onFailure parses an error
 * body and reacts by its code. The view and package are null-checked before use in these
 * callbacks, apart from onFailure(BaseEntity), which relies on its caller's check.
 */
package com.raltevia.weixue_rn.model.http;

import com.google.gson.Gson;
import com.raltevia.common.base.BaseListView;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.base.WxListStringMap;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.NetWorkManager;
import com.raltevia.core.http.retrofit.NetWorkObserver;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpLiveRoomOut;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpExamPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.HttpLiveRoom;
import com.raltevia.weixue_rn.vp.live_room_manage.fragment.RoomModel;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public abstract class BaseNetWorkObserver<T> extends NetWorkObserver<T> {

    /**
     * Null when the observer was subscribed without HttpPackage.subscribe; then the offline check,
     * loading view, tag registration and paging are all skipped.
     */
    protected HttpPackage<T> httpPackage=null;

    public void setHttpPackage(HttpPackage<T> httpPackage) {
        this.httpPackage = httpPackage;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if ((getAttachedView() != null)&&(httpPackage!=null)) {
            // The offline check runs only for packages flagged as Retrofit ones; it tells the view
            // to prompt for network but does not dispose the call, so the steps below still run.
            if (httpPackage.isRetrofitPackage()&& !NetWorkUtils.isNetworkConnected()) {
                if (getAttachedView() != null) {
                    getAttachedView().toSetNetWork();
                    if (getAttachedView() instanceof BaseListView) {
                        ((BaseListView) getAttachedView()).closeSwipeRefresh();
                        // The load-more footer is failed only for a load-more request, leaving a
                        // first-page load to the refresh reset above.
                        if (httpPackage.isLoadMore()) {
                            ((BaseListView) getAttachedView()).loadMoreFalied();
                        }
                    }
                }
            }
            // isCanShowLoadingView defaults to true, so loading is shown even right after the
            // offline prompt unless the package turns it off.
            if (httpPackage.isCanShowLoadingView()) {
                getAttachedView().showLoading();
            }
        }
        // Without a tag the Disposable is not registered with NetWorkManager.
        if(httpPackage!=null&&httpPackage.getTag()!=null)
        {
            NetWorkManager.subscribe(httpPackage.getTag(),d);
        }
    }


    /**
     * Created on the first parsed failure and reused afterwards.
     */
    Gson mGson = null;

    @Override
    protected void onSuccessBefore(T t) {
        // Paging is read only when the package asks for it (isNeedSetLoadMore defaults to true); a
        // null response or package skips it, but showContent below still runs.
        if ((t != null)&&(httpPackage!=null)&& httpPackage.isNeedSetLoadMore()) {
            // The branches are tried in order and only the first matching response type is
            // handled; a data object of an unlisted type sets no page state.
            if (t instanceof HttpPageModel) {
                HttpPage httpPage = null;
                int current_page;
                int last_page;
                int total;
                HttpPageModel entity = (HttpPageModel) t;
                // A page model with null data sets no page state.
                if (entity!=null&&entity.getData() != null) {
                    current_page = entity.getData().getCurrent_page();
                    last_page = entity.getData().getLast_page();
                    total = entity.getData().getTotal();
                    if ((getAttachedView() != null) && (getAttachedView() instanceof BaseListView)) {
                        httpPage = new HttpPage();
                        httpPage.setCurrent_page(current_page);
                        httpPage.setLast_page(last_page);
                        httpPage.setTotal(total);
                        ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
                    }
                    // Last-page test: current_page 3 with last_page 3 calls noMoreData, 2 of 3
                    // only records the page, and an empty result such as page 1 with last_page 0
                    // also counts as the end.
                    if ((current_page >= last_page) && getAttachedView() != null && getAttachedView() instanceof BaseListView) {
                        ((BaseListView) getAttachedView()).noMoreData();
                    }
                }
            }
            else if (t instanceof HttpModel){
                HttpModel httpModel = (HttpModel) t;
                // For a live-room wrapper the page numbers come from its online_course list, and
                // nothing is set when that list is null.
                if(httpModel.getData()!=null&&httpModel.getData() instanceof HttpLiveRoomOut){
                    HttpLiveRoomOut liveRoomOut = (HttpLiveRoomOut)httpModel.getData();
                    if(liveRoomOut.getOnline_course()!=null){
                        HttpLiveRoomOut.Data<HttpLiveRoom> online_course = liveRoomOut.getOnline_course();
                        int current_page;
                        int last_page;
                        int total;
                        HttpPage httpPage = null;

                        current_page = online_course.getCurrent_page();
                        last_page = online_course.getLast_page();
                        total = online_course.getTotal();
                        if ((getAttachedView() != null) && (getAttachedView() instanceof BaseListView)) {
                            httpPage = new HttpPage();
                            httpPage.setCurrent_page(current_page);
                            httpPage.setLast_page(last_page);
                            httpPage.setTotal(total);
                            ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
                        }
                        if ((current_page >= last_page) && getAttachedView() != null && getAttachedView() instanceof BaseListView) {
                            ((BaseListView) getAttachedView()).noMoreData();
                        }
                    }
                }
                else if ((httpModel.getData()!=null)&&(httpModel.getData() instanceof HttpSearchResult)){
                    HttpSearchResult searchResult = (HttpSearchResult)httpModel.getData();
                    // Only the first non-null list, checked in the order open, online, section,
                    // in, org_online, drives paging; the rest are ignored.
                    if (searchResult.getOpen_list()!=null){
                        initSearchPageDate(searchResult.getOpen_list());
                    }else  if (searchResult.getOnline_list()!=null){
                        initSearchPageDate(searchResult.getOnline_list());
                    }else  if (searchResult.getSection_list()!=null){
                        initSearchPageDate(searchResult.getSection_list());
                    }else  if (searchResult.getIn_list()!=null){
                        initSearchPageDate(searchResult.getIn_list());
                    }else  if (searchResult.getOrg_online_list()!=null){
                        initSearchPageDate(searchResult.getOrg_online_list());
                    }
                }
                else if((httpModel.getData()!=null) && (httpModel.getData() instanceof RoomModel)){
                    RoomModel model =(RoomModel)httpModel.getData();

                    if(model.getOnline_course()!=null)
                    {
                        int current_page;
                        int last_page;
                        int total;

                        // These values go through Pub.getInt, unlike the other branches, which
                        // read the page numbers directly.
                        current_page=Pub.getInt(model.getOnline_course().getCurrent_page());//当前页
                        last_page=Pub.getInt(model.getOnline_course().getLast_page());//总页数
                        total=Pub.getInt(model.getOnline_course().getTotal());//信息总数

                        if ((getAttachedView() != null) && (getAttachedView() instanceof BaseListView)) {
                            HttpPage httpPage = new HttpPage();
                            httpPage.setCurrent_page(current_page);
                            httpPage.setLast_page(last_page);
                            httpPage.setTotal(total);
                            ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
                        }
                        if ((current_page >= last_page) && getAttachedView() != null && getAttachedView() instanceof BaseListView) {
                            ((BaseListView) getAttachedView()).noMoreData();
                        }
                    }
                }

            }
            else if (t instanceof HttpHasStatusPageModel) {
                HttpHasStatusPageModel entity = (HttpHasStatusPageModel) t;
                if (entity != null&&entity.getData() != null) {
                    int current_page;
                    int last_page;
                    int total;
                    current_page = entity.getData().getCurrent_page();
                    last_page = entity.getData().getLast_page();
                    total = entity.getData().getTotal();
                    if ((getAttachedView() != null) && (getAttachedView() instanceof BaseListView)) {
                        HttpPage httpPage = new HttpPage();
                        httpPage.setCurrent_page(current_page);
                        httpPage.setLast_page(last_page);
                        httpPage.setTotal(total);
                        ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
                    }
                    if ((current_page >= last_page) && getAttachedView() != null && getAttachedView() instanceof BaseListView) {
                        ((BaseListView) getAttachedView()).noMoreData();
                    }
                }
            } else if (t instanceof HttpExamPageModel) {
                HttpExamPageModel entity = (HttpExamPageModel) t;
                if (entity!=null&&entity.getData() != null) {
                    int current_page;
                    int last_page;
                    int total;
                    current_page = entity.getData().getCurrent_page();
                    last_page = entity.getData().getLast_page();
                    total = entity.getData().getTotal();
                    if ((getAttachedView() != null) && (getAttachedView() instanceof BaseListView)) {
                        HttpPage httpPage = new HttpPage();
                        httpPage.setCurrent_page(current_page);
                        httpPage.setLast_page(last_page);
                        httpPage.setTotal(total);
                        ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
                    }
                    if ((current_page >= last_page) && getAttachedView() != null && getAttachedView() instanceof BaseListView) {
                        ((BaseListView) getAttachedView()).noMoreData();
                    }
                }
            }
        }
        // Runs after any paging update, for every success that has a view, whatever the response
        // type.
        if (getAttachedView() != null) {
            getAttachedView().showContent();
        }
    }

    /**
     * Same page recording and last-page test as the inline branches, applied to one search list.
     */
    private void initSearchPageDate(HttpSearchResult httpSearchModel){
        int current_page,last_page,total;
        current_page = httpSearchModel.getCurrent_page();
        last_page = httpSearchModel.getLast_page();
        total = httpSearchModel.getTotal();
        if ((getAttachedView() != null)&&getAttachedView() instanceof BaseListView) {
            HttpPage httpPage = new HttpPage();
            httpPage.setCurrent_page(current_page);
            httpPage.setLast_page(last_page);
            httpPage.setTotal(total);
            ((BaseListView) getAttachedView()).setCurrentPage(httpPage);
        }
        if ((current_page >= last_page) && getAttachedView() != null&&getAttachedView() instanceof BaseListView) {
            ((BaseListView) getAttachedView()).noMoreData();
        }
    }
    @Override
    public void onNext(T t) {
        // showLoaded runs before the parent's own handling of the item.
        if(getAttachedView()!=null) {
            getAttachedView().showLoaded();
        }
        super.onNext(t);
    }

    /**
     * Does nothing here; a subclass overrides it to use the response.
     */
    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onFailure(String json) {
        // With no view there is nothing to update, so the body is not even parsed.
        if (getAttachedView() == null) {
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        BaseEntity entity = null;
        try {
            entity = mGson.fromJson(json, BaseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or unparseable body ends here silently; Gson errors are only printed.
        if (entity == null) {
            return;
        }
        onFailure(entity);
    }

    /**
     * Dispatches on the parsed code; codes other than 300, 301, 302 and 1001 are ignored. The view
     * must be non-null, which onFailure(String) checks before calling.
     */
    protected void onFailure(BaseEntity entity) {
        switch (Pub.getInt(entity.getCode())) {
            case 300:
                this.getAttachedView().onFailure(entity.getMessage());
                break;
            case 301:
                // The expiry toast and the clearing of token and user happen only when a token
                // exists, but toLogin is called either way.
                if (Pub.isStringExists(Config.getToken())) {
                    this.getAttachedView().showToast("登录信息已过期，请重新登录");
                    Config.setToken(null);
                    Config.setUser(null);
                    Config.user = null;
                }
                this.getAttachedView().toLogin();
                break;
            case 302:
                try {
                    // For this code the message field holds JSON parsed into a WxListStringMap for
                    // formValidate; a parse failure is printed and formValidate is skipped.
                    String message = entity.getMessage();
                    WxListStringMap stringList = new Gson().fromJson(message, WxListStringMap.class);
                    this.getAttachedView().formValidate(stringList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1001:
                // Unlike 300, this passes the numeric code along with the message.
                this.getAttachedView().onFailure(Pub.getInt(entity.getCode()), entity.getMessage());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading and swipe-refresh states are reset before the parent's onError, so the view is
        // settled whatever the parent then does.
        if (getAttachedView() != null) {
            getAttachedView().showLoaded();
        }

        if ((getAttachedView() != null)&&(getAttachedView() instanceof BaseListView)) {
            ((BaseListView) getAttachedView()).closeSwipeRefresh();
            if ((httpPackage!=null)&&httpPackage.isLoadMore()) {
                ((BaseListView) getAttachedView()).loadMoreFalied();
            }
        }
        super.onError(e);
        if (getAttachedView() != null && e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
        }
    }

    /**
     * Empty here; subclasses may override it.
     */
    @Override
    protected void onSuccessAfter(T t) {

    }



    /**
     * May return null; it is re-read and checked at each use above rather than cached.
     */
    protected abstract BaseView getAttachedView();
}
