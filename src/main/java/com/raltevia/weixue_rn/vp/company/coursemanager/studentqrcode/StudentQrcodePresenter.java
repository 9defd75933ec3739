/*
 * Loads course info for the student QR page and pushes the course id to the view. newInstance
 * builds the fragment with the "course_id" key that the fragment reads. getCourseInfo sends the
 * request through doHttp and, on success, hands the returned course_id to setQrCode.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseManager;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.AttendanceService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class StudentQrcodePresenter extends AppPresenter<StudentQrCodeView> {
    public static StudentQrcodeFragment newInstance(String course_id) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        StudentQrcodeFragment fragment = new StudentQrcodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getCourseInfo(String courseId) {
        doHttp(RetrofitClient.createApi(AttendanceService.class).getCourseInfo(courseId), new WxNetWorkObserver<HttpModel<HttpCourseManager>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseManager> httpModel) {
                // A response without data leaves the QR code unchanged.
                if (httpModel.getData() != null) {
                    getView().setQrCode(httpModel.getData().getCourse_id());
                }
            }
        });
    }
}
