/*
 * Builds the person-search request. setMap sends the current keyword with per_page set to 10000,
 * so all matches arrive as one page. It also adds the organization id from the "orgId" argument
 * unless Config.isCompany() is true. getObservable calls getImproveUserList, and the observer
 * passes the page's inner data list to the view.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.search;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchImprovePersonPresenter extends WxListQuickPresenter<SearchImprovementView> {
    /**
     * Starts empty, so a request made before any typing sends an empty keyword.
     */
    String keyWord = "";
    private String orgId;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        orgId = (String) getParams("orgId");
    }

    @Override
    protected Observer getSubscriber(final boolean needRefresh, boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpImprove>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpImprove> model) {
                if (null != getView())
                    getView().setList((model.getData() != null) ? model.getData().getData() : null);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        return service.getImproveUserList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("per_page", "10000");
        map.put("keyword", keyWord);
        // In company mode the organization filter is left out, and orgId is not sent.
        if (!Config.isCompany()) map.put("organization_id", orgId);
    }

    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }

}
