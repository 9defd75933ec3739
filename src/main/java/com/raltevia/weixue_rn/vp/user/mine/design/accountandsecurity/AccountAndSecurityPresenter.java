/*
 * Sends the screen's account binding requests through UserService and reports back by two routes.
 * The list and unbind results go straight to the view. A bind success is posted as an app-wide
 * event that leads the screen to refresh.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.WechatOauthHelper;
import com.raltevia.weixue_rn.model.httpmodel.HttpOauth;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class AccountAndSecurityPresenter extends AppPresenter<AccountAndSecurityView> {

	/**
	 * The response data goes to setOauthList unchanged, and that method treats null as "nothing
	 * bound".
	 */
	public void getAuthAppList() {
		doHttp(RetrofitClient.createApi(UserService.class).getAuthAppList(), new WxNetWorkObserver<HttpListModel<HttpOauth>>() {
			@Override
			public void onSuccess(HttpListModel<HttpOauth> response) {
				getView().setOauthList(response.getData());
			}
		});
	}

	/**
	 * type is the server platform code. The unionid field is filled from the stored uid.
	 */
	public void bindAuthApp(String type, WechatOauthHelper.PlatInfo platInfo) {
		UserService service = RetrofitClient.createApi(UserService.class);
		WxMap map = new WxMap();
		map.put("type", type);
		map.put("openid", platInfo.getOpenid());
		map.put("unionid", platInfo.getUid());
		map.put("nickname", platInfo.getNickname());
		doHttp(service.bindAuthApp(map), new WxNetWorkObserver<HttpModel<Object>>() {
			@Override
			public void onSuccess(HttpModel<Object> o) {
				// Ask the account screen to reload the bound platforms
				Event event = Event.create(R.id.event_notify_onrefresh);
				event.putParam(Integer.class, Integer.valueOf(2017));
				EventWrapper.post(event);
			}
		});
	}

	/**
	 * super.onSuccess runs its base handling before the view is told to reload.
	 */
	public void unBindAuth (String type){
		doHttp(RetrofitClient.createApi(UserService.class).unBindAuth(type), new WxNetWorkObserver<HttpModel>() {
			@Override
			public void onSuccess(HttpModel httpModel) {
				super.onSuccess(httpModel);
				getView().unBindSuccess();
			}
		});
	}
}
