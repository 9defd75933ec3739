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

/**
 * 课程库
 */
public class CourseLibraryPresenter extends AppPresenter<CourseLibraryView> {

    public static CourseLibraryFragment newInstance() {
        return newInstance(false);
    }

    /**
     * fromUserHome：作为首页的一页时不显示返回键
     */
    public static CourseLibraryFragment newInstance(boolean fromUserHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromUserHome", fromUserHome);
        CourseLibraryFragment fragment = new CourseLibraryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getTagList() {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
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
}
