/*
 * Supplies the list machinery of WxListPresenter for the buying-organization list: the course id
 * from the arguments is put into each request map, CourseService.getCourseOrganization makes the
 * call, and each returned page goes to the view.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpBuyCourseOrg;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class BuyCourseOrgPresenter extends WxListPresenter<BuyCourseOrgView> {

    @Override
    protected Observer<HttpHasStatusPageModel<HttpBuyCourseOrg>> getSubscriber(final boolean is_refresh) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpBuyCourseOrg>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpBuyCourseOrg> httpHistoryPageModel) {
                super.onSuccess(httpHistoryPageModel);
                // The rows sit one level down, in the data of the page model's data, and
                // is_refresh is passed through so the view knows whether this page came from a
                // refresh.
                getView().setList(httpHistoryPageModel.getData().getData(), is_refresh);

            }

        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService api = RetrofitClient.createApi(CourseService.class);
        return api.getCourseOrganization(map);
    }

    private String course_id;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // setMap reads this field, so each request carries whatever course_id the arguments held
        // when handleArguments last ran.
        course_id = getParamsString("course_id");
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id", course_id);
    }
}
