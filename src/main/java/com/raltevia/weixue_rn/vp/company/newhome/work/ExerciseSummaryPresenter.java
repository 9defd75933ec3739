/*
 * Loads the exercise summary pages for ExerciseSummaryFragment and builds that fragment with its
 * arguments. The course id read in handleArguments picks both the endpoint and the request
 * parameters, and the fragment reads it back to choose its layout mode. Type, which the fragment's
 * tabs change, only matters when no course id is set.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ExerciseSummaryPresenter extends WxListPresenter<ExerciseSummaryView> {


    private String course_id;
    private boolean isCourseDetail;
    /**
     * Starts at "0", the tab the fragment selects first.
     */
    private String type = "0";

    /**
     * The one-argument form stores only the course id and leaves the isCourseDetail key absent.
     */
    public static ExerciseSummaryFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        ExerciseSummaryFragment fragment = new ExerciseSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ExerciseSummaryFragment newInstance(String courseId, boolean isCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("isCourseDetail", isCourseDetail);
        ExerciseSummaryFragment fragment = new ExerciseSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        this.course_id = getParamsString("course_id");
        this.isCourseDetail = getParamsBool("isCourseDetail");
    }


    @Override
    protected Observer<HttpPageModel<HttpPracticeScoreModel>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpPracticeScoreModel>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpPracticeScoreModel> httpPageModel) {
                super.onSuccess(httpPageModel);
                // The view can be gone when the response arrives, so rows are only pushed while it
                // is attached. isLoadMore is passed on so the view can tell a further page from a
                // first load.
                if (getView() != null)
                    getView().setList(httpPageModel.getData().getData(), isLoadMore);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CompanyService api = RetrofitClient.createApi(CompanyService.class);
        // Uses the same course id test as setMap, so the endpoint and its parameters always match.
        if (Pub.isStringNotEmpty(course_id)) {
            return api.getPracticeAllList(map);
        } else {
            return api.getPracticeList(map);
        }
    }

    @Override
    protected void setMap(WxMap map) {
        // With no course id and type "1", the map gets type="1" plus organization_id; with course
        // id "12", it gets course_id="12" plus organization_id, and type is left out.
        if (Pub.isStringNotEmpty(course_id)) {
            map.put("course_id", course_id);
        } else {
            map.put("type", type);
        }
        map.put("organization_id", Config.getUserOrganization_id());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public boolean isCourseDetail() {
        return isCourseDetail;
    }
}
