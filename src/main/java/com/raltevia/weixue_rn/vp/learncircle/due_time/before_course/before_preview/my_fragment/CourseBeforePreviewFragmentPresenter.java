/*
 * Loads a task's completion lists and, when asked, the member's role in the circle, and passes
 * both to the fragment's view. The ids and type come from the same arguments the fragment was
 * built with. getDetail posts learn_id, course_id, organization_id, type and relation_id. Its
 * result goes to setFinishInfo, and the fragment may then call getRole with the same detail so the
 * header gets the detail and role together.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.my_fragment;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

/**
 * 任务完成情况：已完成 / 未完成的成员
 */
public class CourseBeforePreviewFragmentPresenter extends AppPresenter<CourseBeforePreviewFragmentView> {

    /**
     * Filled only by handleArguments, so getDetail and getRole must not run before the arguments
     * are handled.
     */
    private int mType;
    private String learnId, courseId, taskId;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mType = getParamsInt("type");
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
        taskId = getParamsString("task_id");
    }

    public void getDetail(boolean showLoading) {
        WxMap map = new WxMap();
        map.put("learn_id", learnId);
        map.put("course_id", courseId);
        map.put("organization_id", Config.getUserOrganization_id());
        // type is sent as its decimal text, so the int 3 goes out as "3".
        map.put("type", String.valueOf(mType));
        // The task id is sent under the name relation_id.
        map.put("relation_id", taskId);
        WxNetWorkObserver<HttpModel<HttpAllPreview>> observer = new WxNetWorkObserver<HttpModel<HttpAllPreview>>() {
            @Override
            public void onSuccess(HttpModel<HttpAllPreview> t) {
                super.onSuccess(t);
                if (getView() != null) {
                    // A null response body reaches the view as null, and setFinishInfo ignores it.
                    getView().setFinishInfo(t != null ? t.getData() : null);
                }
            }
        };
        // The loading request also goes through the error-handling path, and the silent one does
        // neither.
        if (showLoading) {
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(map), observer);
        } else {
            doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getLearnFinishInfo(map), observer);
        }
    }

    /**
     * 头部需要圈内角色，取到后连同完成情况交给页面
     */
    public void getRole(final HttpAllPreview detail) {
        WxMap map = new WxMap();
        map.put("learn_id", learnId);
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(map), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnCircleRole> t) {
                super.onSuccess(t);
                // The header is updated only when the role is present; without it the view gets
                // nothing. Role and out_group are both passed through Pub.getInt before reaching
                // the view.
                if (getView() != null && t != null && t.getData() != null && t.getData().getRole() != null) {
                    getView().setHeadDetail(detail, Pub.getInt(t.getData().getRole()), Pub.getInt(t.getData().getOut_group()));
                }
            }
        });
    }
}
