/*
 * Runs login by phone or by third-party platform and then routes the user. Both paths store a
 * token through loginSuccess, which fetches the full user record, then the company list, and
 * finally lets doAllReqOk choose the next screen: company registration when no company is set,
 * otherwise home. The user and company steps move on even when their request fails, so the chain
 * ends in doAllReqOk on either outcome. The token, user and current company are kept in Config and
 * shared with the rest of the app.
 */
package com.raltevia.weixue_rn.vp.user.usrlogin;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.WechatOauthHelper;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.PushService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.vp.user.BindPhonePresenter;
import com.raltevia.weixue_rn.vp.user.UserParams;

import io.reactivex.Observable;

import java.util.HashMap;

public class UserLoginPresenter extends AppPresenter<UserLoginView> {
    /**
     * Sent as is_all on the user request after either kind of login.
     */
    private static final String selectAll = "1";

    public void userTelLogin(UserParams userParams) {
        // mobile, code and password are sent together, and the data map of the response must hold
        // the token.
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("mobile", userParams.getMobile());
        map.put("code", userParams.getCode());
        map.put("password", userParams.getPassword());
        doHttp(apiService.userTelLogin(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                WxMap wxMap = httpModel.getData();
                loginSuccess(wxMap.get("token"));
            }
        });
    }

    public void loginSuccess(String token) {
        // Phone login also clears the shown-company flag; the token is stored before getUserInfo
        // starts the next request.
        Config.clearHasShowCompany();
        Config.setToken(token);
        Config.statueChange();
        getUserInfo(selectAll);
    }

    public void loginSuccess(String token,String type) {
        // This overload differs from the one above in two ways: it keeps the shown-company flag,
        // and it passes the platform type on to Config.setUser.
        Config.setToken(token);
        Config.statueChange();
        getUserInfo(selectAll,type);
    }

    private void getUserInfo(String is_all,final String type) {
        getView().showToast("登录成功 ,验证个人信息中...");
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("is_all", is_all);
        doHttp(apiService.getUserInfo(map), new WxNetWorkObserver<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> userHttpModel) {
                // On success, the mobile and user are stored and push is initialised before the
                // company step; on failure, the company step still runs and the stored user is
                // left unchanged.
                Config.setTempMobile(userHttpModel.getData().getMobile());
                Config.setUser(userHttpModel.getData(),type);
                PushService.init();
                getCompanyInfo();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getCompanyInfo();
            }
        });
    }

    private void getUserInfo(String is_all) {
        // Phone login passes an empty type to Config.setUser.
        getUserInfo(is_all,"");
    }

    private void getCompanyInfo() {
        // A company already held in Config skips the request and goes straight to routing.
        if (Config.getCompany() != null) {
            doAllReqOk();
            return;
        }
        if (getView() != null){
            getView().showToast("验证企业信息中...");
        }

        WxMap map = new WxMap();
        CompanyService apiService = RetrofitClient.createApi(CompanyService.class);
        Observable observable = apiService.getCompanyList(map);
        doHttp(observable, new WxNetWorkObserver<HttpListModel<HttpCompany>>() {
            @Override
            public void onSuccess(HttpListModel<HttpCompany> companyListModel) {
                // The first company whose current flag is "Y" is picked, otherwise the first in
                // the list; for example, flags N, Y, N pick the second. An empty or missing list
                // stores null, which sends doAllReqOk to company registration.
                HttpCompany user = null;
                if (Pub.isListExists(companyListModel.getData())) {
                    user = companyListModel.getData().get(0);
                    for (int i = 0; i < companyListModel.getData().size(); i++) {
                        HttpCompany model = companyListModel.getData().get(i);
                        // getCurrent must not be null for any company checked before a match, or
                        // equals throws.
                        if (model.getCurrent().equals("Y")) {
                            //默认公司
                            user = model;
                            Config.setCompany(model);
                            break;
                        }
                    }
                }
                Config.setCompany(user);
                //有公司跳转到公司界面
                if (Config.isCompany()) {
                    // When Config reports a company, home is opened here, and doAllReqOk still
                    // runs afterwards to route and send the view events.
                    WxActivityUtil.toHomeClear(getHoldingActivity());
                }
                doAllReqOk();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                doAllReqOk();
            }
        });
    }

    private void doAllReqOk() {
        // Routing follows the stored company: none opens company registration; otherwise home
        // opens, and event 1003 is sent when the user is missing or has no interests. Event 1004
        // goes to any attached view in both cases.
        if (Config.getCompany() == null) {
            //没有公司去公司注册页
            ActivityChangeUtil.toNextActivity(getHoldingActivity(), CompanyRegisterActivity.class);
        } else {
            WxActivityUtil.toHomeClear(getHoldingActivity());
            if ((Config.getUser() == null || !Pub.isListExists(Config.getUser().getInterest())) && getView() != null)  {
                getView().event(1003);
            }
        }
        if (getView() != null)  {
            getView().event(1004);
        }
    }


    /**
     *
     * @param platType 平台类型
     * @param platInfo 平台用户信息
     */
    public void platLogin(final String platType, WechatOauthHelper.PlatInfo platInfo) {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);


        // Six fields come from the platform profile, with the platform uid sent as unionid; the
        // map goes through formatMap before the request.
        HashMap<String,String> map = new HashMap<>(16);
        map.put("type",platType);//平台类型
        map.put("openid",platInfo.getOpenid());//平台用户openid
        map.put("unionid",platInfo.getUid());//平台用户unionid
        map.put("avatar",platInfo.getHeadimgurl());//平台用户头像
        map.put("nickname",platInfo.getNickname());//平台用户昵称
        map.put("sex",platInfo.getSex());//平台用户性别
        doHttp(apiService.platLogin(formatMap(map)), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {

                WxMap data= model.getData();
                String customer_id =data.get("customer_id");
                String token =data.get("token");
                String oauth_id =data.get("oauth_id");
                // Login finishes only when BoolEnum reads customer_id as true and a token is
                // present; otherwise the bind-phone fragment is added to fragment_container with
                // the returned oauth_id.
                if (BoolEnum.isTrue(customer_id) && Pub.isStringExists(token)) {
                    loginSuccess(token,platType);
                } else {
                    getFragmentManagerDelegate().addFragment(R.id.fragment_container, BindPhonePresenter.newInstance(oauth_id));
                }
            }
        });
    }
}
