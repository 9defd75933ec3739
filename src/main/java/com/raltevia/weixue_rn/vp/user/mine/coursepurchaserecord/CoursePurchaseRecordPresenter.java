/*
 * Loads paged course order records for one record page and hands each page to the view.
 * handleArguments reads the "type" argument and derives mServerType, the value sent to the server.
 * getObservable and setMap both test the same condition on mServerType, one to pick the endpoint
 * and the other to pick the query key, so the two stay consistent. Results arrive in the observer
 * from getSubscriber, which passes the record list and the load-more flag to setList.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CoursePurchaseRecordPresenter extends WxListPresenter<CoursePurchaseRecordView> {
    /**
     * type is the page's own value as passed in; mServerType is what the request sends and can
     * differ from it for company accounts.
     */
    private String type = "";
    private static final int LINE_TYPE = 2;
    private String mServerType = "";

    /**
     * The factory lives on the presenter but returns the fragment; the "type" key it writes is the
     * one handleArguments reads.
     */
    public static CoursePurchaseRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        CoursePurchaseRecordFragment myFragment = new CoursePurchaseRecordFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void handleArguments(Bundle data) {
        super.handleArguments(data);
        // For company accounts only "3" and "2" are remapped, to "6" and "4"; other types such as
        // "0" or "1" leave mServerType at its empty default. Non-company accounts send type
        // unchanged.
        if (data != null && data.containsKey("type")){
            type = data.getString("type");
            if (Config.isCompany()){
                if (TextUtils.equals("3", type)){
                    mServerType = "6";
                }
                else if (TextUtils.equals("2", type)){
                    mServerType = "4";
                }
            }
            else {
                mServerType = type;
            }
        }
    }

    @Override
    protected Observer<HttpPageModel<HttpOrderCourse>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<CoursePurchaseRecordView>.WxNetWorkObserver<HttpPageModel<HttpOrderCourse>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpOrderCourse> httpModel) {
                super.onSuccess(httpModel);
                // The inner getData() is this page's record list; isLoadMore is passed through so
                // the list knows whether this is a further page.
                getView().setList(httpModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // Company pages whose server type is 4 or 6 query the company order endpoint of
        // LineCourseService; everything else uses CourseService.getOrderCourse.
        if (Config.isCompany() && (Pub.getInt(mServerType)==4 || Pub.getInt(mServerType) ==6))
            return RetrofitClient.createApi(LineCourseService.class).getCompanyOrderCourse(map);
        else
            return RetrofitClient.createApi(CourseService.class).getOrderCourse(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // Same condition as getObservable: the company endpoint takes the value under
        // "public_type", the other endpoint under "type".
        if (Config.isCompany() && (Pub.getInt(mServerType)==4 || Pub.getInt(mServerType) ==6))
            map.put("public_type", mServerType);
        else
            map.put("type", mServerType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
