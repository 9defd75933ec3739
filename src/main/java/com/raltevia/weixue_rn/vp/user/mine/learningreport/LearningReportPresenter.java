/*
 * Loads the unfiltered learning-report list for LearningReportFragment. setMap adds nothing, so
 * getReportList receives only what the base class puts into the map. Each successful page's items
 * go to the view.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LearningReportPresenter extends WxListPresenter<LearningReportView> {
    /**
     * Returns a LearningReportFragment with an empty argument bundle, so getArguments() is
     * non-null inside it.
     */
    public static LearningReportFragment newInstance() {
        Bundle bundle = new Bundle();
        LearningReportFragment listFragment = new LearningReportFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isRefresh) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // isRefresh comes from getSubscriber's argument and is handed to setList
                // unchanged, next to the unwrapped item list.
                getView().setList(model.getData().getData(), isRefresh);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getReportList(wxMap);
    }

    @Override
    protected void setMap(WxMap wxMap) {
    }

}
