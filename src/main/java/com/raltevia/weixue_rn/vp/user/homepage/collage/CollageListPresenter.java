/*
 * Loads group-buy course pages for CollageListFragment. getObservable sends the map, which setMap
 * leaves as it is. The observer from getSubscriber passes the page's rows and the isLoadMore flag
 * to the view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.collage;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CollageListPresenter extends WxListPresenter<CollageListView> {

    /**
     * Builds the list fragment with an empty argument bundle.
     */
    public static CollageListFragment newInstance() {
        Bundle args = new Bundle();
        CollageListFragment fragment = new CollageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // The rows come from the inner data of the paged reply, and the isLoadMore flag
                // from the request is passed along unchanged.
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getPinkCourseList(map);
    }
}
