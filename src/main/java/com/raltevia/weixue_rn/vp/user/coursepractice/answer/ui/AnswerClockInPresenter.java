/*
 * Runs the two network calls behind the answer screen through PracticeService: saving the filled
 * model and fetching an existing response. Results reach the screen only while a view is attached.
 * A successful save broadcasts refresh code 3029 to other screens and closes the activity, and
 * setData keeps just the response id.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer.ui;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpAnswerDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.user.improvement.complete.LandingImprovementModel;

public class AnswerClockInPresenter extends AppPresenter<AnswerClockInView> {
    private String responseId;

    public void saveAnswer(LandingImprovementModel model) {
        // A null model sends nothing.
        if (model == null) {
            return;
        }
        RetrofitClient.createApi(PracticeService.class).saveAnswer(model).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // The notification is sent before finish, and both are skipped when the view
                    // is already detached.
                    notifyOtherOnRefresh(3029);
                    if (getHoldingActivity()!=null){
                        getHoldingActivity().finish();
                    }

                }
            }


        });
    }

    public void getDetail(String fuDaId) {
        RetrofitClient.createApi(PracticeService.class).getResponseDetail(fuDaId).subscribe(new WxNetWorkObserver2<HttpModel<HttpAnswerDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpAnswerDetail> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setDetail(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the observer's default handling; the view receives nothing.
                super.onError(e);

            }
        });
    }

    public void setData(String responseId, String practiceId,  String questionId) {
        this.responseId = responseId;

    }
}
