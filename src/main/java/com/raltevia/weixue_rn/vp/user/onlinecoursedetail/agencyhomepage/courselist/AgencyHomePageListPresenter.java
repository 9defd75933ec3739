/*
 * Loads an agency's courses of one type page by page and hands them to AgencyHomePageListView.
 * newInstance packs the agency, host id and type into the fragment's arguments. handleArguments
 * reads host id and type back, setMap adds them with a page size of 6 to each request, and
 * getObservable sends that map to getAgencyCourses. The subscriber passes each returned page to
 * the view's setList.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AgencyHomePageListPresenter extends WxListPresenter<AgencyHomePageListView> {
    private String hostId;
    private String type;

    /**
     * These keys must match the ones read by handleArguments and by the fragment's
     * getParamsFromBundle; the agency travels through putSerializable.
     */
    public static AgencyHomePageListFragment newInstance(HttpAgencyHome agencyHome, String hostId, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("agencyHome", agencyHome);
        bundle.putString("host_id", hostId);
        bundle.putString("type", type);
        AgencyHomePageListFragment fragment = new AgencyHomePageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        hostId = getParamsString("host_id");
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> httpPageModel) {
                super.onSuccess(httpPageModel);
                // Skips the update when no view is attached. The course list sits one level under
                // data, and isLoadMore tells setList whether this page follows earlier ones.
                if (getView() != null) {
                    getView().setList(httpPageModel.getData().getData(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LineCourseService.class).getAgencyCourses(map);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.put("host_id", hostId);
        // Six courses per page.
        wxMap.put("per_page", "6");
        wxMap.put("type", type);
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * The fragment parses this with Pub.getInt to choose its header labels and whether refresh is
     * enabled.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
