/*
 * Fetches the course filter tags for the current organisation and passes the result to the view's
 * setTagList.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OrgCoursePresenter extends AppPresenter<OrgCourseView> {

    public void getTagList(){
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        // Without a company, the request is sent with no organization_id.
        if(Config.getCompany() != null) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(service.getTagList(map), new WxNetWorkObserver<HttpModel<HttpTagList>>() {
            @Override
            public void onSuccess(HttpModel<HttpTagList> data) {
                getView().setTagList(data.getData());
            }
        });
    }
}
