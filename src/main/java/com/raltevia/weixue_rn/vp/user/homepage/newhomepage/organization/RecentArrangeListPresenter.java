/*
 * Requests up to 6 status-3 courses of the given type from the same orgCourseList endpoint as the
 * course list, with an empty keyword and the stored organization id when there is one. The
 * response is read as an HttpModel of OrganizationFragmentModel, and its inner data goes to the
 * view's setList, or null when either level is missing. type comes from the arguments in
 * handleArguments and must be set before setMap runs.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.OrganizationFragmentModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 最近安排
 */

public class RecentArrangeListPresenter extends WxListQuickPresenter<RecentArrangeListView> {
    private String type;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = bundle.getString("type");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isFirstPage) {
        return new AppPresenter<RecentArrangeListView>.WxNetWorkObserver<HttpModel<OrganizationFragmentModel>>() {
            @Override
            public void onSuccess(HttpModel<OrganizationFragmentModel> httpUserListModel) {
                super.onSuccess(httpUserListModel);
                // Skipped when the view is gone before the response arrives.
                if (getView()!=null){
                    getView().setList((httpUserListModel.getData()!=null && httpUserListModel.getData().getData()!=null)? httpUserListModel.getData().getData():null, isLoadMore, true);}
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).orgCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Fixed page size of 6 and status 3 only; unlike the course list, the keyword is always
        // empty.
        map.put("per_page", "6");
        map.put("keyword","");
        map.put("status","3");
        map.put("type", type);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id()))
            map.put("organization_id",Config.getUserOrganization_id());
    }
}
