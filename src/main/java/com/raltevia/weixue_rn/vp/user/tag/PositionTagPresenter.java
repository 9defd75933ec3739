/*
 * Runs the two requests behind PositionTagActivity, fetching the user info and saving a UserTags
 * set, and reports each result back to the view.
 */
package com.raltevia.weixue_rn.vp.user.tag;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;

public class PositionTagPresenter extends AppPresenter<PositionTagView> {



    public void getUserInfo() {
        ApiService api = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        // The request always carries is_all set to "1"; on success only the data object reaches
        // the view.
        map.put("is_all","1");
        doHttp(api.getUserInfo(map), new WxNetWorkObserver<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> user) {
                getView().setUserMessageInfo(user.getData());
            }
        });
    }

    public void saveUserTags(final UserTags userTags) {
        UserService api = RetrofitClient.createApi(UserService.class);
        // The tags are passed through cut() before the request is built.
        userTags.cut();
        doHttp(api.saveTages(userTags), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> baseModel) {
                super.onSuccess(baseModel);
                // A type that Pub.getInt reads as 2, which is the value PositionTagActivity always
                // sends, also posts an event_notify_onrefresh event carrying the Integer 2030
                // before saveSuccess closes the view.
                if (Pub.getInt(userTags.getType()) == 2) {
                    Event event = Event.create(R.id.event_notify_onrefresh);
                    event.putParam(Integer.class, 2030);
                    EventWrapper.post(event);
                }
                getView().saveSuccess();
            }
        });
    }
}
