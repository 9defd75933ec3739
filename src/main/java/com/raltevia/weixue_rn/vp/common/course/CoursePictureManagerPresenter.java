/*
 * Loads a course's pictures and saves newly uploaded ones for CoursePictureManagerFragment.
 * handleArguments reads course_id, setMap adds it to the list request, getObservable builds the
 * request, and getSubscriber passes the result to the view, telling it whether this was a
 * load-more. savePicture adds course_id to the request and posts it, with only the base observer's
 * handling of the reply.
 */
package com.raltevia.weixue_rn.vp.common.course;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CoursePictureManagerPresenter extends WxListPresenter<CoursePictureManagerView> {

    private String course_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id=getParamsString("course_id");
    }

    @Override
    protected Observer<HttpPageModel<CoursePictureManagerFragment.CoursePicture>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<CoursePictureManagerFragment.CoursePicture>>() {
            @Override
            public void onSuccess(HttpPageModel<CoursePictureManagerFragment.CoursePicture> model) {
                super.onSuccess(model);
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }
    @Override
    protected Observable getObservable(WxMap map) {
        // Integer.MAX_VALUE as the page size asks for every picture of the course in a single
        // page.
        map.p("per_page", String.valueOf(Integer.MAX_VALUE));
        return RetrofitClient.createApi(CourseService.class).getCoursePictures(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.p("course_id", course_id);
    }

    public void savePicture(CoursePictureManagerFragment.SaveCoursePicture coursePicture) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        // Relies on handleArguments having set course_id before any upload finishes.
        coursePicture.setCourse_id(course_id);
        doHttp(courseService.saveCoursePictures(coursePicture), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
            }
        });
    }
}
