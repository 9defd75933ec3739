/*
 * Loads the readers of one notice. setMap adds the notice id taken from the screen's arguments,
 * getObservable issues the user-list request, and the observer hands the returned list to the view
 * in a single, unpaged load.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice.detail.personnel;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.NoticeService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @Description 已读人员，不分页
 */
public class PersonnelPresenter extends WxListPresenter<PersonnelView> {

    public PersonnelPresenter() {
        // Set in the constructor, so it is already false before any request map is built.
        isUsePage = false;
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("notice_id", getParamsString("notice_id"));
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(NoticeService.class).getUserList(map);
    }

    @Override
    protected Observer<HttpModel<UserListModel>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<UserListModel>>() {
            @Override
            public void onSuccess(HttpModel<UserListModel> model) {
                super.onSuccess(model);
                // A null data block gives the view a null list, which leaves the empty case to the
                // view.
                getView().setList(model.getData() != null ? model.getData().getList() : null, isLoadMore);
            }
        };
    }
}
