/*
 * Loads pages of staff course requests from the organizationApplyList endpoint, six items per
 * page. Each page's inner list goes to the view together with the isLoadMore flag given when the
 * request was made.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApply;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class StaffCourseApplyPresenter  extends WxListPresenter<StaffCourseApplyView> {
    @Override
    protected Observer<HttpPageModel<HttpStaffCourseApply>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpStaffCourseApply>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpStaffCourseApply> model) {
                super.onSuccess(model);
                // The base success handling runs first. A response without data leaves the list as
                // it is.
                if (model.getData()!=null){
                    getView().setList(model.getData().getData(),isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).organizationApplyList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("per_page","6");
    }
}
