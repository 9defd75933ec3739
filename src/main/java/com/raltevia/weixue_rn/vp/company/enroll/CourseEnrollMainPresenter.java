/*
 * Drives the face-to-face course enrollment home page. It handles one paged course list and
 * several one-shot requests for the banner, the home page data, the tag groups and preview course
 * lists. The paged list goes through the WxListPresenter hooks: setMap adds the filter,
 * getObservable turns the map into a course-by-tag request, and getSubscriber hands each page to
 * the view. Each other public method builds its own WxMap, calls CourseService through doHttp and
 * pushes the result into one CourseEnrollMainView setter. The only state kept is lastPageMap,
 * which is read from the arguments and reused for list requests.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 面授课报名的主页
 */
public class CourseEnrollMainPresenter extends WxListPresenter<CourseEnrollMainView> {
    /**
     * Query map passed in under the "map" argument. It stays null when the caller passed none, and
     * then the package's own map is left untouched.
     */
    private WxMap lastPageMap;
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        lastPageMap = (WxMap) getParams("map");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean loadmore) {
        // Each page carries a total, which updates the offline title, and its rows; loadmore tells
        // the view whether to append or replace. A response with no data body leaves the view
        // unchanged.
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                if (model.getData() != null) {
                    getView().setOfflineTitleNum(model.getData().getTotal());
                    getView().setList(model.getData().getData(), loadmore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Uses the same getCourseListByTag endpoint as the online and series previews below, so
        // they differ only in the map they send.
        return RetrofitClient.createApi(CourseService.class).getCourseListByTag(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Pins the list to public_type "1", the value getCompanyTagOfflineList also sends, and
        // overwrites any public_type already in the map.
        map.put("public_type", "1");
    }

    @Override
    protected HttpPackage getListHttpPackage(boolean bl) {
        // The caller's map replaces the package's map before every list request, so its filters
        // apply to every page. Without such an argument the base package map is used as it is.
        if (lastPageMap != null) {
            getHttpPackage().setWxMap(lastPageMap);
        }
        return super.getListHttpPackage(bl);
    }


    public void getBanner(){
        WxMap map = new WxMap();
        // organization_id is added only when a company is configured and its id is non-empty;
        // otherwise the request goes out with an empty map. getHomePage applies the same rule.
        if(Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        Observable<HttpModel<HttpListModel<HttpBanner>>> ob = RetrofitClient.createApi(CourseService.class).getBanner(map);
        doHttp(ob, new WxNetWorkObserver<HttpModel<HttpListModel<HttpBanner>>>(){
            @Override
            public void onSuccess(HttpModel<HttpListModel<HttpBanner>> model) {
                // Guards against a detached view and a missing body, so a late or empty response
                // never reaches setBanner.
                if (getView() != null && model != null && model.getData() != null){
                    getView().setBanner(model.getData().getList());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }) ;
    }

    public void getHomePage(){
        WxMap map = new WxMap();
        if(Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        Observable<HttpModel<HttpHomePage>> ob = RetrofitClient.createApi(CourseService.class).getHomePage(map);
        doHttp(ob, new WxNetWorkObserver<HttpModel<HttpHomePage>>(){
            @Override
            public void onSuccess(HttpModel<HttpHomePage> model) {
                getView().setHomePageData(model.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }) ;
    }


    public void getCompanyTagOfflineList(){
        Observable<HttpModel<HttpTagList>> ob;
        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // Offline tags are requested with enroll "0", while the series and online tag requests
        // below send enroll "1".
        map.put("public_type", "1");
        map.put("enroll", "0");
        ob = api.getOrgTagList(map);
        doHttp(ob, new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> model) {
                getView().setOfflineTags(model.getData());
            }
        });
    }

    public void getCompanyTagSeriesList(){
        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // public_type "6" matches the value getCompanySeriesListData sends.
        map.put("public_type", "6");
        map.put("enroll", "1");
        Observable<HttpModel<HttpTagList>> ob = api.getOrgTagList(map);
        doHttp(ob, new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> model) {
                getView().setSeriesTags(model.getData());
            }
        });
    }

    public void getCompanyTagOnlineList(){
        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // public_type "4" matches the value getCompanyOnlineListData sends.
        map.put("public_type", "4");
        map.put("enroll", "1");
        Observable<HttpModel<HttpTagList>> ob = api.getOrgTagList(map);
        doHttp(ob, new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> model) {
                getView().setOnlineTags(model.getData());
            }
        });
    }

    /**
     * 获取线上的数据
     */
    public void getCompanyOnlineListData() {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("public_type", "4");
        // This request does not use the list hooks: it is fetched once, and the total and rows go
        // to separate view setters.
        map.put("rand", "1");
        Observable<HttpPageModel<HttpCourseDetail>> ob = api.getCourseListByTag(map);
        doHttp(ob, new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                if (model.getData() != null) {
                    getView().setOnlineTitleNum(model.getData().getTotal());
                    getView().setOnlineData(model.getData().getData());
                }
            }
        });
    }

    public void getCompanySeriesListData(){
        CourseService api = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("rand", "1");
        map.put("public_type", "6");
        Observable<HttpPageModel<HttpCourseDetail>> ob = api.getCourseListByTag(map);
        doHttp(ob, new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                if (model.getData() != null) {
                    // Unlike the online preview, the rows and the total reach the view in a single
                    // call.
                    getView().setSeriesData(model.getData().getData(), model.getData().getTotal());
                }
            }
        });
    }



}
