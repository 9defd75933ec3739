/*
 * Supplies the notice list's request parameters, network call and result handling to the shared
 * list presenter. setMap picks the filter by role. getObservable builds the NoticeService request
 * from that map. getSubscriber hands the returned page to the view as either a fresh list or an
 * appended page.
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpNotice;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.NoticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @Description 通知公告
 */
public class NoticePresenter extends WxListPresenter<NoticeView> {

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setMap(WxMap map) {

        // Exactly one filter is added: company users send is_admin=1, everyone else sends their
        // organization id.
        if (Config.isCompany()) {
            map.put("is_admin", "1");
        }

        if (!Config.isCompany()) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }

    @Override
    protected Observer<HttpPageModel<HttpNotice>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<NoticeView>.WxNetWorkObserver<HttpPageModel<HttpNotice>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpNotice> model) {
                super.onSuccess(model);
                // The page model wraps its items twice, hence getData().getData(); isLoadMore
                // tells the view whether to append or replace.
                getView().setList(model.getData().getData(), isLoadMore);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(NoticeService.class).getNoticeList(map);
    }


}
