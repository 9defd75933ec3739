/*
 * Presenter for the practice detail list. It builds the detail fragment around a serialized
 * practice, prepares the question list, possibly expanding one question, and sends the view-count
 * request when a row opens. The list callbacks inherited from the base presenter return null or do
 * nothing, because the fragment gets its data from its arguments.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class PracticeDetailPresenter extends WxListPresenter<PracticeDetailView> {
    /**
     * The request is sent only to record the view; a successful reply is ignored.
     */
    public void addPv(String responseId) {
        doHttp(RetrofitClient.createApi(PracticeService.class).addPv(responseId), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {

            }
        });
    }

    public static PracticeDetailFragment newInstance(HttpPracticeDetail praccticeData) {
        Bundle args = new Bundle();
        // The key must match the one PracticeDetailFragment.getParamsFromBundle reads, or the
        // fragment gets no detail.
        args.putSerializable("HttpQuestion", praccticeData);
        PracticeDetailFragment fragment = new PracticeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a question id, question must not be null because it is looped over; each object's flag
     * is reset and then set only on a match, changing the caller's objects.
     */
    public List<HttpQuestion> getQuestionList(List<HttpQuestion> question, String question_id) {
        List<HttpQuestion> questionList = new ArrayList<>();
        if (Pub.isStringExists(question_id)) {
            for (HttpQuestion q : question) {
                q.setShowDetailMessage(false);
                // Ids are compared as numbers, so for ids "3" and "5" and question_id "5" only the
                // second question is expanded.
                if (Pub.getInt(q.getQuestion_id()) == Pub.getInt(question_id)) {
                    q.setShowDetailMessage(true);
                }
                questionList.add(q);
            }
        } else {
            // Without a question id the questions are copied as they are, keeping whatever flags
            // they already hold.
            questionList.addAll(question);
        }
        return questionList;
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer getSubscriber(boolean reset) {
        return null;
    }
}
