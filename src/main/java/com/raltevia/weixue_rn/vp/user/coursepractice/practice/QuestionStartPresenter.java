/*
 * Loads one practice's detail for the question-start screen and builds that screen's fragment.
 * newInstance puts the practice id and title into the fragment's arguments. getQuestionStart
 * requests the practice by id through PracticeService and, on success, passes the response data to
 * the view's setPracticeDetail. The list hooks inherited from WxListPresenter are given empty
 * bodies.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class QuestionStartPresenter extends WxListPresenter<QuestionStartView> {

    /**
     * Puts both values into a new Bundle under the keys practice_id and title, and attaches it as
     * the arguments before the fragment is returned.
     */
    public static QuestionStartFragment newInstance(String practice_id, String title) {

        Bundle bundle = new Bundle();
        bundle.putString("practice_id", practice_id);
        bundle.putString("title", title);

        QuestionStartFragment fragment = new QuestionStartFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void getQuestionStart(String practice_id){
        WxMap map = new WxMap();
        map.put("practice_id", practice_id);
        // The view is updated only in the success callback, after the request completes, with the
        // payload taken out of the HttpModel wrapper.
        doHttp(RetrofitClient.createApi(PracticeService.class).getQuestionStart(practice_id), new WxNetWorkObserver<HttpModel<HttpPracticeDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpPracticeDetail> httpModel) {
                getView().setPracticeDetail(httpModel.getData());
            }
        });
    }

    /**
     * The list-loading hooks return null or do nothing; this screen loads its data through
     * getQuestionStart.
     */
    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer getSubscriber(boolean isClear) {
        return null;
    }
}
