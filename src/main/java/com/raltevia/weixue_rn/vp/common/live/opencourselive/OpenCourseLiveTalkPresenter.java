/*
 * Loads the chat history for one live course group and hands it to the view. The course id comes
 * from the fragment arguments and the group id from setGroupId. While the group id is empty,
 * getSubscriber and getObservable both return null. A successful response is filtered to comment
 * type 0, set as the list and scrolled to the bottom.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class OpenCourseLiveTalkPresenter extends WxListQuickPresenter<OpenCourseLiveTalkViews> {
    String groupId;
    String mCourseId;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mCourseId = getParamsString("course_id");
    }

    @Override
    protected Observer getSubscriber(boolean refresh, boolean isLoadMore) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        return new AppPresenter<OpenCourseLiveTalkViews>.WxNetWorkObserver<HttpPageModel<ImData>>() {
            @Override
            public void onSuccess(HttpPageModel<ImData> model) {
                // The view may be gone by the time the response arrives, so nothing is touched
                // then.
                if (getView() == null) {
                    return;
                }
                if (model != null && model.getData() != null) {
                    List<ImData> data = model.getData().getData();
                    List<ImData> handList = new ArrayList<>();
                    if (Pub.isListExists(data)) {
                        for (ImData item : data) {
                            if (item.getComment_type() == 0) {
                                handList.add(item);
                            }
                        }
                    }
                    getView().setList(handList, false);
                    getView().scrollBottom();
                } else {
                    // A missing body or page clears the list through setList(null).
                    getView().setList(null);
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap p) {

        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        return RetrofitClient.createApi(CourseService.class).getLiveCourseLisens(p);
    }

    @Override
    protected void setMap(WxMap p) {
        // A per_page of Long.MAX_VALUE asks for the whole history in a single page.
        p.p("group_id", groupId)
                .p("course_id", mCourseId)
                .p("per_page", String.valueOf(Long.MAX_VALUE))
                .p("comment_type", "0");
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
