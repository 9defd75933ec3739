/*
 * Presenter for the online enrol list. It reads isSeries from the arguments and requests courses
 * by tag with public_type 6 for series and 4 otherwise, with no tag or city filter. Each page's
 * total goes to the view for the title before the rows do.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OnlineCourseEnrollListPresenter extends WxListPresenter<OnlineCourseEnrollListView>{

    private boolean isSeries;

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean b) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> homeModel) {
                super.onSuccess(homeModel);
                // Runs on every page, so the title follows the latest response's total.
                getView().setTotalNum(homeModel.getData().getTotal());//设置标题
                getView().setList(homeModel.getData().getData(), b);
            }
        };
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        isSeries = getParamsBool("isSeries");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService courseService = RetrofitClient.createApi(CourseService.class);
        return courseService.getCourseListByTag(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Must match the fragment's own isSeries reading, or the title and the fetched course type
        // would disagree.
        if(isSeries){
            map.put("public_type","6");
        }else{
            map.put("public_type","4");
        }
    }

}
