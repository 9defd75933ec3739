/*
 * Fetches live-room management data for one host and pushes it to the attached RoomManageView. The
 * request subscribes a WxNetWorkObserver2 directly to the service call rather than going through
 * doHttp.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class RoomManagePresenter extends AppPresenter<RoomManageView> {

    public void getInfo(String customer_id) {
        WxMap wxMap = new WxMap();
        // The caller's customer_id is sent to the server under the key "host_id".
        wxMap.put("host_id", customer_id);
        RetrofitClient.createApi(CourseService.class).getLiveManagement(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<RoomManageModel>>() {
            @Override
            public void onSuccess(HttpModel<RoomManageModel> model) {
                super.onSuccess(model);
                // The view may have detached while the request was in flight, so the result is
                // dropped rather than dereferencing a null view.
                if (getView() == null) {
                    return;
                }
                getView().setRoomModel(model.getData());
            }
        });
    }
}
