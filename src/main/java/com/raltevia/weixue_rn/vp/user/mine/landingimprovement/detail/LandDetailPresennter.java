/*
 * Loads the detail of one course improvement. handleArguments reads course, student and
 * improvement ids from the launching extras, and setMap sends all three with the detail request.
 * The observer from getSubscriber then passes the rows, followed by the whole response data, to
 * the view. The activity's assessment button also reads the course and improvement ids.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.detail;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.improve_assessment.AssessmentModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class LandDetailPresennter extends WxListQuickPresenter<LandDetailView> {


    private String courseId;
    private String courseImproveId;
    private String studentId;

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        // Each value is cast to String, so a non-null extra of another type under these keys
        // throws ClassCastException.
        courseId = (String) getParams("course_id");
        studentId = (String) getParams("student_id");
        courseImproveId = (String) getParams("id");
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseImproveId() {
        return courseImproveId;
    }

    public void setCourseImproveId(String courseImproveId) {
        this.courseImproveId = courseImproveId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    @Override
    protected Observer getSubscriber(boolean loadMore, boolean isRemote) {

        return new WxNetWorkObserver<HttpModel<AssessmentModel>>() {
            @Override
            public void onSuccess(HttpModel<AssessmentModel> assessmentModelHttpModel) {
                super.onSuccess(assessmentModelHttpModel);
                // Stops when no view is attached by the time the response arrives.
                if (getView() == null)return;
                List<AssessmentModel.ListBean> list = null;
                if (assessmentModelHttpModel != null && assessmentModelHttpModel.getData() != null) {
                    list = assessmentModelHttpModel.getData().getList();
                }
                // A missing response or data passes a null list, leaving the empty case to
                // setList. setBasicData then gets the data, which may be null; the activity checks
                // for that.
                getView().setList(list, loadMore);
                if (assessmentModelHttpModel != null){
                    getView().setBasicData(assessmentModelHttpModel.getData());
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCourseImproveDetail(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("student_id", studentId);
        map.put("id", courseImproveId);
        map.put("course_id", courseId);

    }
}
