/*
 * Runs the member search as a paged request, sending the view's keyword with active set to "-1";
 * on success it passes the page's items to the view's setList and then to setPageView, which
 * reveals the results.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SearchOrgStructurePresenter extends WxListPresenter<SearchOrgStructureView> {

    @Override
    protected Observer<HttpPageModel<HttpContacts>> getSubscriber(boolean isReload) {
        return new WxNetWorkObserver<HttpPageModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpContacts> bean) {
                super.onSuccess(bean);
                // The items sit one level inside the page data, hence the double getData.
                getView().setList(bean.getData().getData(), isReload);
                getView().setPageView(bean.getData().getData());
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getDepartmentPageList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // The keyword is the activity's last submitted value, not the live edit text.
        map.put("keyword", getView().getKeyWord());
        map.put("active", "-1");
    }
}
