/*
 * Loads one page of learning-report courses for a single tab, filtered by the type string that
 * newInstance stores in the fragment arguments. handleArguments copies that type into courseType,
 * setMap puts it into the request map under "type", getObservable sends the map to getReportList,
 * and the observer hands the page's items to the view.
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

public class LearnReportPresenter2 extends WxListPresenter<LearningReportView2> {
    private String courseType;

    /**
     * Builds a LearningReportFragment2 whose arguments carry the tab type under "type", the same
     * key handleArguments reads back.
     */
    public static LearningReportFragment2 newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        LearningReportFragment2 listFragment = new LearningReportFragment2();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // A missing "type" argument leaves courseType null, and setMap then passes null to
        // wxMap.put.
        courseType = arguments.getString("type");
        super.handleArguments(arguments);
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isRefresh) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // model.getData().getData() unwraps the page envelope to its item list, and
                // isRefresh from getSubscriber is passed to setList unchanged.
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
        String type = courseType;
        wxMap.put("type", type);
    }

}
