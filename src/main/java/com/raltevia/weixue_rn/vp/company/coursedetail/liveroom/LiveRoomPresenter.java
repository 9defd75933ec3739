/*
 * Loads a host's live room page and passes the result to LiveRoomView. show starts
 * LiveRoomQuickActivity with the host id as the hostId extra. setMap copies that extra into the
 * host_id request parameter, and getObservable sends the live room request through CourseService
 * with that map. The observer from getSubscriber hands the response data to the view's header and
 * to its list.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpLiveRoomOut;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LiveRoomPresenter extends WxListQuickPresenter<LiveRoomView>{

    public static void show(Context context, String hostId) {
        Intent intent = new Intent(context, LiveRoomQuickActivity.class);
        intent.putExtra("hostId", hostId);
        context.startActivity(intent);
    }


    @Override
    protected Observer<HttpModel<HttpLiveRoomOut>> getSubscriber(final boolean isLoadMore, boolean isSwipeRefresh) {
        return new WxNetWorkObserver<HttpModel<HttpLiveRoomOut>>() {
            @Override
            public void onSuccess(HttpModel<HttpLiveRoomOut> httpLiveRommHttpModel) {
                super.onSuccess(httpLiveRommHttpModel);
                // The header is set whenever data is present, even if online_course is null. The
                // list is updated only when both exist, so a response without online_course leaves
                // the list untouched.
                if (httpLiveRommHttpModel.getData() != null) getView().setBaseData(httpLiveRommHttpModel.getData());
                if (httpLiveRommHttpModel.getData() != null && httpLiveRommHttpModel.getData().getOnline_course() != null) {
                    getView().setList(httpLiveRommHttpModel.getData().getOnline_course().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getLiveRoom(wxMap);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
    }

    @Override
    protected void setMap(WxMap map) {
        // The key must match the extra name written by show; if the activity was started without
        // it, getStringExtra yields null.
        map.put("host_id", getIntent().getStringExtra("hostId"));
    }
}
