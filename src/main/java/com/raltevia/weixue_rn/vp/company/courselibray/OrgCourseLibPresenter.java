/*
 * Fetches the counts for the organization's course library. It creates CompanyService through
 * RetrofitClient and calls orgCourseLibInfoCenter with an empty WxMap. A response carrying data is
 * passed to the attached view's showCourseInfo.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OrgCourseLibPresenter extends AppPresenter<OrgCourseLibView> {

    public void orgCourseLibInfoCenter() {
        doHttp(RetrofitClient.createApi(CompanyService.class).orgCourseLibInfoCenter(new WxMap()), new WxNetWorkObserver<HttpModel<WxMap>>() {

            @Override
            public void onSuccess(HttpModel<WxMap> data) {
                // Delivery is skipped when the response has no data or no view is attached, so
                // showCourseInfo never receives null from here.
                if (data.getData() != null && getView() != null) {
                    getView().showCourseInfo(data.getData());
                }
            }
        });
    }
}
