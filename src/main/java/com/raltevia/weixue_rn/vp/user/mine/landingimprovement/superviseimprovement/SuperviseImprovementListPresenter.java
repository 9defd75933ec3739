/*
 * Loads pages of supervised improvement records and hands them to the list view. newInstance packs
 * the isShowOldView flag into the fragment's arguments, and handleArguments reads it back.
 * getObservable then uses the flag to choose between the old and new supervisor endpoints, each
 * called with the map that setMap fills.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.superviseimprovement;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Description:落地改进监督
 */
public class SuperviseImprovementListPresenter extends WxListPresenter<SuperviseImprovementListView> {
    private boolean isShowOldView = false;

    public static SuperviseImprovementListFragment newInstance(boolean isShowOldView) {
        Bundle bundle = new Bundle();
        // This key must match the one read in handleArguments.
        bundle.putBoolean("isShowOldView", isShowOldView);
        SuperviseImprovementListFragment fragment = new SuperviseImprovementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // The flag must be set here before getObservable runs, or the new endpoint is used by
        // default.
        this.isShowOldView = getParamsBool("isShowOldView");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpImprove>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpImprove>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpImprove> model) {
                super.onSuccess(model);
                // The view may be detached by the time the response arrives, in which case the
                // results are dropped.
                if (getView() != null) {
                    // The inner getData holds the record list; isLoadMore tells the view whether
                    // this page follows an earlier one.
                    getView().setList(model.getData().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        CourseService apiService = RetrofitClient.createApi(CourseService.class);
        if (isShowOldView) {
            return apiService.supervisorImprove(map);
        } else {
            return apiService.newSupervisorImprove(map);
        }
    }

    @Override
    protected void setMap(WxMap map) {
        // Results are scoped to the current user's organization.
        map.put("organization_id", Config.getUserOrganization_id());
        // only_num is sent as "0" on every request.
        map.put("only_num",  "0");
    }

    public boolean isShowOldView() {
        return isShowOldView;
    }
}
