/*
 * Pages through the answers to a single question for ItemPracticeFragment. handleArguments picks
 * up the question id, setMap adds it to each request, and getObservable calls the
 * practice-response endpoint. The observer passes each page and the overall total to the view. The
 * static factory packs the arguments that both this presenter and the fragment read.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.itemdetails;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ItemPracticePresenter extends WxListPresenter<ItemPracticeView> {

    /**
     * Stays an empty string if the arguments lack "question_id", and is then sent as that empty
     * value.
     */
    String questionId = "";

    public static ItemPracticeFragment newInstance(String courseId, String questionId, HttpQuestion httpQuestion){
        Bundle bundle = new Bundle();
        bundle.putString("question_id",questionId);
        // The whole question is stored as a Serializable, and the fragment reads it back for its
        // header.
        bundle.putSerializable("description", httpQuestion);
        bundle.putString("course_id", courseId);
        ItemPracticeFragment itemPracticeFragment = new ItemPracticeFragment();
        itemPracticeFragment.setArguments(bundle);
        return itemPracticeFragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        if (bundle != null && bundle.containsKey("question_id")) {
            questionId = bundle.getString("question_id");
        }
    }

    @Override
    protected HttpPackage getListHttpPackage(boolean isRefresher) {
        HttpPackage httpPackage = super.getListHttpPackage(isRefresher);
        // Requests for this list do not show the loading view.
        httpPackage.setCanShowLoadingView(false);
        return httpPackage;
    }

    @Override
    protected Observer<HttpPageModel<HttpResponse>> getSubscriber(final boolean isRefresher) {
        return new WxNetWorkObserver<HttpPageModel<HttpResponse>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpResponse> response) {
                super.onSuccess(response);
                // isRefresher tells setList whether this page came from a refresh or from loading
                // more.
                getView().setList(response.getData().getData(), isRefresher);
                // The total comes from the page model rather than the page length, so the header
                // shows the overall count.
                getView().setTotalNum(response.getData().getTotal());
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(PracticeService.class).getPracticeResponse(map);
    }

    @Override
    protected void setMap(WxMap params) {
        // The question id is the only parameter this presenter adds to each request.
        params.put("question_id", questionId);
    }
}
