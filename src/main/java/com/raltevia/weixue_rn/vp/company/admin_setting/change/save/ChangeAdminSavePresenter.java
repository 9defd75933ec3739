/*
 * Sends the chosen member to the server as the new primary administrator. An empty or null
 * selection stops at a toast before any network call. Otherwise one request goes out, and the
 * screen leaves only after a response that carries data arrives while the view is still attached.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change.save;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class ChangeAdminSavePresenter extends AppPresenter<ChangeAdminSaveView> {

    public void save(List<HttpContacts> list) {
        // Covers both null and empty, since the activity passes its field unchanged before any
        // pick.
        if (!Pub.isListExists(list))
        {
            ToastTool.showShort(MainApplication.getContext(), "请先选择人员");
            return;
        }
        WxMap wxMap = new WxMap();
        // Only the first entry's customer id is sent; the picker runs in single-select mode, so
        // that is normally the only one.
        wxMap.put("admin_customer_id", list.get(0).getCustomer_id());
        RetrofitClient.createApi(CompanyService.class).saveAdminGroupInfo(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<Object>>(){
            @Override
            public void onNext(HttpModel<Object> httpPostModelHttpPostModel) {
                // The base observer handles the response first.
                super.onNext(httpPostModelHttpPostModel);
                // All three checks must pass; a detached view, a null response or null data shows
                // nothing and stays on the screen.
                if (null != getView() && null != httpPostModelHttpPostModel && null != httpPostModelHttpPostModel.getData())
                {
                    ToastTool.showShort(MainApplication.getContext(),"主管理员更换成功");
                    // Navigates through the holding activity after the success toast.
                    WxActivityUtil.toHomeClear(getHoldingActivity());
                }
            }
        });
    }
}
