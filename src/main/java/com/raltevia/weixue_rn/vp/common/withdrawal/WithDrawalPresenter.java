/*
 * Posts a withdrawal request through UserService and tells the view when the call succeeds.
 */
package com.raltevia.weixue_rn.vp.common.withdrawal;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.HashMap;

class WithDrawalPresenter extends AppPresenter<WithDrawalView> {

    /**
     * 提交提现申请：金额、收款账号、收款人姓名
     */
    public void withDrawal(String amount, String account, String name) {
        // The request parameters are amount, account and name, all taken as the trimmed strings
        // from the form.
        WxMap map = new WxMap().p("amount", amount).p("account", account).p("name", name);
        doHttp(RetrofitClient.createApi(UserService.class).v1UserAccountWithdrawAction(map), new WxNetWorkObserver<HttpModel<HashMap<String, String>>>() {
            @Override
            public void onSuccess(HttpModel<HashMap<String, String>> model) {
                // The view may be gone when the reply arrives, so it is checked first. This
                // observer has no failure handling.
                if (getView() != null) {
                    getView().withDrawalSuccess();
                }
            }
        });
    }
}
