/*
 * Runs the network calls behind company registration and editing. save registers a new company and
 * makes it current, and update edits the current company and refreshes the cached copies.
 * getCompanyInfo lists the user's companies to show which ones they already administer, and
 * getInfo loads the current organization into the view. Each request goes through doHttp, and
 * results are handled only in onSuccess.
 */
package com.raltevia.weixue_rn.vp.company.register;

import com.raltevia.common.base.BaseApplication;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;

import java.util.List;

public class CompanyRegisterPresenter extends AppPresenter<CompanyRegisterView> {

    public void save(final RegisterModel registerModel) {
        CompanyService service = RetrofitClient.createApi(CompanyService.class);
        // Before the model is sent, the tags are stripped of parent, children and listener, so
        // only their own fields go into the request.
        registerModel.cutTags();
        doHttp(service.registerCompany(registerModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                // On success, other screens are told to refresh. The new organization id from the
                // response is then used to make this company current.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, 2025);
                EventWrapper.post(event);
                String name = wxMapHttpModel.getData().get("organization_id");
                setNowCompany(registerModel, name);
            }
        });
    }

    /**
     * Holds the last company list fetched, and is replaced on every successful getCompanyInfo.
     */
    private List<HttpCompany> data;

    public void getCompanyInfo() {
        CompanyService service = RetrofitClient.createApi(CompanyService.class);
        WxMap map = new WxMap();
        doHttp(service.getCompanyList(map), new WxNetWorkObserver<HttpListModel<HttpCompany>>() {
            @Override
            public void onSuccess(HttpListModel<HttpCompany> httpListModel) {
                data = httpListModel.getData();
                StringBuilder builder = new StringBuilder();
                // Only companies flagged as admin are joined. Example: A (admin), B (not), C
                // (admin) gives "A,C,", and the trailing comma is removed below to give "A,C".
                if (Pub.isListExists(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        if (BoolEnum.isTrue(data.get(i).getIs_admin())) {
                            builder.append(data.get(i).getOrganization_name()).append(",");
                        }
                    }
                }
                // If no company is flagged as admin, the builder stays empty and no message is
                // shown.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                    String content = String.format("系统检测到您的手机号已是%s的管理员,可到对应公司，直接进入管理", builder.toString());
                    if (Pub.isStringExists(content)) {
                        getView().showMessage(content);
                    }
                }
            }
        });
    }

    /**
     * Builds both cached company objects from the submitted model and the id returned by the
     * server, and signals the state change through Config. It then calls toCompanyHomeClear with
     * the application context.
     */
    private void setNowCompany(RegisterModel registerModel, String name) {
        Config.setCompany(new HttpCompany(registerModel, name));
        Config.setCompanyInfo(new HttpCompanyInfo(registerModel, name));
        Config.statueChange();
        WxActivityUtil.toCompanyHomeClear(BaseApplication.getContext());
    }

    public void getInfo() {
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationInfo(), new WxNetWorkObserver<HttpModel<HttpCompanyInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpCompanyInfo> httpModel) {
                getView().setData(httpModel.getData());
            }
        });
    }

    /**
     * Strips the tags the same way save does. On success it updates the cached company and company
     * info only if they exist, notifies other screens and closes the hosting activity.
     */
    public void update(final RegisterModel registerModel) {
        CompanyService service = RetrofitClient.createApi(CompanyService.class);
        registerModel.cutTags();
        doHttp(service.updateCompany(registerModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                if (Config.getCompanyInfo() != null) {
                    Config.getCompanyInfo().update(registerModel);
                }
                if (Config.getCompany() != null) {
                    Config.getCompany().update(registerModel);
                }
                notifyOtherOnRefresh(2018);
                getHoldingActivity().finish();
            }
        });
    }
}
