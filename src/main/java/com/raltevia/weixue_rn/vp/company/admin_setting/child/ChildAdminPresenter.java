/*
 * Loads sub-administrator groups for the list base class and turns each group's raw fields into
 * the display texts the activity shows. The base class asks for the query parameters, the request
 * observable and the observer. The observer mutates the returned items in place and then passes
 * that same list to the view, together with the load-more flag.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.child;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ChildAdminPresenter extends WxListQuickPresenter<ChildAdminView> {
    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isReload) {
        // The flags are captured, so each request's result goes to the view as a refresh or an
        // append, depending on how it was started.
        return new WxNetWorkObserver<HttpListModel<HttpAdminGroup>>() {
            @Override
            public void onSuccess(HttpListModel<HttpAdminGroup> listModelHttpListModel) {
                super.onSuccess(listModelHttpListModel);
                if (null != getView()) {

                    List<HttpAdminGroup> list0 = null;
                    // The text fields are filled only when the response holds a non-empty list;
                    // the view still receives that list either way.
                    if (null != listModelHttpListModel && Pub.isListExists(listModelHttpListModel.getData()))
                    {
                        list0 = listModelHttpListModel.getData();

                        for (int i = 0; i < list0.size(); i++)
                        {
                            // TextUtils.equals treats null as unequal, so only the exact value "0"
                            // gives the whole-company text; null or any other value gives the
                            // department-and-subordinates text.
                            if (TextUtils.equals("0", list0.get(i).getDomain()))
                            {
                                list0.get(i).setDomainText("全公司");
                            }else
                            {
                                list0.get(i).setDomainText("所属部门以及下级部门");
                            }

                            String authText = "";
                            if (Pub.isListExists(list0.get(i).getAuths()))
                            {
                                for (int j = 0; j < list0.get(i).getAuths().size(); j++)
                                {
                                    // The separator is added only before items after the first, so
                                    // auth names [A, B, C] give "A,B,C"; no auths give "".
                                    authText = authText + (j==0?"":",") + list0.get(i).getAuths().get(j).getAuth_name();
                                }
                            }
                            list0.get(i).setAuthText(authText);

                            String userText = "";
                            if (Pub.isListExists(list0.get(i).getOrganization_users()))
                            {
                                for (int j = 0; j < list0.get(i).getOrganization_users().size(); j++)
                                {
                                    // Same joining for user full names, e.g. [Zhang, Li] gives
                                    // "Zhang,Li".
                                    userText = userText + (j==0?"":",") +  list0.get(i).getOrganization_users().get(j).getFullname();
                                }
                            }
                            list0.get(i).setUsersText(userText);
                        }
                    }

                    // Passes the same objects that were just annotated, or null when the response
                    // or its data is null.
                    getView().setList(null != listModelHttpListModel && null != listModelHttpListModel.getData() ? listModelHttpListModel.getData() : null, isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getAdminGroupList(map);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // The organization filter is added only when a company is loaded, its organization id is
        // non-empty, and Config.isCompany() is false; otherwise the request carries no
        // organization_id.
        if (Config.getCompany() != null
                && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany()) {
            // 有所属机构就传，反之不传。
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());// 所属机构ID
        }
    }
}
