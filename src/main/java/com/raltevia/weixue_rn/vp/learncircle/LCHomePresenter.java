/*
 * Loads a learning circle's home data for an LCHomeView, using the learn_id taken from the screen
 * arguments. handleArguments must run before any request method, because getLearnCourses,
 * getLearnCircleInfo and share all put that field into their request map. getLearnCourses chains
 * two requests so that the course list and the viewer's role reach the view together.
 * getLearnCircleInfo delivers the circle detail, and share delivers a title and image for sharing.
 * Each success callback checks getView() first, so a response that arrives after the view is gone
 * updates nothing.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class LCHomePresenter extends AppPresenter<LCHomeView> {
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Copies the learn_id argument into the field that every request below reads. Calling a
        // request before this leaves learn_id null in its map.
        learn_id = getParamsString("learn_id");
    }

    String learn_id;

    public void getLearnCourses() {
        WxMap map = new WxMap();
        map.put("learn_id", learn_id);
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getLearnCourses(map), new WxNetWorkObserver<HttpModel<HttpLearnCourses>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnCourses> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    WxMap map = new WxMap();
                    map.put("learn_id", learn_id);
                    // The role request is started only from the course request's onSuccess. The
                    // course list is captured in this closure, so setCourseList and setRole run
                    // together from the inner onSuccess rather than the list being shown on its
                    // own.
                    doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(map), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                        @Override
                        public void onSuccess(HttpModel<HttpLearnCircleRole> temp) {
                            super.onSuccess(temp);
                            if (getView() != null) {
                                getView().setCourseList(model != null ? model.getData() : null);
                                // Missing role data becomes empty strings for both role and
                                // out_group rather than null. A null course model likewise passes
                                // null to setCourseList.
                                getView().setRole(temp != null && temp.getData() != null ? temp.getData().getRole() : "", temp != null && temp.getData() != null ? temp.getData().getOut_group() : "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getLearnCircleInfo() {
        WxMap map = new WxMap();
        map.put("learn_id", learn_id);
        // Stores the id in the shared LearnBusiness.LERAN_ID before the request is sent, so it is
        // set whatever the outcome of the request.
        LearnBusiness.LERAN_ID = learn_id;
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleInfo(map), new WxNetWorkObserver<HttpModel<HttpLCDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpLCDetail> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setLCDetail(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void share() {
        WxMap map = new WxMap();
        map.put("learn_id", learn_id);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getCircleShare(map), new WxNetWorkObserver<HttpModel<HttpLearnShare>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnShare> model) {
                super.onSuccess(model);
                // Nothing reaches the view when the response or its data is missing. The circle id
                // itself is passed in the view's third parameter, named url.
                if (getView() != null && model != null && model.getData() != null)
                    getView().setShareOption(model.getData().getTitle(), model.getData().getImage(), learn_id);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
