/*
 * Builds the practice-list screen for a course and loads its rows. A screen is opened either as a
 * full activity (goActivity) or as an embedded fragment (newInstance). handleArguments stores
 * course_id from the fragment's arguments. Then setMap adds it and the user's organization id to
 * each request, getObservable issues the practice call, and the subscriber passes the nested data
 * list to the view's setList.
 */
package com.raltevia.weixue_rn.vp.user.course_detail_practice;

import android.content.Context;
import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CourseDetailPracticePresenterV2 extends WxListQuickPresenter<CourseDetailPracticeViewV2> {
    /**
     * Stays empty when no course_id argument was given, and is sent that way.
     */
    String courseId = "";
    private boolean showTitle;

    /**
     * This is the only entry shown that sets show_title to true, which gives the titled layout.
     */
    public static void goActivity(Context context, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("show_title", true);
        SimpleFragmentActivity.gotoFragmentActivity(context, CourseDetailPracticeFragmentV2.class, bundle);
    }

    /**
     * No show_title is stored, so the fragment reads false and uses the untitled layout.
     */
    public static CourseDetailPracticeFragmentV2 newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CourseDetailPracticeFragmentV2 courseDetailPracticeFragmentV2 = new CourseDetailPracticeFragmentV2();
        courseDetailPracticeFragmentV2.setArguments(bundle);
        return courseDetailPracticeFragmentV2;
    }
    /**
     * Like the single-argument form, it omits show_title. It adds the from_company_auditing flag
     * next to the course id.
     */
    public static CourseDetailPracticeFragmentV2 newInstance(String courseId,boolean fromCompanyAuditing) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("from_company_auditing", fromCompanyAuditing);
        CourseDetailPracticeFragmentV2 courseDetailPracticeFragmentV2 = new CourseDetailPracticeFragmentV2();
        courseDetailPracticeFragmentV2.setArguments(bundle);
        return courseDetailPracticeFragmentV2;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        if (null == arguments) {
            return;
        }
        // Both values are read only when course_id is present; otherwise courseId keeps its ""
        // default and showTitle its false.
        if (arguments.containsKey("course_id")) {
            courseId = arguments.getString("course_id");
            showTitle = arguments.getBoolean("show_title");
        }
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isRefresh) {
        return new AppPresenter<CourseDetailPracticeViewV2>.WxNetWorkObserver<HttpPageModel<HttpResponse>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpResponse> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // A null response or null outer data passes null to setList, along with the
                    // load-more flag.
                    getView().setList(model != null && model.getData() != null ? model.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(PracticeService.class).getV2CoursePractice(params);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // Both keys are added on every request, so each page is scoped to this course and the
        // current organization.
        wxMap.put("course_id", courseId);
        wxMap.put("user_organization_id", Config.getUserOrganization_id());
    }

    public String getCourseId() {
        return courseId;
    }

}
