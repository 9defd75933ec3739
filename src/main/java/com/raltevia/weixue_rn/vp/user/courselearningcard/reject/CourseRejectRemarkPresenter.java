/*
 * Sends a course application rejection and tells CourseRejectRemarkView when it counts as done.
 * reject builds the query from the application id, an optional organization id and the remark. It
 * wraps the request in an HttpPackage tagged with the view and set to show a loading view,
 * subscribes an observer, and then starts the request with doHttpGoError. A non-null success
 * response and a set of listed failure codes both lead to setOk.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard.reject;

import com.raltevia.common.base.Pub;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CourseRejectRemarkPresenter extends AppPresenter<CourseRejectRemarkView> {
    public void reject(String applyId, String remark) {
        WxMap queryMap = new WxMap();
        queryMap.put("apply_id", applyId);
        // organization_id is added only when a company is configured with a non-empty id and
        // Config.isCompany() is false.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            queryMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        queryMap.put("remark", remark);
        HttpPackage hp = HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).courseApplyReject(queryMap)).tag(getView());
        hp.setCanShowLoadingView(true);
        hp.subscriber(new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                super.onSuccess(model);
                // These checks skip setOk when the response is null or no view is attached by the
                // time it arrives.
                if (model != null) {
                    if (getView() != null) {
                        getView().setOk();
                    }
                }
            }

            @Override
            protected void onFailure(BaseEntity t) {
                super.onFailure(t);
                if (t != null) {
                    // The string code is converted to an int for the switch, and each listed code
                    // is handled like success. For example, a failure carrying code "304" still
                    // calls setOk, which closes the rejection screen with RESULT_OK.
                    int code = Pub.getInt(t.getCode());
                    switch (code) {
                        case 200:
                        case 1001:
                        case 300:
                        case 301:
                        case 302:
                        case 303:
                        case 304: {
                            if (getView() != null) {
                                getView().setOk();
                            }
                        }
                        break;
                    }

                }
            }
        });
        doHttpGoError(hp);
    }
}
