/*
 * Presenter for CourseOnlineFragment. It reads the tag from the arguments and requests the org's
 * online course list filtered by that tag's id and type. On each page it hands the rows to the
 * view and sets the title to the tag name followed by the total.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CourseOnlinePresenter extends WxListPresenter<CourseOnlineView>{
    private HttpTagList tagList;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        tagList = (HttpTagList) getParams("httptaglist");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCompanyInCourse>> getSubscriber(boolean b) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> homeModel) {
                super.onSuccess(homeModel);
                // b is the load-more flag given by the base class, passed on so setList knows
                // whether this is a further page.
                getView().setList(homeModel.getData().getData(), b);
                if(tagList!=null){
                    // Example: tag name Art with total 8 gives Art(8); with no tag the title is
                    // left unchanged.
                    getView().setTitle(tagList.getName() + "(" + homeModel.getData().getTotal() + ")");
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // With no tag, the request carries no tag filter at all.
        if(tagList!=null){
            map.p("tag_id",tagList.getId()).p("type",tagList.getType());
        }
    }
}
