/*
 * Sends the two phone-change requests through UserService and reports success to whichever
 * ChangePhoneView it serves; it also builds the fragment for the second step. checkCode posts the
 * mobile and code under the keys "mobile" and "code", while modifyPhone posts them under "phone"
 * and "code", so the two keys differ. Only the success callbacks are overridden, and other
 * outcomes are left to WxNetWorkObserver.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class ChangePhonePresenter extends AppPresenter<ChangePhoneView> {
    //返回绑定新手机号的fragment
    public static BindPhoneFragment newInstance() {
        // An empty argument bundle is attached; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        BindPhoneFragment changePhoneFragment = new BindPhoneFragment();
        changePhoneFragment.setArguments(bundle);
        return changePhoneFragment;
    }

    public void modifyPhone(String mobile, String code) {
        WxMap params = new WxMap();
        params.put("phone", mobile);
        params.put("code", code);

        doHttp(RetrofitClient.createApi(UserService.class).modifyPhone(params),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel wxHttpResponse) {
                        super.onSuccess(wxHttpResponse);
                        //发送事件
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, 2034);
                        event.putParam(String.class, mobile);
                        EventWrapper.post(event);
                        // The cached customer is updated only when one is present, so later reads
                        // of Config.getCurrCustomer().getMobile() return the new number.
                        if (Config.getCurrCustomer() != null) {
                            Config.getCurrCustomer().setMobile(mobile);
                        }
                        getView().modifySuccess();
                    }
                });

    }

    public void checkCode(String mobile, String code) {
        final WxMap wxMap = new WxMap();
        wxMap.put("mobile", mobile);
        wxMap.put("code", code);

        doHttp(RetrofitClient.createApi(UserService.class).checkCode(wxMap),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel wxHttpResponse) {
                        super.onSuccess(wxHttpResponse);
                        getView().checkCodeSuccess();
                    }
                });
    }
}
