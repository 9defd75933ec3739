/*
 * Talks to the feedback API for the feedback screen. getQuestion fetches the question list and
 * passes it to the view. saveFeedBack posts the chosen question, the description, device details
 * and image URLs, then closes the screen on success. Both calls go through doHttpGoError with a
 * WxNetWorkObserver and check for a detached view before touching it.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest;

import android.os.Build;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.AppTool;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionModel;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpQuestionOutModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class SuggestPresenter extends AppPresenter<SuggestView> {

    /**
     * Sends an empty parameter map. A null response, null data or a detached view drops the
     * result, so the list stays as it was.
     */
    public void getQuestion() {
        WxMap wxMap = new WxMap();
        doHttpGoError(RetrofitClient.createApi(ApiService.class).getQuestionList(wxMap), new WxNetWorkObserver<HttpModel<HttpQuestionOutModel>>() {
            @Override
            public void onSuccess(HttpModel<HttpQuestionOutModel> outModelHttpModel) {
                super.onSuccess(outModelHttpModel);
                if (getView() == null||outModelHttpModel==null||outModelHttpModel.getData() == null){
                    return;
                }
                List<HttpQuestionModel> question = outModelHttpModel.getData().getQuestion_list();
                getView().setQuestionList(question);
            }
        });
    }

    public void saveFeedBack(String questionId, String content,List<String> url) {
        String BRAND = Build.BRAND;//获得手机品牌
        String MODEL = Build.MODEL;//获得手机型号
        String RELEASE = Build.VERSION.RELEASE;// 获得手机的系统版本

        // Brand and model are joined with no separator, e.g. brand "Ab" and model "C9" give
        // "AbC9"; an empty part is left out.
        StringBuffer stringBuffer = new StringBuffer();//拼接手机型号
        if (!TextUtils.isEmpty(BRAND)) stringBuffer.append(BRAND);
        if (!TextUtils.isEmpty(MODEL)) stringBuffer.append(MODEL);

        WxMap wxMap = new WxMap();
        String versionName = AppTool.getVersionName(getHoldingActivity());//获得app version;

        wxMap.put("question", questionId);
        wxMap.put("content", content);
        wxMap.put("model", stringBuffer.toString());
        wxMap.put("os_ver", RELEASE);
        wxMap.put("app_ver", versionName);
        // All URLs are packed into the single images[0] value. For [a, b, c] the loop builds
        // "a&images[1]=b&images[2]=c", and only that key goes into the map. With no URLs the
        // images key is left out.
        if (Pub.isListExists(url)){
            String url1 = "";
            for (int i = 0; i < url.size(); i++) {
                if (i == 0){
                    url1 += url.get(0);
                } else {
                    url1 += "&"+String.format("images[%s]",i)+"="+url.get(i);
                }
            }

            wxMap.put(String.format("images[%s]",0), url1);
        }
        doHttpGoError(RetrofitClient.createApi(ApiService.class).saveFeedBack(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {
                super.onSuccess(objectHttpModel);
                // On success a toast is shown and the holding activity finishes; a detached view
                // skips both.
                if (getView() == null){
                    return;
                }
                getView().showToast("提交成功");
                getHoldingActivity().finish();
            }
        });
    }
}
