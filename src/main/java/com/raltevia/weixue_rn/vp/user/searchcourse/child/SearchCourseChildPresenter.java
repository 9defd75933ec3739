/*
 * Loads one tab of course search results and picks the matching list out of the shared search
 * reply. setMap builds the request from per_page, keyword, type and an optional organization id,
 * getObservable sends it, and the observer from getSubscriber routes the reply. Types 1 to 3 map
 * straight to one list, while type 4 waits on a second organization check. setKeyWord sets the
 * keyword and forces the refresh that starts this cycle.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.child;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchCourseChildPresenter extends WxListQuickPresenter<SearchCourseChildView> {
    /**
     * Tab type read from the arguments under the same "type" key that the fragment's newInstance
     * writes.
     */
    private String type;
    private String keyword;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = bundle.getString("type");
    }

    @Override
    protected Observer<HttpModel<HttpSearchResult>> getSubscriber(final boolean loadmore, final boolean isShowProgressBar) {
        return new WxNetWorkObserver<HttpModel<HttpSearchResult>>() {
            @Override
            public void onSuccess(final HttpModel<HttpSearchResult> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // A missing body or an empty type clears the list. A type outside 1 to 4, such
                    // as 0, matches no case and leaves the list as it was.
                    if (model.getData() == null || TextUtils.isEmpty(type)) {
                        getView().setList(null, loadmore);
                    } else {
                        switch (Pub.getInt(type)) {
                            case 1://直播课  视频课
                                getView().setList(model.getData() != null && model.getData().getOnline_list() != null ? model.getData().getOnline_list().getData() : null, loadmore, true);
                                break;
                            case 2://课节
                                getView().setList(model.getData() != null && model.getData().getSection_list() != null ? model.getData().getSection_list().getData() : null, loadmore, true);
                                break;
                            case 3://面授课
                                getView().setList(model.getData() != null && model.getData().getIn_list() != null ? model.getData().getIn_list().getData() : null, loadmore, true);
                                break;
                            case 4://公开课
                                // Open courses appear only if the organization check replies with
                                // is_ticket true; otherwise the tab gets an empty list. The
                                // organization id is sent only when a company with a non-empty id
                                // is configured.
                                WxMap wxMap = new WxMap();

                                if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
                                    wxMap.put("organization_id", Config.getCompany().getOrganization_id());
                                }
                                CompanyService service_v3 = RetrofitClient.createApi(CompanyService.class);
                                doHttp(service_v3.checkOrganization(wxMap), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
                                    @Override
                                    public void onSuccess(HttpModel<CertificateModel> model_2) {
                                        // This runs in a later callback, so the view is checked
                                        // again.
                                        if (getView() != null) {
                                            if (model_2.getData() != null && BoolEnum.isTrue(model_2.getData().getIs_ticket())) {
                                                // model is the outer search reply held by this
                                                // closure, not model_2.
                                                getView().setList(model.getData() != null && model.getData().getOpen_list() != null ? model.getData().getOpen_list().getData() : null, loadmore, true);
                                            } else {
                                                getView().setList(null, loadmore, true);
                                            }
                                        }

                                    }
                                });


                                break;
                        }
                    }


                }
                // Runs after every successful reply, including the null-data path; for type 4 it
                // runs before the organization check has answered.
                courseKeywordList();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    private void courseKeywordList() {
        if (getView() != null) {
            getView().courseKeywordList();
        }
    }


    @Override
    protected Observable getObservable(WxMap wxMap) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        return service.getUserSearchResult(wxMap);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Fixed page size of 6, the same number the fragment's getPrePage returns while a keyword
        // is set.
        wxMap.put("per_page", "6");
        // keyword stays null until the first setKeyWord call.
        wxMap.put("keyword", keyword);
        wxMap.put("type", type);
        // The organization id here comes from the user config, not from the company as in the type
        // 4 check.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            wxMap.put("organization_id", Config.getUserOrganization_id());
        }
    }

    public void setKeyWord(String keyword) {
        // The keyword is stored before the refresh, so the reload's setMap sends the new keyword.
        this.keyword = keyword;
        if (getView() != null)
            getView().onRefreshForce();
    }

    public String getKeyword() {
        return keyword;
    }
}
