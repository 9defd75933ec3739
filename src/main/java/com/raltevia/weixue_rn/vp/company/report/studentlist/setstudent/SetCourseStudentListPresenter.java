/*
 * Loads a course's contacts from OrderService.getCompanyOrderContacts, using course_id and
 * make_type as request parameters, and gives the line_in list from the response to the view. It
 * also cancels one enrollment through returnOrder and reloads the view when that succeeds. The
 * course id comes from the fragment's arguments, and make_type is set by the fragment through
 * setMake_type.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SetCourseStudentListPresenter extends WxListPresenter<SetCourseStudentListView> {

    private String course_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpModel<HttpOrderContacts>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<HttpOrderContacts>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrderContacts> httpModel) {
                super.onSuccess(httpModel);
                if (httpModel.getData() != null) {
                    // Only getLine_in() is read from the response; no other part of the data
                    // reaches the view.
                    getView().setList(httpModel.getData().getLine_in(), isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(OrderService.class).getCompanyOrderContacts(map);
    }

    @Override
    protected void setMap(WxMap wx) {
        // Both keys are added to every list request. make_type is whatever setMake_type last
        // stored, and it is null if setMake_type was never called.
        wx.put("course_id", this.course_id);
        wx.put("make_type", make_type);
    }


    /**
     * A successful return triggers onRefresh on the view, which reloads the list and so updates
     * the title and pager counts.
     */
    public void cancelUser(String order_info_id){
        WxMap wxMap = new WxMap();
        wxMap.put("order_info_id", order_info_id);
        doHttp(RetrofitClient.createApi(OrderService.class).returnOrder(wxMap),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel httpModel) {
                        getView().onRefresh();
                    }
                });
    }

    /**
     * Set to "0" by SetCourseStudentListFragment and to "1" by SetUserSelfListFragment.
     */
    private String make_type;

    public void setMake_type(String make_type) {
        this.make_type = make_type;
    }
}
