/*
 * Sends the password change to UserService's changePassword endpoint through the inherited doHttp
 * and reports success back to the attached view. It also supplies the factory that creates
 * ChangePassWordFragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changepsw;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class ChangePassWordPresenter extends AppPresenter<ChangePassWordView> {
    public static ChangePassWordFragment newInstance() {
        // The fragment gets an empty Bundle, and the shown fragment code reads nothing from it.
        Bundle args = new Bundle();
        ChangePassWordFragment fragment = new ChangePassWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void changePassword(String phone, String newPassword, String verfifyCode) {
        WxMap map = new WxMap();
        map.put("mobile", phone);
        map.put("code", verfifyCode);
        map.put("password", newPassword);
        doHttp(RetrofitClient.createApi(UserService.class).changePassword(map), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> baseModel) {
                // The view can be detached by the time the response arrives, so success is
                // forwarded only while a view is attached; no failure callback is overridden here.
                if (getView() != null) {
                    getView().changeSuccess();
                }
            }
        });
    }
}
