/*
 * Loads the organization's course list in pages of 10 through the orgCourseList endpoint.
 * handleArguments takes type from the fragment's arguments, setMap turns type, keyword and the
 * stored organization id into request parameters, and the observer hands the page's inner list to
 * the view. seachKey changes the keyword and forces a refresh so the next request carries it.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OrganizationCourseListPresenter extends WxListQuickPresenter<OrganizationCourseListView> {
    private String type;
    /**
     * Stays null until seachKey is called and is put into the map as it is.
     */
    private String keyword;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        type = bundle.getString("type");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore, boolean isFirstPage) {
        return new AppPresenter<OrganizationCourseListView>.WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> httpUserListModel) {
                super.onSuccess(httpUserListModel);
                // The view can be gone by the time the response arrives; if the outer data or its
                // inner list is missing, setList receives null.
                if (getView()!=null){
                    getView().setList((httpUserListModel.getData()!=null && httpUserListModel.getData().getData()!=null)? httpUserListModel.getData().getData():null, isLoadMore, true);}
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).orgCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("per_page", "10");
        map.put("keyword",keyword);
        // type must be non-null here: "1" asks for statuses 3 and 4, which the fragment splits
        // into cards and compact rows, while any other type asks for status 5.
        if (type.equals("1")){
            map.put("status","3,4");
        }else {
            map.put("status","5");
        }
        map.put("type", type);
        // organization_id is sent only when the stored id is non-empty.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id()))
            map.put("organization_id",Config.getUserOrganization_id());

    }

    public void seachKey(String keyword) {
        this.keyword = keyword;
        if (getView()!=null){
            getView().onRefreshForce();
        }
    }
}
