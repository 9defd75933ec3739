/*
 * Drives a shared free-learning course list. newInstance builds the list fragment with keyword and
 * status arguments, and handleArguments copies them into this presenter. setMap then sends
 * keyword, status and a page size of 6 with each userActivityFreeList request. setKeyword lets the
 * search screen swap the keyword before a reload. changeStatus posts a new status for one course
 * and, on success, sends event key 2042.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SharingFreeLearningListPresenter extends WxListPresenter<SharingFreeLearningListView> {
    /**
     * keyword starts empty. status has no default, so it holds whatever handleArguments reads.
     */
    private String keyword = "";
    private String status;
    public static SharingFreeLearningListFragment newInstance(String keyword, String status){
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("status", status);
        SharingFreeLearningListFragment fragment = new SharingFreeLearningListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // Both fields are overwritten from the arguments. The tab host passes an empty keyword and
        // status "1" or "2".
        super.handleArguments(arguments);
        keyword = getParamsString("keyword");
        status = getParamsString("status");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> httpModel) {
                super.onSuccess(httpModel);
                getView().setList(httpModel.getData().getData(), isLoadMore);

            }
        };
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("keyword", keyword);
        map.put("status", status);
        // Page size is fixed at 6 per request.
        map.put("per_page", "6");
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected Observable getObservable(WxMap map) {

        return RetrofitClient.createApi(CourseService.class).userActivityFreeList(map);
    }
    /**
     * On success only status "1" shows a toast. Sending "2" gives no toast, only the refresh
     * event, so the lists update without a message.
     */
    public void changeStatus(String id,String status) {
        WxMap map = new WxMap();
        map.put("course_id",id);
        map.put("status",status);
        doHttp(RetrofitClient.createApi(LineCourseService.class).changeStatus(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                // SharingFreeLearningListFragment reloads on event key 2042, so this refreshes the
                // lists after a status change.
                notifyOtherOnRefresh(2042);
                if (Pub.getInt(status)==1){
                    getView().showToast("启用成功");
                }

            }
        });
    }
}
