/*
 * Sends the registration or password-reset request built from the activity's trimmed inputs and
 * reacts to its outcome. Each method packs mobile, code and password into a WxMap and passes the
 * service call to doHttpGoError with an observer. On success they show a toast and close the
 * holding activity, but only while a view is still attached.
 */
package com.raltevia.weixue_rn.vp.user.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class RegisterPresenter extends AppPresenter<RegisterView> {


    public void register(String phone,String password,String validcode) {
        WxMap wxMap = new WxMap();
        wxMap.put("mobile",phone);
        wxMap.put("password",password);
        wxMap.put("code",validcode);
        doHttpGoError(RetrofitClient.createApi(ApiService.class).register(wxMap),new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                super.onSuccess(model);
                // Returns early if the view detached while the request ran, so no toast or finish
                // reaches a screen that is gone.
                if (null == getView())
                    return;
                getView().showToast("注册成功");
                if (model != null) {
                    // The screen closes with RESULT_OK and a "token" extra only when the response
                    // carries a non-empty token; otherwise it stays open after the toast.
                    String token = model.getData().get("token");
                    if (!TextUtils.isEmpty(token)){
                        Intent intent = new Intent();
                        intent.putExtra("token",token);
                        getHoldingActivity().setResult(Activity.RESULT_OK,intent);
                        getHoldingActivity().finish();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    public void resetPassword(String phone,String password,String validcode) {
        WxMap wxMap = new WxMap();
        wxMap.put("mobile",phone);
        wxMap.put("code",validcode);
        wxMap.put("password",password);
        // Unlike register, no result is set before finishing, which matches showAlterPassword
        // starting the screen with plain startActivity.
        doHttpGoError(RetrofitClient.createApi(UserService.class).changePassword(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                if (null != getView()) {
                    getView().showToast("密码重置成功");
                    getHoldingActivity().finish();
                }
            }
        });
    }
}
