/*
 * Submits an implementation report. handleArguments stores the ic_id from the bundle built by
 * ImplementationActivity.show, and saveStage stamps it onto the model before posting it through
 * UserService. On success, if the view is still attached, it posts refresh event 3027 to other
 * screens, shows a toast and closes the holding activity.
 */
package com.raltevia.weixue_rn.vp.user.improvement.situation;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.user.improvement.complete.LandingImprovementModel;

import io.reactivex.Observable;

public class ImplementationPresenter extends AppPresenter<ImplementationView> {
    private String ic_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        ic_id = getParamsString("ic_id");
    }

    public void saveStage(LandingImprovementModel model) {
        model.setIc_id(ic_id);
        Observable observable = RetrofitClient.createApi(UserService.class).saveStage(model);
        doHttp(observable, new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                // A detached view ends the callback before the event, the toast or the finish.
                if (getView() == null) {
                    return;
                }
                notifyOtherOnRefresh(3027);
                getView().showToast("提交成功");
                getHoldingActivity().finish();
            }
        });
    }
}
