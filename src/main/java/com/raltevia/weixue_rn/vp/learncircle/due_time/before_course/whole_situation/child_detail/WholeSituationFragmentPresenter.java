/*
 * Fetches the whole-situation detail for one course of a learning circle and passes it to the
 * view. handleArguments must run before getDetail, because it fills the learn id, course id, type
 * and index that getDetail sends with the request or hands back with the reply. If getDetail runs
 * first, those fields still hold their default values.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation.child_detail;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllSituation;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class WholeSituationFragmentPresenter extends AppPresenter<WholeSituationFragmentView> {

    private int mType;
    private String learnId;
    private String courseId;
    private int index;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // type is read straight from the Bundle with getInt, so a missing key yields 0; the other
        // three values come through the base presenter's helpers.
        mType = arguments.getInt("type");
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
        index = getParamsInt("index");
    }

    public void getDetail() {
        WxMap map = new WxMap();
        map.put("learn_id",learnId);
        map.put("course_id",courseId);
        map.put("organization_id", Config.getUserOrganization_id());
        // type is sent as its decimal string, so 2 becomes "2".
        map.put("type", String.valueOf(mType));
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class)
                .getCourseWholeInfo(map), new WxNetWorkObserver<HttpModel<HttpAllSituation>>(){

            @Override
            public void onSuccess(HttpModel<HttpAllSituation> t) {
                super.onSuccess(t);
                // The view may have gone while the request was running. index and mType are passed
                // back unchanged so the view can match the reply to its request, and a null
                // response reaches it as a null detail.
                if (getView() != null) {
                    getView().setSituationDetail(index,mType,t != null ? t.getData() : null);
                }
            }

        });
    }
}
