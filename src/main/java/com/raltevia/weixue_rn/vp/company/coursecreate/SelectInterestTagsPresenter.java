/*
 * Issues the two network requests behind the interest-tag screen. getTree fetches the type "4" tag
 * tree and hands its tags to the view. saveUserTags posts the chosen tags and, on success, tells
 * the view to move on through nextStep.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpData;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagView;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserTags;

public class SelectInterestTagsPresenter extends AppPresenter<SelectCourseTagView> {

	public void getTree() {
		WxMap params = new WxMap();
		params.put("type", "4");
		doHttp(RetrofitClient.createApi(ApiService.class)
				.getTreeTags(params), new WxNetWorkObserver<HttpModel<HttpData>>() {
			@Override
			public void onSuccess(HttpModel<HttpData> mModel) {
				// The response's tags are the top-level categories; each one's children are the
				// selectable tags, and the key passed is "0".
				getView().setTagList("0", mModel.getData()
						.getTags());
			}
		});

	}

	public void saveUserTags(UserTags tags) {
		UserService mApi = RetrofitClient.createApi(UserService.class);
		tags.cut();
		doHttp(mApi.saveTages(tags), new WxNetWorkObserver<HttpModel<WxMap>>() {
			@Override
			public void onSuccess(HttpModel<WxMap> t) {
				// The base observer's success handling runs before nextStep.
				super.onSuccess(t);
				// The screen may be gone by the time the response arrives; the null check skips
				// nextStep in that case.
				if (getView() != null) {
					getView().nextStep();
				}
			}
		});
	}
}
