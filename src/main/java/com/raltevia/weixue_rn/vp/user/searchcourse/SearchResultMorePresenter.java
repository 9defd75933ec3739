/*
 * List presenter behind SearchResultMoreFragment: it reads from, type, keyword and tags out of the
 * arguments, picks the CourseService endpoint by origin, fills the request map and pushes each
 * page into the view. The base WxListPresenter drives the paging, and this class supplies the
 * observable, the map contents and the subscriber. The subscriber's isLoadMore flag tells the view
 * whether to append or replace.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchResultMorePresenter extends WxListPresenter<SearchResultMoreView> {

    int from;

    String type;
    String keyword;
    String tags;

    /**
     * Must run before setMap and getObservable, which both branch on from; until then from is 0,
     * which equals FROM_SEARCH.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        from = getParamsInt("from");
        type = getParamsString("type");
        keyword = getParamsString("keyword");
        tags = getParamsString("tags");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> t) {
                super.onSuccess(t);
                // A page with null data is ignored, and the current list stays as it is.
                if (null != t.getData()) {
                    // t.getData() is the page model and its getData() is the item list; isLoadMore
                    // is fixed when this observer is created.
                    getView().setList(t.getData().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        if (from == SearchResultMoreFragment.FROM_SEARCH) {
            // Search uses the company endpoint when Config.isCompany is true, while home-page
            // listings always use moreOnlineCourse.
            if (Config.isCompany()) {
                return service.companyCourseSearchList(map);
            } else {
                return service.courseSearchList(map);
            }
        } else if (from == SearchResultMoreFragment.FROM_HOME) {
            return service.moreOnlineCourse(map);
        }
        return null;
    }

    @Override
    protected void setMap(WxMap map) {
        // Search requests send keyword and home requests send tags; both send type, and
        // organization_id only when a company is configured and the id is non-empty.
        if (from == SearchResultMoreFragment.FROM_SEARCH) {
            map.put("keyword", keyword);
            map.put("type", type);
            if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                map.put("organization_id", Config.getUserOrganization_id());
            }
        } else if (from == SearchResultMoreFragment.FROM_HOME) {
            map.put("tags", tags);
            map.put("type", type);
            if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                map.put("organization_id", Config.getUserOrganization_id());
            }
        }
    }

    /**
     * Supplies the fragment's default title, whose text differs for company users.
     */
    public String getVoiceTypeString() {
        if (Config.isCompany()){
            return "语音互动直播";
        }
        return "音视频互动直播";
    }
}
