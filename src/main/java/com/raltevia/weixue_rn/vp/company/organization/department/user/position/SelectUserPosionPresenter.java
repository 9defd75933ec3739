/*
 * Loads the tag list for SelectUserPosionFragment. The kind read from the "type" argument is sent
 * as the "type" request parameter to the tree endpoint. On success, the response's tags go to the
 * view's setList together with the isLoadMore flag of that request. The TYPE_ constants are the
 * values callers pass to SelectUserPosionFragment.newInstance.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.position;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpData;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.ChoosingPositionView;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SelectUserPosionPresenter extends WxListPresenter<ChoosingPositionView> {
    /**
     * 1代表行业标签
     */
    public static final int TYPE_INDUSTRY=1;
    /**
     * 2代表岗位标签
     */
    public static final int TYPE_POST=2;
    /**
     * 3代表职务标签
     */
    public static final int TYPE_JOB=3;
    /**
     * Read from the same "type" key that SelectUserPosionFragment.newInstance writes. setMap sends
     * it as text, so TYPE_JOB is sent as "3".
     */
    private int type;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        type=getParamsInt("type");
    }

    @Override
    protected Observer<HttpModel<HttpData>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<ChoosingPositionView>.WxNetWorkObserver<HttpModel<HttpData>>() {
            @Override

            public void onSuccess(HttpModel<HttpData> model) {
                // isLoadMore is captured per getSubscriber call, so each response is applied with
                // the paging flag of the request that produced it.
                getView().setList(model.getData().getTags(),isLoadMore);
            }
        };
    }

    @Override
    protected HttpPackage getListHttpPackage(boolean isLoadMore) {
        return super.getListHttpPackage(isLoadMore);
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(ApiService.class).getTree(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.p("type",type+"");
    }
}
