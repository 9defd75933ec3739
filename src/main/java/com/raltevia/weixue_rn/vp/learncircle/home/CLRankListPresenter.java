/*
 * Loads the ranking for one learning circle and decides whether the viewer's own rank is shown
 * above it. The base list presenter sends userLearnCircleUserRank with the map from setMap. On
 * success, the subscriber makes a second request for the viewer's role and only after that reply
 * pushes the list and head data to the view. share fetches a title and image and hands them to
 * setShareOption. learn_id comes from the learn_id bundle key and goes into every request map.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpLcRank;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnShare;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CLRankListPresenter extends WxListQuickPresenter<CLRankListView> {

    String  learn_id;
    /**
     * Role code from the role reply, converted with Pub.getInt; it feeds the showHead decision.
     */
    int     mPermission;
    int     mOutGroup;
    /**
     * False until a role reply arrives; the view reads it through showHead().
     */
    boolean showHead;

    @Override
    protected Observer<HttpModel<HttpLcRank>> getSubscriber(boolean isLoadMore, boolean reSet) {
        return new WxNetWorkObserver<HttpModel<HttpLcRank>>() {
            @Override
            public void onSuccess(HttpModel<HttpLcRank> model) {
                super.onSuccess(model);
                WxMap map = new WxMap();
                map.put("learn_id",learn_id);
                doHttpGoError(RetrofitClient
                        .createApi(LearnCircleService.class)
                        .getLearnCircleRole(map),
                        new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
                            @Override
                            public void onSuccess(HttpModel<HttpLearnCircleRole> roleModel) {
                                super.onSuccess(roleModel);
                                if (getView() != null
                                    && roleModel != null
                                        && roleModel.getData() != null
                                        && roleModel.getData().getRole() != null) {
                                    mPermission = Pub.getInt(roleModel.getData().getRole());
                                    mOutGroup = Pub.getInt(roleModel.getData().getOut_group());
                                    // Users who have the permission or are in the out group get no
                                    // own-rank block; all others get it.
                                    if (LearnBusiness.isHavePermission(mPermission)
                                            || LearnBusiness.isOutGroup(mOutGroup)) {
                                        showHead = false;
                                    } else {
                                        showHead = true;
                                    }
                                    // showHead is set before setHeadView runs, because setHeadView
                                    // reads it back.
                                    // A reply without data shows an empty list and no own-rank row.
                                    HttpLcRank rank = model != null && model.getData() != null ? model.getData() : new HttpLcRank();
                                    getView().setList(rank.getList(),isLoadMore);
                                    getView().setHeadView(rank.getList(),rank.getSelf_ranking());
                                }
                            }
                        });
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LearnCircleService.class).userLearnCircleUserRank(map);
    }

    /**
     * Returns the value from the last role reply; false before any has arrived.
     */
    public boolean showHead() {
        return showHead;
    }


    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        learn_id = getParamsString("learn_id");
    }

    @Override
    protected void setMap(WxMap map) {
        // Adds learn_id to the map that the base class passes to getObservable.
        map.put("learn_id",learn_id);
    }

    /**
     * 分享H5
     */
    public void share() {
        // The share request carries the organization id from Config together with the circle id.
        WxMap map = new WxMap();
        map.put("user_organization_id", Config.getUserOrganization_id());
        map.put("learn_id",learn_id);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getCircleShare(map), new WxNetWorkObserver<HttpModel<HttpLearnShare>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnShare> httpModelGET_SHARE) {
                super.onSuccess(httpModelGET_SHARE);
                // A reply without data, or a detached view, opens no dialog.
                if (getView() != null && httpModelGET_SHARE.getData() != null) {
                    getView().setShareOption(httpModelGET_SHARE.getData().getTitle(),httpModelGET_SHARE.getData().getImage(),learn_id);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getRole() {

    }
}
