/*
 * Loads a live course's chat history through CourseService, keyed by group id and course id. The
 * course id comes from the fragment arguments. The group id has to be set through setGroupId
 * before a refresh, since getObservable and getSubscriber both return null while it is empty. On
 * success the view's list is replaced and scrolled to the bottom; an empty body clears the list.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LiveTalkPresenter extends WxListQuickPresenter<LiveTalkViews> {
    String groupId;
    String mCourseId;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        mCourseId = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpPageModel<HttpOnlineCourseComment>> getSubscriber(boolean is4Refresh, boolean isLoadData) {
        if (TextUtils.isEmpty(groupId)) return null;
        return new WxNetWorkObserver<HttpPageModel<HttpOnlineCourseComment>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpOnlineCourseComment> t) {
                super.onSuccess(t);
                // The view may already be detached when the response arrives, so nothing is
                // touched then.
                if(getView() != null)
                    if (t != null && t.getData() != null) {
                        getView().setList(t.getData().getData(), false, true);
                        getView().scrollBottom();
                    }else{
                        getView().setList(null);
                    }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        if (TextUtils.isEmpty(groupId)) return null;
        return RetrofitClient.createApi(CourseService.class).getLiveCourseLisens(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map
                .p("group_id", groupId)
                .p("course_id", mCourseId)
                .p("per_page", String.valueOf(Long.MAX_VALUE));
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }
}
