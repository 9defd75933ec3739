/*
 * Sends a PC login request for a uuid and passes the auth code from the reply to the view.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.Date;

class PCLoginPresenter extends AppPresenter<PCLoginView> {


    /**
     * Posts uuid, the action type, the current time in seconds and organization_id to checkUUID.
     * Only a non-null data map holding a non-empty auth value reaches handleLogin; any other reply
     * is ignored.
     */
    public void loginPc(String uuid, String type, String organization_id) {

        Date date = new Date(System.currentTimeMillis());

        WxMap wxMap = new WxMap();
        wxMap.put("uuid", uuid);
        wxMap.put("action", type);
        wxMap.put("timestamp", String.valueOf(getSecondTimestampTwo(date)));
        wxMap.put("organization_id", organization_id);

        doHttp(RetrofitClient.createApi(ApiService.class).checkUUID(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> o) {
                WxMap data = o.getData();
                if (null != data) {
                    String login = data.get("auth");
                    if (Pub.isStringNotEmpty(login)) {
                        getView().handleLogin(login);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Returns whole seconds since the epoch, or 0 for a null date. For example, 12,345,678 ms
     * becomes 12345, which passes through a String before Integer.valueOf parses it.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);

    }
}
