/*
 * Loads the external partners for the list view in a single request of up to 1000 entries. When
 * the screen is hosted inside SelectUserActivity, that activity acts as a cache: a loaded list is
 * stored there in onSuccess, and later loads show the stored list instead of calling
 * CompanyService.getOutUsers.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class OutUserListPresenter extends WxListPresenter<OutUserListView> {

    @Override
    protected Observer<HttpListModel<HttpContacts>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<OutUserListView>.WxNetWorkObserver<HttpListModel<HttpContacts>>() {
            @Override
            public void onSuccess(HttpListModel<HttpContacts> model) {
                // isLoadMore is captured from getSubscriber so the view knows whether to append or
                // replace.
                List<HttpContacts> tList = model.getData();
                getView().setList(tList, isLoadMore);
                // Storing the list here is what lets getObservable skip the network on the next
                // load within the same selection screen.
                if (getHoldingActivity() instanceof SelectUserActivity) {
                    ((SelectUserActivity) getHoldingActivity()).setOutUser(tList);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Reuse the external users already cached by the selection screen
        if (getHoldingActivity() instanceof SelectUserActivity) {
            List<HttpContacts> outUser = ((SelectUserActivity) getHoldingActivity()).getOutUser();
            // Only a list that Pub.isListExists accepts is reused. Otherwise the request below is
            // built as usual.
            if (Pub.isListExists(outUser)) {
                getView().setList(outUser, false);
                // null is returned in place of a request, because the view has already been given
                // the cached list.
                return null;
            }
        }
        return RetrofitClient.createApi(CompanyService.class).getOutUsers(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // One page of 1000 matches the fragment's disabled paging, so a list of up to 1000
        // partners arrives in one response.
        map.put("per_page", "1000");
    }
}
