/*
 * Loads the live room home data for the current user and splits one response between the view's
 * header and its course list.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RoomMainPagePresenter extends WxListQuickPresenter<RoomMainPageView> {
    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getLiveHome(map);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // The host is always the logged-in customer id from Config, whatever the fragment's
        // arguments hold.
        wxMap.put("host_id", Config.getCustomer_id());
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isCheckLoadMore) {
        return new AppPresenter<RoomMainPageView>.WxNetWorkObserver<HttpModel<RoomModel>>() {
            @Override
            public void onSuccess(HttpModel<RoomModel> t) {
                super.onSuccess(t);

                // If the view is detached, the response is dropped.
                if (getView() != null) {

                    // setDatas runs before setList, and either may receive null: the header gets
                    // null when the response is missing, and the list gets null when the data or
                    // its online_course block is absent.
                    getView().setDatas(t != null ? t.getData() : null);

                    getView().setList(t != null && t.getData() != null && t.getData().online_course != null ? t.getData().online_course.data : null, isLoadMore);
                }
            }
        };
    }
}
