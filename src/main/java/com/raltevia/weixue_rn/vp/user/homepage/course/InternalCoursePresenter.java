/*
 * Loads one tab's courses for the current organization and reports the per-status counts to the
 * hosting pager. newInstance stores status and ptype in the fragment arguments, handleArguments
 * reads them back, setMap sends them in the request, and getObservable calls getOrgCourse with
 * that map. On each successful page the observer first posts the counts event and then hands the
 * rows to the view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.course;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class InternalCoursePresenter extends WxListPresenter<InternalCourseView> {
    private String status;
    private String ptype;

    /**
     * Builds the fragment, not the presenter. The fragment's createPresenter later creates this
     * presenter, which then reads the same "status" and "ptype" keys.
     */
    public static InternalCourseFragment newInstance(String status, String ptype) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("ptype", ptype);
        InternalCourseFragment internalCourseFragment = new InternalCourseFragment();
        internalCourseFragment.setArguments(bundle);
        return internalCourseFragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        status = getParamsString("status");
        ptype = getParamsString("ptype");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<InternalCourseView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // tells the tab titles the course counts per status
                Event event = Event.create(R.id.event_notify_has_json);
                // 2032 is the id that CompanyInternalCourseFragment.event checks for. The whole
                // page data, counts included, is sent as JSON.
                event.putParam(Integer.class, Integer.valueOf(2032));
                event.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(event);
                // isLoadMore is passed through unchanged from the request that produced this page.
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(LineCourseService.class).getOrgCourse(wxMap);
    }

    @Override
    protected void setMap(WxMap maps) {
        maps.put("status", this.status);
        maps.put("ptype", this.ptype);
        // Without a current company, the request carries only status and ptype.
        if (Config.getCompany() != null) {
            maps.put("organization_id", Config.getCompany().getOrganization_id());
        }
    }
}
