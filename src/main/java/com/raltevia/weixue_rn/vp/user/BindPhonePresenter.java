/*
 * Sends the phone-binding request and decides where the user goes afterwards. bindPhone builds a
 * WxMap of mobile, code, password and oauth_id and calls the bindPhone API through doHttp. On
 * success it reads customer_id and token from the response data. newInstance builds a
 * BindPhoneFragment carrying its oauth_id argument.
 */
package com.raltevia.weixue_rn.vp.user;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class BindPhonePresenter extends AppPresenter<BindPhoneView> {

    /**
     * Stores oauthId under the same key that BindPhoneFragment.getParams reads, so the two keys
     * must stay in step.
     */
    public static BindPhoneFragment newInstance(String oauthId){
        Bundle bundle = new Bundle();
        bundle.putString("oauth_id", oauthId);
        BindPhoneFragment bindPhoneFragment = new BindPhoneFragment();
        bindPhoneFragment.setArguments(bundle);
        return bindPhoneFragment;
    }

    public void bindPhone(UserParams userParams) {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("mobile", userParams.getMobile());
        map.put("code", userParams.getCode());
        map.put("password", userParams.getPassword());
        map.put("oauth_id", userParams.getOauth_id());
        doHttp(apiService.bindPhone(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                WxMap wxMap = model.getData();
                String customerId = wxMap.get("customer_id");
                String token = wxMap.get("token");
                // The bind counts as failed when customer_id fails the BoolEnum check or the token
                // is missing. Only then is a toast shown, and only while a view is attached.
                if (!BoolEnum.isTrue(customerId) || !Pub.isStringExists(token)) {
                    if (getView() != null){
                        getView().showToast("登录失败");
                    }
                }else if (getHoldingActivity() instanceof UserLoginActivity){
                    ((UserLoginActivity) getHoldingActivity()).loginSuccess(token);
                }else {
                    // Outside UserLoginActivity, the holding activity is closed after
                    // Config.setUser.
                    Config.setUser(Config.user);
                    getHoldingActivity().finish();
                }
            }
        });
    }

}
