/*
 * Loads the guest list of one course and sends the role, delete and share requests for
 * GuestManagerFragment. The course id arrives in handleArguments. setMap adds it to each list
 * request, and saveQuestShare adds it to the share request, while role and delete requests carry
 * only the guest id. Every success callback checks getView() for null first, so a reply that
 * arrives after the view has detached is dropped.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGuest;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;
import com.raltevia.weixue_rn.model.service.GuestService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class GuestManagerPresenter extends WxListPresenter<GuestManagerView> {

    private String course_id;

    @Override
    protected void isUsePage() {
        super.isUsePage();
        // The flag is set after the base method runs, so this false overrides whatever
        // super.isUsePage sets.
        isUsePage=false;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpGuest>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpGuest>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpGuest> t) {
                if(getView() != null){
                    // The guests sit two levels deep in the reply, inside the data of its data,
                    // and replace or extend the list depending on isLoadMore.
                    getView().setList(t.getData().getData(),isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(GuestService.class).getGuestList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id",course_id);
    }

    /**
     * 设置
     */
    public void setGuestType(final HttpGuest httpGuest, final String changeType) {
        WxMap map = new WxMap();
        map.put("guest_id",httpGuest.getGuest_id());
        // changeType is the popup item's tag passed in by the fragment. It is sent unchanged as
        // the new type and handed back to updateForAdapter on success.
        map.put("type",changeType);
        doHttp( RetrofitClient.createApi(GuestService.class).setGuestType(map), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                if(getView() != null){
                    getView().updateForAdapter(httpGuest,changeType);
                }
            }
        });
    }

    /**
     * 删除
     */
    public void getDeleteGuest(final HttpGuest httpGuest) {
        WxMap map = new WxMap();
        map.put("guest_id",httpGuest.getGuest_id());
        doHttp( RetrofitClient.createApi(GuestService.class).getDeleteGuest(map), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> t) {
                if(getView() != null){
                    getView().deleteForAdapter(httpGuest);
                }
            }
        });
    }


    public void saveQuestShare(){
        WxMap map = new WxMap();
        map.put("course_id",course_id);
        doHttp(RetrofitClient.createApi(GuestService.class).saveQuestShare(map), new WxNetWorkObserver<HttpModel<HttpQuestShare>>() {
            @Override
            public void onSuccess(HttpModel<HttpQuestShare> t) {
                if(getView() != null){
                    // The share data may be null, and getShareDataSuccess returns without opening
                    // a dialog in that case.
                    getView().getShareDataSuccess(t.getData());
                }
            }
        });
    }
}
