/*
 * Loads the detail of one course in another user's learning circle and passes it to
 * OtherLearnInfoView. handleArguments must run before getDetail, because it fills the three ids
 * from the keys that OtherLearnInfoFragment.getInstance writes. getDetail sends them as learn_id,
 * another_id and course_id.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.other_circle.child_fragment;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpOtherLearnInfo;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OtherLearnInfoPresenter extends AppPresenter<OtherLearnInfoView> {

    String mLearnId;
    String mCourseId;
    String mOtherCustomerId;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        mLearnId = getParamsString("learn_id");
        mCourseId = getParamsString("course_id");
        mOtherCustomerId = getParamsString("otherCustomerId");
    }


    public void getDetail() {
        WxMap params = new WxMap();
        params.put("learn_id", mLearnId);
        // The stored other-user id goes out as "another_id", the same name the circle header
        // request uses.
        params.put("another_id", mOtherCustomerId);
        params.put("course_id", mCourseId);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getOtherLearnInfo(params),
                new WxNetWorkObserver<HttpModel<HttpOtherLearnInfo>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpOtherLearnInfo> httpModel) {
                        super.onSuccess(httpModel);
                        // A null model is forwarded as setDetail(null), which the fragment treats
                        // as hiding the course card.
                        if (getView() != null)
                            getView().setDetail(httpModel == null ? null : httpModel.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
