/*
 * Presenter for the course library: it loads colleges, a featured college and the organization
 * check, and pages recommended courses. checkOrganization sets the order. On success it saves the
 * certificate into Config and hands it to the view. It then loads open courses or clears them,
 * depending on show_open, and starts the first recommended page. Each list request is built from
 * setMap and getObservable and answered through the observer from getSubscriber.
 */
package com.raltevia.weixue_rn.vp.user.NewCourseLibraryFragment;

import android.os.Bundle;

import com.raltevia.common.base.BaseListView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class NewCourseLibraryPresenter extends WxListPresenter<NewCourseLibiaryView> {

    /**
     * Returns a fragment with an empty argument bundle, so no values are passed in.
     */
    public static NewCourseLibraryFragment newInstance() {
        NewCourseLibraryFragment aFragment = new NewCourseLibraryFragment();
        Bundle aBundle = new Bundle();
        aFragment.setArguments(aBundle);
        return aFragment;
    }


    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            protected void onSuccessAfter(HttpHasStatusPageModel<HttpCourseDetail> httpModel) {
            }

            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> httpModel) {
                super.onSuccess(httpModel);
                // When individualization is closed, the list is emptied whatever the server sent.
                // Otherwise the page goes to the view together with isLoadMore. A non-empty page
                // of fewer than 10 items, such as 7, ends paging, while exactly 10 items or an
                // empty page leaves paging as it was.
                if (BoolEnum.isTrue(Config.getHasCloseIndividualization())) {
                    getView().setList(null);
                }else {
                    if (getView() != null)
                        getView().setList(httpModel.getData() != null ? httpModel.getData().getData() : null, isLoadMore);
                    // a short page means there is nothing more to load
                    if (httpModel.getData() != null && Pub.isListExists(httpModel.getData().getData()) && Pub.getListSize(httpModel.getData().getData()) < 10 && getAttachedView() != null && getAttachedView() instanceof BaseListView)
                        ((BaseListView) getAttachedView()).noMoreData();
                }
            }
        };
    }

    @Override
    protected Observable getObservable(final WxMap map){
        return RetrofitClient.createApi(CourseService.class).getRecommendIndex(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Every recommended-list request sends type 1; organization_id is added only when the
        // company has a non-empty one.
        map.put("type","1");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
    }

    public void getCollegeList() {
        CourseService aApi = RetrofitClient.createApi(CourseService.class);
        WxMap params = new WxMap();
        // The college list and the featured college are filtered by the user's organization id,
        // while the other requests use the company's.
        params.put("organization_id", Config.getUserOrganization_id());

        doHttp(aApi.getCollegeList(params), new WxNetWorkObserver<HttpModel<List<HttpColleges>>>() {

            @Override
            public void onSuccess(HttpModel<List<HttpColleges>> httpModel) {
                // The college list is passed to the view as received, even when null.
                getView().setCollegeList(httpModel.getData());
            }
        });
    }


    public void getNineCollege() {
        CourseService aApi = RetrofitClient.createApi(CourseService.class);
        WxMap params = new WxMap();
        params.put("organization_id", Config.getUserOrganization_id());

        doHttp(aApi.getNineDetail(params), new WxNetWorkObserver<HttpModel<HttpColleges>>() {

            @Override
            public void onSuccess(HttpModel<HttpColleges> httpModel) {
                getView().setNineCollege(httpModel.getData());
            }
        });
    }

    public void checkOrganization() {
        WxMap map = new WxMap();
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(map), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
            @Override
            public void onSuccess(HttpModel<CertificateModel> httpModel) {
                // The certificate is stored in Config before the view check, so it is saved even
                // when no view is attached.
                Config.certificateModel = httpModel.getData();
                if (getView() != null) {
                    getView().setCertificate(httpModel.getData());
                    // Open courses load only when show_open is true; otherwise the block is
                    // cleared. The first recommended page is requested only after this, so the
                    // load-more setting from setCertificate is already in place.
                    if (httpModel.getData() != null && BoolEnum.isTrue(httpModel.getData().getShow_open())) {
                        getOpenCourse();
                    }else
                        getView().setOpenCourseView(null);
                    doListHttp(false);
                }
            }

        });
    }

    public void getOpenCourse(){
        WxMap map = new WxMap();
        // A per_page of 999 asks for the open courses in a single page.
        map.put("per_page","999");
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
            map.put("organization_id", Config.getCompany().getOrganization_id());
        doHttpNotNeedSetLoadMore(RetrofitClient.createApi(CourseService.class).getOpenCourse(map), new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> httpModel) {
                if (getView() != null)
                    getView().setOpenCourseView(httpModel.getData() != null ? httpModel.getData().getData() : null);
            }
        });
    }
}
