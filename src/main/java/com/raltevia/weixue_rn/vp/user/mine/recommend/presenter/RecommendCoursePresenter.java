/*
 * Loads the current recommended-course list, cancels single recommendations and fetches how many
 * are recommended. The list response is a plain list rather than a page, and setList also gets
 * isForce. setMap keeps the map it fills in the wxMap field, so getCount sends the same
 * parameters. getCount therefore depends on setMap having run first. A successful cancel triggers
 * a forced refresh of the view.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.presenter;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendCourseView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class RecommendCoursePresenter extends WxListQuickPresenter<RecommendCourseView> {

    int index = 0;


    @Override
    protected Observer<HttpModel<List<HttpRecommendList>>> getSubscriber(final boolean isLoadMore, final boolean
            isForce) {
        return new WxNetWorkObserver<HttpModel<List<HttpRecommendList>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpRecommendList>> listHttpModel) {
                super.onSuccess(listHttpModel);
                if (getView() != null) {
                    getView().setList(listHttpModel.getData(), isLoadMore, isForce);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getRecommendList(wxMap);
    }

    /**
     * Last map passed to setMap, shared with getCount; null until setMap runs.
     */
    WxMap wxMap;

    @Override
    protected void setMap(WxMap map) {
        // Same organization rule as the add screen: a company with a non-empty organization id
        // must be set and Config.isCompany() must be false.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany())
            map.put("organization_id", Config.getCompany().getOrganization_id());
        // Stores the reference, not a copy, so getCount sends this same map object.
        wxMap = map;
    }

    //取消推荐
    public void cancelRecommend(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        WxNetWorkObserver<HttpModel<List<HttpRecommendList>>> wxNetWorkObserver = new
                WxNetWorkObserver<HttpModel<List<HttpRecommendList>>>() {
                    @Override
                    public void onSuccess(HttpModel<List<HttpRecommendList>> objectHttpModel) {
                        super.onSuccess(objectHttpModel);
                        if (getView() != null) {
                            ToastTool.showShortToast(getHoldingActivity(), objectHttpModel.getMessage
                                    ());
                            // After a cancel the view's forced refresh fetches the list again.
                            getView().onRefreshForce();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
        doHttpGoError(RetrofitClient.createApi(CourseService.class).cancelRecommendCourse(wxMap),
                wxNetWorkObserver);
    }

    boolean isGetCount;

    /**
     * Calls the same list endpoint with the stored map and reports only how many items came back.
     * For example, a response holding 7 courses sets the count to 7, and a null response reports
     * 0.
     */
    public void getCount(boolean isGetCount) {
        this.isGetCount = isGetCount;
        WxNetWorkObserver<HttpModel<List<HttpRecommendList>>> wxNetWorkObserver = new
                WxNetWorkObserver<HttpModel<List<HttpRecommendList>>>() {
                    @Override
                    public void onSuccess(HttpModel<List<HttpRecommendList>> listHttpModel) {
                        super.onSuccess(listHttpModel);
                        if (listHttpModel != null) {
                            // Pub.getListSize measures the returned list, and the view is updated
                            // in this branch only while it is attached.
                            int listSize = Pub.getListSize(listHttpModel.getData());
                            if (getView() != null)
                                getView().setAllCourseCount(listSize);
                        } else {
                            getView().setAllCourseCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getRecommendList(wxMap),
                wxNetWorkObserver);
    }


}
