/*
 * Backs the group chat screen with three network calls made through doHttpNoLoading: the circle
 * detail lookup, the user-sign request, and saving a chat message. Its arguments give it learn_id
 * and an optional circle detail, and a detail that is present skips the lookup. The user sign and
 * IM user id are cached in fields, so later refreshes do not request them again. Each callback
 * that reports to the view checks getView() for null first, so a response that arrives with no
 * view attached is dropped.
 */
package com.raltevia.weixue_rn.vp.learncircle.imgroup;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class GroupChatPresenter extends AppPresenter<GroupChatView> {

    String learn_id;
    private String user_sign;
    private String imUserId;
    HttpLCDetail lcDetail;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // These are the keys GroupChatFragment.newInstance writes; the detail may be null, which
        // makes getLearnCircleInfo fetch it by learn_id.
        learn_id = bundle.getString("learn_id");
        lcDetail = (HttpLCDetail) bundle.getSerializable("HttpLCDetail");
    }

    public void getLearnCircleInfo() {
        if (lcDetail != null) {
            if (getView() != null)
                getView().setLCDetail(lcDetail);
            return;
        }
        // Only learn_id is sent; the response data goes to the view as it is.
        WxMap param = new WxMap();
        param.put("learn_id", learn_id);
        LearnCircleService service = RetrofitClient.createApi(LearnCircleService.class);
        doHttpNoLoading(service.getLearnCircleInfo(param), new WxNetWorkObserver<HttpModel<HttpLCDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpLCDetail> model) {
                super.onSuccess(model);
                if (getView() != null)
                    getView().setLCDetail(model.getData());
            }

            @Override
            public void onError(Throwable e) {
                // Nothing reaches the view on error, so setLCDetail is not called and the chat
                // input keeps no send handler.
                super.onError(e);
            }
        });
    }

    private void loginIm() {
    }

    /**
     * No request once both are held; the IM user id is "im_online_" + customer_id.
     */
    public void getUserSign() {
        if (Pub.isStringNotEmpty(imUserId) && Pub.isStringNotEmpty(user_sign)) {
            return;
        }
        doHttpNoLoading(RetrofitClient.createApi(UserService.class).getUserSign(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // Both values are read from the response map, which must hold "user_sign" and
                // "customer_id".
                user_sign = model.getData().get("user_sign");
                // Example: a customer_id of "1024" gives the IM user id "im_online_1024".
                imUserId = String.format("%s%s", "im_online_", model.getData().get("customer_id"));
                loginIm();
            }
        });
    }

    /**
     * The chat's circle, with the group its messages go to.
     */
    public void initUserInfo() {
        getLearnCircleInfo();
    }

    /**
     * Wraps the message as the meta of an ImSaveData and posts it to saveImData; the caller's
     * observer decides what happens with the result.
     */
    public void send2Server(ImData data, WxNetWorkObserver<HttpModel<WxMap>> wxNetWorkObserver) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        ImSaveData imData = new ImSaveData();
        imData.setMeta(data);
        doHttpNoLoading(service.saveImData(imData), wxNetWorkObserver);
    }

    /**
     * 把聊天内容保存到webservice; once saved, the view shows it.
     */
    public void send2Server(ImData data) {
        // The callback captures the data argument, so the view is shown the object that was sent,
        // not anything the server returns.
        send2Server(data, new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                if (getView() != null)
                    getView().setData(data);
            }
        });
    }
}
