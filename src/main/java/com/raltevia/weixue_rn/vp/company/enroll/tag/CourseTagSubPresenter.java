/*
 * Fetches the paged course list for one tag page and reports its total and items to
 * CourseTagFragment. handleArguments restores the tag and city ids from the fragment arguments.
 * setMap turns them into request parameters for getObservable, and getSubscriber delivers each
 * response, calling setTotal before setList.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.lang.reflect.Type;
import java.util.List;

public class CourseTagSubPresenter extends WxListQuickPresenter<CourseTagSubView> {
    protected HttpTagList tagList;
    public List<String> cityIds;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        tagList = (HttpTagList) arguments.getSerializable("httpTagList");

        String json = arguments.getString("cityIds");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // Parses the JSON list written by CourseTagActivity.getCourseTagFragment back into region
        // ids.
        cityIds = new Gson().fromJson(json, type);

    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isMore, boolean refresh) {

        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>(){
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                int count = 0;
                if(getView()!=null){

                    // A missing payload counts as a total of 0 and passes a null list.
                    count = model.getData() != null ? model.getData().getTotal() : 0;
                    getView().setTotal(count);
                    getView().setList(model.getData() !=null?model.getData().getData():null,isMore);

                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        return courseService.getCourseListByTag(wxMap);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.putList("city_ids",cityIds);
        // When set, clickTag wins over the page's own tag for both id and type; public_type is 1
        // for every request built here.
        if(clickTag!=null) {
            wxMap.put("tag_id", clickTag.getId());
            wxMap.put("type", clickTag.getType());
        }
        else {

            wxMap.put("tag_id", tagList.getId());
            wxMap.put("type", tagList.getType());
        }
        wxMap.put("public_type","1");
    }

    protected HttpTagList clickTag;

    /**
     * True only for tag types 1 or 4 while clickTag is null.
     */
    protected boolean isSetTotal() {
        boolean isSet = Pub.getInt(tagList.getType()) == 1 || Pub.getInt(tagList.getType()) ==4;

        isSet = isSet && clickTag == null;

        return isSet;
    }
}
