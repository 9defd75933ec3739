/*
 * Loads and saves the current user's profile and tags through Retrofit services. Each request goes
 * to doHttp with an observer whose onSuccess runs the follow-up step. getUserInfo asks with is_all
 * set to "1" and hands the returned User to the view. saveUserInfo, on success, copies the
 * submitted fields into the cached user in Config, posts refresh notices and then tells the view.
 * saveUserTags calls cut() on the tags, sends them, and posts refresh notices only when the tag
 * type reads as 2.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;

public class DesignUserMessagePresenter extends AppPresenter<DesignUserMessageView> {
    public void getUserInfo() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap paramMap = new WxMap();
        paramMap.put("is_all", "1");
        doHttp(apiService.getUserInfo(paramMap), new WxNetWorkObserver<HttpModel<User>>() {

            @Override
            public void onSuccess(HttpModel<User> userHttpModel) {
                getView().setUserMessageInfo(userHttpModel.getData());
            }
        });
    }

    public void saveUserInfo(final UserParams params) {
        UserService userService = RetrofitClient.createApi(UserService.class);
        doHttp(userService.saveUserInfo(params.toMap()), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                // The local cache is updated from the params that were sent, not from the response
                // body.
                setUserInfo(params);
                Event event = Event.create(R.id.event_notify_onrefresh);
                // The refresh event carries the Integer 2016, and notifyOtherOnRefresh then gets
                // 3037; both codes are passed on as given.
                event.putParam(Integer.class, 2016);
                EventWrapper.post(event);
                notifyOtherOnRefresh(3037);
                // The view may have gone by the time the response arrives, so it is told of
                // success only if it is still present.
                if (getView() != null)
                    getView().saveUserInfoSuccess();
            }
        });
    }

    public void saveUserTags(final UserTags tags) {
        UserService userService = RetrofitClient.createApi(UserService.class);
        // cut() is invoked on the caller's own tags object before the request is built.
        tags.cut();
        doHttp(userService.saveTages(tags), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                // Pub.getInt turns the string type into an int. Only type 2 posts the refresh
                // event with 2030 and the notice with 3038; other types stop after the base
                // onSuccess.
                if (Pub.getInt(tags.getType()) == 2) {
                    Event event = Event.create(R.id.event_notify_onrefresh);
                    event.putParam(Integer.class, 2030);
                    EventWrapper.post(event);
                    notifyOtherOnRefresh(3038);
                }
            }
        });
    }

    /**
     * With no cached customer, a new User holding only the nickname is stored. Birthday and sex
     * are written only when a cached customer already exists.
     */
    private void setUserInfo(UserParams params) {
        if (Config.getCurrCustomer() == null) {
            User currCustomer = new User();
            currCustomer.setNickname(params.getNickname());
            Config.setUser(currCustomer);
        } else {
            Config.getCurrCustomer().setNickname(params.getNickname());
            Config.getCurrCustomer().setBirthday(params.getBirthday());
            Config.getCurrCustomer().setSex(params.getSex());
        }
    }
}
