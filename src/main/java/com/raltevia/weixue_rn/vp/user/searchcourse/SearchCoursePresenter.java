/*
 * Presenter for the course search screen: it builds request maps, calls CourseService through
 * RetrofitClient and hands the responses back to the attached SearchCourseView. getSearchResult
 * reads the keyword from the view and adds the user's organization id when one is set. The two
 * courseKeywordList variants fetch keyword data for the header and differ only in the visibility
 * flag they pass on. Each callback re-checks getView() because a response can arrive after the
 * view has detached.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpKeywords;
import com.raltevia.weixue_rn.model.httpmodel.HttpSearchResult;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class SearchCoursePresenter extends AppPresenter<SearchCourseView>  {

    HttpPackage<HttpPageModel<HttpCourseDetail>> hpFreeList;

    public void getSearchResult() {
        WxMap map = new WxMap();
        map.put("keyword", getView().getKeyWord());
        // organization_id is left out, rather than sent empty, when Pub.isStringNotEmpty rejects
        // the configured value.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        RetrofitClient.createApi(CourseService.class).getUserSearchResult(map).subscribe(new WxNetWorkObserver2<HttpModel<HttpSearchResult>>() {
            @Override
            public void onNext(HttpModel<HttpSearchResult> t) {
                super.onNext(t);
                // A null response or null data leaves the page as it was instead of calling
                // setPageView.
                if (null != getView()) {
                    if (null != t && null != t.getData()) {
                        getView().setPageView(t.getData());
                    }
                }
            }
        });
    }

    public void courseKeywordList() {
        WxMap map = new WxMap();
        // Sends an empty parameter map; the request carries no keyword or organization.
        RetrofitClient.createApi(CourseService.class).courseKeywordList(map).subscribe(new WxNetWorkObserver2<HttpModel<HttpKeywords>>() {
            @Override
            public void onNext(HttpModel<HttpKeywords> t) {
                super.onNext(t);
                if (null != getView()) {
                    // Passes the data exactly as received, with false as the flag, so callers of
                    // this overload always get the flag off.
                    getView().setHeaderData(t.getData(), false);
                }
            }
        });
    }
    /**
     * Makes the same request as the no-argument overload but forwards the caller's isNoVisible
     * flag to setHeaderData.
     */
    public void courseKeywordList(boolean isNoVisible) {
        WxMap map = new WxMap();
        RetrofitClient.createApi(CourseService.class).courseKeywordList(map).subscribe(new WxNetWorkObserver2<HttpModel<HttpKeywords>>() {
            @Override
            public void onNext(HttpModel<HttpKeywords> t) {
                super.onNext(t);
                if (null != getView()) {
                    getView().setHeaderData(t.getData(), isNoVisible);
                }
            }
        });
    }

}
