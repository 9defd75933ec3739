/*
 * Fetches the plan course list for ArrangeListView. getObservable sends the request map, to which
 * setMap adds nothing. The observer from getSubscriber unwraps the paged reply and hands the rows
 * and the isLoadMore flag to the view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.arrange;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ArrangeListPresenter extends WxListQuickPresenter<ArrangeListView> {

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore, boolean isShowLoading) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // The view may be detached by the time the reply arrives, in which case nothing is
                // set. A null model or null data yields a null list.
                if (getView() != null) {
                    List<HttpCourseDetail> list = model == null || model.getData() == null ? null : model.getData().getData();
                    getView().setList(list, isLoadMore);
                }
            }
        };
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getPlanCourseList(map);
    }
}
