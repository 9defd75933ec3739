/*
 * Presenter for the live image fragment: it reads the course id from the fragment arguments and
 * can fetch the course's live detail for the view. getCourseDetail shows loading, sends the
 * request through doHttpGoError, and restores the content on either outcome; only success stops
 * the refresh spinner and delivers the data.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class LiveImagePresenter extends AppPresenter<LiveImageView> {

    private String mCourseId;



    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Must run before getCourseDetail, which sends mCourseId as the course_id parameter.
        mCourseId = bundle.getString("course_id");

    }


    @Deprecated
    public void getCourseDetail() {
        if (getView() != null) {
            getView().showLoading();
        }
        WxMap params = new WxMap();
        params.put("course_id", mCourseId);

        // organization_id is sent only when a company is configured and Pub.isStringExists accepts
        // its id.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            params.put("organization_id", Config.getCompany().getOrganization_id());
        }

        doHttpGoError(RetrofitClient.createApi(CourseService.class).getCourseLive(params), new WxNetWorkObserver<HttpModel<VideoLiveCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<VideoLiveCourseDetail> response) {
                // Each view call is guarded because the view may be detached by the time the
                // response arrives.
                if (getView() != null) {
                    getView().showContent();
                    getView().closeSwipeRefresh();
                }
                if (getView() != null && response != null && response.getData() != null) {
                    getView().setCourseData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().showContent();
                }
            }
        });

    }


    
}
