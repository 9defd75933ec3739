/*
 * Requests two counts for the user's improvement landing screen and hands each one to the view.
 * supervisorImprove posts the organization id with only_num set to "1" and reports the response's
 * no_set_num. getMineImproveTotal calls the fixed improve index path with empty parameters and
 * reports the page total. The two calls are independent, and each result reaches the view only if
 * a view is still attached when its response arrives.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class LandingImprovementPresenter extends AppPresenter<LandingImprovementView> {

    /**
     * Relative endpoint path that getMineImproveTotal passes to getCourseImproveList as its first
     * argument.
     */
    public static final String IMPROVE_URL = "/v1/user/course/improve/index";

    public void supervisorImprove(){
        WxMap params = new WxMap();
        params.put("only_num", "1");
        params.put("organization_id", Config.getUserOrganization_id());
        doHttp(RetrofitClient.createApi(CourseService.class).newSupervisorImprove(params),
                new WxNetWorkObserver<HttpHasStatusPageModel<HttpImprove>>() {
                    @Override
                    public void onSuccess(HttpHasStatusPageModel<HttpImprove> pageModel) {
                        super.onSuccess(pageModel);
                        // The view may be detached before the response comes back, so the result
                        // is dropped rather than calling into a null view.
                        if (getView() != null) {
                            getView().setImproveNum(pageModel.getData().getNo_set_num());
                        }
                    }
                });
    }

    public void getMineImproveTotal() {
        WxMap params = new WxMap();
        doHttp(RetrofitClient.createApi(CourseService.class).getCourseImproveList(IMPROVE_URL, params),
                new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseImprove>>() {
                    @Override
                    public void onSuccess(HttpHasStatusPageModel<HttpCourseImprove> pageModel) {
                        super.onSuccess(pageModel);
                        if (getView() != null) {
                            getView().setMyImproveTotal(pageModel.getData().getTotal());
                        }
                    }
                });
    }
}
