/*
 * Checks with the server whether the signed-in user's organization may add members, and turns the
 * returned status into a decision. loadAddUserAuth posts the organization id through
 * CompanyService.addAuth via doHttp. A caller's observer can pass the response to addAuth, which
 * shows a toast or an upgrade dialog on the holding activity for blocking statuses and returns
 * true only when the caller may continue.
 */
package com.raltevia.weixue_rn.vp.common.course;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppVpPresenter;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;

import java.util.Map;

public class CourseVPresenter extends AppVpPresenter<CourseVView> {
    public CourseVPresenter() {
    }

    public void loadAddUserAuth() {
        // Sends the request with an observer tied to this presenter's view and an empty success
        // handler, so the response is not acted on here.
        loadAddUserAuth(new BaseNetWorkObserver<HttpModel<Map<String, String>>>() {
            @Override
            protected BaseView getAttachedView() {
                return getView();
            }

            @Override
            public void onSuccess(HttpModel<Map<String, String>> mapHttpModel) {
            }
        });
    }

    public void loadAddUserAuth(BaseNetWorkObserver<HttpModel<Map<String, String>>> observer) {
        CompanyService service = RetrofitClient.createApi(CompanyService.class);
        WxMap params = new WxMap();
        // organization_id is read from Config at call time, so it reflects whoever is signed in
        // when the request is made.
        params.p("organization_id", Config.getUserOrganization_id());

        doHttp(service.addAuth(params), observer);
    }

    /**
     * status: "0" 无新增权限，"2" 套餐额度已满，"3" 套餐已过期
     */
    public boolean addAuth(HttpModel<Map<String, String>> mapHttpModel) {
        // getData() must be non-null. A missing status key yields null, which matches no branch
        // and so returns true.
        String status = mapHttpModel.getData().get("status");
        String text = "";
        String confirmText = "";
        if (TextUtils.equals("0", status)) {
            ToastTool.showLongToast(getHoldingActivity(), "您无新增权限");
            return false;
        } else if (TextUtils.equals("2", status)) {
            text = "企业套餐使用额度已满(员工数量)，请升级套餐";
            confirmText = "升级套餐";
        } else if (TextUtils.equals("3", status)) {
            text = "企业套餐已过期，请先续费";
            confirmText = "立马续费";
        } else {
            return true;
        }
        // Only statuses 2 and 3 get here, and both set text, so a confirm dialog opens whose sure
        // button leads to CapacityUpgradeFragment; false tells the caller to stop.
        if (!TextUtils.isEmpty(text)) {
            DialogModel model = new DialogModel(text)
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CapacityUpgradeFragment.class);
                        }
                    })
                    .setSureText(confirmText)
                    .setCancelText("取消");
            DialogUtils.showDialog(getHoldingActivity(), model);
            return false;
        } else {
            return true;
        }
    }

}
