/*
 * Fetches the data for the screen that shows another user's learning circle and pushes each result
 * to an OtherCircleView. handleArguments has to run first, because it stores the learn id and the
 * other user's id that the requests send. getHeadInfo, getLearnCourses and share each build a
 * WxMap of params, call one LearnCircleService endpoint through doHttpGoError, and hand the
 * response data to the view only while a view is attached.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherHead;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OtherCirclePresenter extends AppPresenter<OtherCircleView> {

    /**
     * Set only in handleArguments. They are read by the requests below and by the two getters.
     */
    String learn_id;
    String other_costumer_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        learn_id = getParamsString("learn_id");
        other_costumer_id = getParamsString("other_costumer_id");
    }

    public void getHeadInfo() {
        WxMap params = new WxMap();
        // The header endpoint takes the viewed user's id under the name "another_id", not under
        // the argument key.
        params.put("another_id", other_costumer_id);
        params.put("learn_id", learn_id);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getOtherLearnHeadInfo(params),
                new WxNetWorkObserver<HttpModel<HttpOtherHead>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpOtherHead> httpModel) {
                        super.onSuccess(httpModel);
                        // A null response model still reaches the view, as null data, so
                        // setHeadData must accept null.
                        if (getView() != null)
                            getView().setHeadData(httpModel == null ? null : httpModel.getData());
                    }
                });
    }

    public void getLearnCourses() {
        WxMap params = new WxMap();
        // Only the learn id is sent here, not the other user's id.
        params.put("learn_id", learn_id);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCourses(params),
                new WxNetWorkObserver<HttpModel<HttpLearnCourses>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpLearnCourses> petitionActionHttpModel) {
                        super.onSuccess(petitionActionHttpModel);
                        // Same rule as the header: a null model becomes setCourseList(null).
                        if (getView() != null)
                            getView().setCourseList(petitionActionHttpModel == null ? null : petitionActionHttpModel.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void share() {
        WxMap params = new WxMap();
        // The share request is scoped by the current user's organization from Config, together
        // with the learn id.
        params.put("user_organization_id", Config.getUserOrganization_id());
        params.put("learn_id", getLearnId());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getCircleShare(params),
                new WxNetWorkObserver<HttpModel<HttpLearnShare>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpLearnShare> petitionActionHttpModel) {
                        super.onSuccess(petitionActionHttpModel);
                        // Unlike the other two callbacks, nothing reaches the view when the model
                        // or its data is null, so setShareOption is skipped rather than called for
                        // a missing body. The two ids are passed from this presenter's own fields.
                        if (getView() != null && petitionActionHttpModel != null && petitionActionHttpModel.getData() != null)
                            getView().setShareOption(petitionActionHttpModel.getData().getTitle(), petitionActionHttpModel.getData().getImage(), learn_id, other_costumer_id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public String getOtherCustomerId() {
        return other_costumer_id;
    }

    public String getLearnId() {
        return learn_id;
    }


}
