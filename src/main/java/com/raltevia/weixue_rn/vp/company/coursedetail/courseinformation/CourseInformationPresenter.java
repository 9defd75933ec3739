/*
 * Presenter for the course-materials page; its static factories build the
 * CourseInformationFragment with its arguments. The list-presenter hooks return null or do
 * nothing, so data arrives only through getCourseDatum. That method sends the course id, the
 * stored source and, where applicable, the organization id, then passes the server message and
 * data to the view. upLoadDatum posts new material and raises view event 2015 on the UI thread.
 * The two list helpers copy a prefix of a list or collect image URLs.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 课程资料
 */

public class CourseInformationPresenter extends WxListPresenter<CourseInformationView> {

    /**
     * Sent as the "source" request parameter; it defaults to an empty string, so the parameter is
     * always present. Change it with setSource before calling getCourseDatum.
     */
    private String source = "";

    public static CourseInformationFragment newInstance(String courseid) {
        Bundle args = new Bundle();
        args.putString("course_id", courseid);
        CourseInformationFragment fragment = new CourseInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the single-argument factory, plus a "from_company_auditing" flag in the arguments.
     */
    public static CourseInformationFragment newInstance(String courseid, boolean fromCompanyAuditing) {
        Bundle args = new Bundle();
        args.putString("course_id", courseid);
        args.putBoolean("from_company_auditing", fromCompanyAuditing);
        CourseInformationFragment fragment = new CourseInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return null;
    }

    @Override
    protected void setMap(WxMap params) {
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh) {
        return null;
    }

    public void getCourseDatum(String courseId) {
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        params.put("source", source);
        // The organization id is added only when a company is configured and the user's
        // organization id is non-empty.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            params.put("organization_id", Config.getUserOrganization_id());
        }
        Observable<HttpModel<HttpCourseDatum>> observable = RetrofitClient.createApi(OrderService.class).getCourseDatum(params);
        doHttp(observable, new WxNetWorkObserver<HttpModel<HttpCourseDatum>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDatum> httpModel) {
                getView().setHintMessage(httpModel.getMessage());
                getView().setCourseDatum(httpModel.getData());
            }
        });
    }

    public void upLoadDatum(WxMap map) {
        // Unlike getCourseDatum, the organization id is put here unconditionally, and is_manager
        // "1" is added only for company accounts.
        map.put("organization_id", Config.getUserOrganization_id());
        if (Config.isCompany()) {
            map.put("is_manager", "1");
        }
        Observable<HttpModel> observable = RetrofitClient.createApi(OrderService.class).upLoadDatum(map);
        doHttp(observable, new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                // The view callback is posted through the holding activity's runOnUiThread before
                // the view is touched.
                getHoldingActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getView().event(2015);
                    }
                });
            }
        });
    }

    /**
     * Copies the first size elements in order, so size must not exceed list.size(). For example,
     * size 3 on a five-item list returns items 0 to 2.
     */
    public List<HttpCourseDatum> getList(List<HttpCourseDatum> list, int size) {
        List<HttpCourseDatum> httpList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            httpList.add(list.get(i));
        }
        return httpList;
    }

    /**
     * Keeps list order and skips items whose URL is empty.
     */
    public ArrayList<String> getImageList(List<HttpCourseDatum> mlist) {
        ArrayList<String> list = new ArrayList<>();
        for (HttpCourseDatum data : mlist) {
            if (Pub.isStringNotEmpty(data.getUrl())) {
                list.add(data.getUrl());
            }
        }
        return list;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
