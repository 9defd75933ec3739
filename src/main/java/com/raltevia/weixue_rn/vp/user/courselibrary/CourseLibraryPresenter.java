/*
 * Presenter for the course library, which also supplies the static newInstance factories for
 * CourseLibraryFragment. Each request builds a WxMap, sends it through doHttp and hands the
 * response data to one CourseLibraryView method. Tag lists come from three sources: the plain tag
 * list, the organization's enrollment tags and the company's internal tags. Every source ends in
 * setTagList.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

import io.reactivex.Observable;

/**
 * 课程库
 */
public class CourseLibraryPresenter extends AppPresenter<CourseLibraryView> {

    /**
     * Defaults to the non-home case, so the back key stays visible.
     */
    public static CourseLibraryFragment newInstance() {
        return newInstance(false);
    }

    /**
     * fromUserHome：作为首页的一页时不显示返回键
     */
    public static CourseLibraryFragment newInstance(boolean fromUserHome) {
        Bundle bundle = new Bundle();
        // Stored under "fromUserHome" for the fragment to read from its arguments.
        bundle.putBoolean("fromUserHome", fromUserHome);
        CourseLibraryFragment fragment = new CourseLibraryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getTagList() {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // When no company is set the request is sent without organization_id rather than failing.
        if (Config.getCompany() != null) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(service.getTagList(map), new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> httpModel) {
                getView().setTagList(httpModel.getData());
            }
        });
    }

    public void getCollegeList() {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // These college requests use Config.getUserOrganization_id and put it unconditionally,
        // unlike getTagList above.
        map.put("organization_id", Config.getUserOrganization_id());
        doHttp(service.getCollegeList(map), new WxNetWorkObserver<HttpModel<List<HttpColleges>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpColleges>> httpModel) {
                getView().setCollegeList(httpModel.getData());
            }
        });
    }

    public void getNineCollege() {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("organization_id", Config.getUserOrganization_id());
        doHttp(service.getNineDetail(map), new WxNetWorkObserver<HttpModel<HttpColleges>>() {
            @Override
            public void onSuccess(HttpModel<HttpColleges> httpModel) {
                getView().setNineCollege(httpModel.getData());
            }
        });
    }

    /** 面授课报名的标签（与报名首页的线下标签同一请求） */
    public void getCompanyTagList() {
        WxMap map = new WxMap();
        // Face-to-face tags: public_type "1" with enroll "0".
        map.put("public_type", "1");
        map.put("enroll", "0");
        loadTags(RetrofitClient.createApi(CourseService.class).getOrgTagList(map));
    }

    /** 在线课/系列课报名的标签，ptype 为 "4" 或 "6" */
    public void getCompanyOnlineTagList() {
        WxMap map = new WxMap();
        // public_type is read from this presenter's "ptype" argument, so the caller must pass it
        // when creating the screen.
        map.put("public_type", getParamsString("ptype"));
        map.put("enroll", "1");
        loadTags(RetrofitClient.createApi(CourseService.class).getOrgTagList(map));
    }

    /**
     * Shared success handler, so every tag source feeds setTagList and two requests in flight are
     * delivered in arrival order, the later replacing the earlier on screen.
     */
    private void loadTags(Observable<HttpModel<HttpTagList>> observable) {
        doHttp(observable, new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> httpModel) {
                getView().setTagList(httpModel.getData());
            }
        });
    }

    /** 企业内部课程库的标签 */
    public void getCompanyInternalTagList() {
        // The internal tag request carries no parameters.
        loadTags(RetrofitClient.createApi(CourseService.class).getCompanyTagList(new WxMap()));
    }
}
