/*
 * Loads the waiting-to-go-live list for LiveWaitListActivity by calling UserService.getWaitingList
 * with the request map. The list from the response is pushed into the view. The course id comes
 * from the launch arguments.
 */
package com.raltevia.weixue_rn.vp.user.live_wait;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.personal.HttpWaitList;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class LiveWaitPresenter extends WxListQuickPresenter<LiveWaitView> {

    /**
     * Reset to 0 each time getSubscriber builds a new observer.
     */
    int index = 0;
    private String courseId;

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        // Reads the extra that LiveWaitListActivity.show puts under "course_id".
        courseId = getParamsString("course_id");
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer<HttpModel<HttpWaitList>> getSubscriber(boolean isLoadMore, boolean isShowDialog) {
        index = 0;
        return new WxNetWorkObserver<HttpModel<HttpWaitList>>() {

            @Override
            public void onSuccess(HttpModel<HttpWaitList> data) {
                super.onSuccess(data);
                // The view can be detached before the response arrives, so the result is only
                // delivered while a view is attached.
                if (getView() != null){
                    // A null response or null data gives a null list, which setList gets together
                    // with the isLoadMore flag.
                    List<HttpCompanyInCourse> courses = data!=null && data.getData() != null ? data.getData().getList() : null;
                    getView().setList(courses,isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).getWaitingList(map);
    }
}
