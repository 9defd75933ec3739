/*
 * Supplies the claim records list. It creates the fragment, fetches pages from getFreeCourseList
 * and hands each page's items to the view.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SharingFreeSchoolRecordsListPresenter extends WxListPresenter<SharingFreeSchoolRecordsListView> {
    public static SharingFreeSchoolRecordsListFragment newInstance() {
        Bundle args = new Bundle();
        SharingFreeSchoolRecordsListFragment fragment = new SharingFreeSchoolRecordsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> detailHttpPageModel) {
                super.onSuccess(detailHttpPageModel);
                // Passes isLoadMore through, so setList can tell a next page from a first load.
                getView().setList(detailHttpPageModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LineCourseService.class).getFreeCourseList(map);
    }

    /**
     * Adds no parameters here, so unlike the share list it sends no per_page of 6.
     */
    @Override
    protected void setMap(WxMap map) {
    }
}
