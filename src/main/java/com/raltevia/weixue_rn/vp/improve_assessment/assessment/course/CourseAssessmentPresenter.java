/*
 * Loads the assessment index for one course. handleArguments keeps the course id, setMap adds it
 * to each request, getObservable calls getAssessmentIndex, and the observer hands the inner list
 * to the view. The activity reads the same id through getCourseId when it opens an assessment.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment.course;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class CourseAssessmentPresenter extends WxListQuickPresenter<CourseAssessmentView> {

    private String courseId;


    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // setMap reads this value for each request, so it is taken from the arguments here before
        // any loading.
        courseId = getParamsString("course_id");
    }

    @Override
    protected Observer getSubscriber(final boolean needRefresh, boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<HttpAssessment>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(HttpModel<HttpAssessment> model) {
                super.onSuccess(model);
                // The view may be detached when the response arrives, so the list is pushed only
                // while getView is non-null.
                if (null != getView()) {
                    List<HttpAssessmentIndex> list = null;
                    // A null model or null data leaves list null, and that null is still passed to
                    // setList.
                    if (model != null && model.getData() != null) list = model.getData().getList();
                    getView().setList(list);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        return service.getAssessmentIndex(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The key matches the extra name the activity puts into its intent.
        map.put("course_id", courseId);
    }

    public String getCourseId() {
        return courseId;
    }
}
