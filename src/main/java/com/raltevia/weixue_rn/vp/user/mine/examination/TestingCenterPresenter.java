/*
 * Supplies the exam list's request and result handling to the WxListQuickPresenter base. setMap
 * adds filter parameters, getObservable builds the CourseService exam-list call from that map, and
 * getSubscriber hands each page of results to the view. learn_id comes from the fragment arguments
 * in handleArguments, so it is included only if that has run before setMap.
 */
package com.raltevia.weixue_rn.vp.user.mine.examination;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class TestingCenterPresenter extends WxListQuickPresenter<TestingCenterView> {
    String learn_id;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // A missing key yields null here, and setMap then leaves it out.
        learn_id = arguments.getString("learn_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpExams>> getSubscriber(final boolean isLoadMore, final boolean isLoadCache) {
        return new WxNetWorkObserver<HttpPageModel<HttpExams>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpExams> httpPageModel) {
                super.onSuccess(httpPageModel);
                if (TestingCenterPresenter.this.getView() != null) {
                    // The list is set only while a view is attached. A response without a data
                    // wrapper passes null, and isLoadMore is passed on unchanged.
                    TestingCenterPresenter.this.getView().setList(httpPageModel.getData() != null ? httpPageModel.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getExamList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Each filter is added only when present, so absent values are left out of the request
        // instead of being sent as null.
        if (learn_id != null) {
            map.put("learn_id", learn_id);
        }

        if (Config.getUserOrganization_id() != null) {
            map.put("user_organization_id", Config.getUserOrganization_id());
        }
    }


}
