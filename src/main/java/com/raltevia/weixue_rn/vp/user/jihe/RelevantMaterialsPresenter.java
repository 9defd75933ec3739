/*
 * Loads the paged list of study materials linked to one course, and on demand sends a request for
 * one material's detail. The list follows the same path as RelatedBooksPresenter. newInstance
 * passes the course id as an argument, and handleArguments reads it back. setMap adds the id with
 * type "material", and the subscriber hands the rows to setList.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RelevantMaterialsPresenter extends WxListQuickPresenter<RelevantMaterialsView> {
    private String courseId = "";

    public static RelevantMaterialsFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        RelevantMaterialsFragment fragment = new RelevantMaterialsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        courseId = getParamsString("course_id");
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id", courseId);
        // The "type" value is what separates this list from the book list, since both use the same
        // getMaterial endpoint.
        map.put("type", "material");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getMaterial(map);
    }

    @Override
    protected Observer<HttpPageModel<HttpMaterial>> getSubscriber(final boolean isLoadMore, boolean isShowLoading) {
        return new WxNetWorkObserver<HttpPageModel<HttpMaterial>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpMaterial> httpMaterialHttpPageModel) {
                if (getView() != null) {
                    // A null page wrapper becomes a null list, passed to setList with the
                    // load-more flag.
                    getView().setList(httpMaterialHttpPageModel.getData() != null ?
                            httpMaterialHttpPageModel.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    /**
     * Called by the fragment when a row with a url is tapped, just before the web page opens; it
     * sends only the material id.
     */
    public void getMaterialDetail(String id) {
        WxMap map = new WxMap();
        map.put("id", id);
        // The response is not used; the request itself is what matters
        doHttp(RetrofitClient.createApi(CourseService.class).getMaterialDetail(map), new WxNetWorkObserver<HttpModel<HttpMaterial>>() {
            @Override
            public void onSuccess(HttpModel<HttpMaterial> t) {
            }
        });
    }
}
