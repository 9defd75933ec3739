/*
 * Loads the landing-improvement list for one status and hands each page to the list view. The
 * status comes from the fragment arguments written by newInstance. It is added, with the user's
 * organization id, to every request map sent to CourseService.getImproveList. After each
 * successful load the presenter also broadcasts the response's page data, including its per-status
 * counts, as JSON under code 3028, so the parent pager can pick a tab and label the tabs.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LandingImprovementListPresenter extends WxListQuickPresenter<LandingImprovementListView> {

    private String status;

    /**
     * Builds a list tab for one status; the tab's presenter reads the same "status" key back in
     * handleArguments.
     */
    public static LandingImprovementListFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        LandingImprovementListFragment fragment = new LandingImprovementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        status = getParamsString("status");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getImproveList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // handleArguments must have run before the first map is built, or status goes into the
        // request as null.
        map.put("status", status);
        map.put("organization_id", Config.getUserOrganization_id());
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean showLoad) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpImprove>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpImprove> wxHttpRet) {
                super.onSuccess(wxHttpRet);
                // The view may already be gone when the response arrives; in that case neither the
                // event nor the list update happens.
                if (null == LandingImprovementListPresenter.this.getView()) return;
                Event event = Event.create(R.id.event_notify_has_json);
                // Parameters are keyed by class. The Integer carries the code 3028 that
                // LandingImprovementNewFragment.event checks, and the String carries the
                // serialized page data.
                event.putParam(Integer.class, Integer.valueOf(3028));
                event.putParam(String.class, new Gson().toJson(wxHttpRet.getData()));
                EventWrapper.post(event);
                LandingImprovementListPresenter.this.getView().setList(wxHttpRet.getData().getData(), isLoadMore);
            }
        };
    }
}
