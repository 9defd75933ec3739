/*
 * Loads the paged list of books linked to one course and hands each page to the view. newInstance
 * creates the fragment with the course id as an argument, and handleArguments reads it back.
 * setMap adds the id with type "book" to the request parameters, and getObservable sends them to
 * the material endpoint. The subscriber then passes the result rows to setList.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpMaterial;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class RelatedBooksPresenter extends WxListQuickPresenter<RelatedBooksView> {
    private String courseId = "";

    /**
     * Lives on the presenter but builds the fragment; its "course_id" key must match the one read
     * in handleArguments.
     */
    public static RelatedBooksFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        RelatedBooksFragment fragment = new RelatedBooksFragment();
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
        map.put("type", "book");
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
                    // When the page wrapper is null, null is passed on with the load-more flag, so
                    // setList must handle the empty case.
                    getView().setList(httpMaterialHttpPageModel.getData() != null ?
                            httpMaterialHttpPageModel.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

}
