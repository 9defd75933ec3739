/*
 * Sends the preview screen's network requests and reports results back to the attached view.
 * learnId and courseId come from the same launch extras the activity reads. Detail results go to
 * setPrepare, and a successful read report triggers the view's onRefresh. The role request only
 * stores a permission number, which starts at -1 and is read through getmPermission.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CourseBeforePreviewPresenter extends AppPresenter<CourseBeforePreviewView> {
    private String        learnId, courseId;
    /**
     * Stays -1 until a role response with a non-null role arrives. Pub.getInt turns the role text
     * into this number.
     */
    private int           mPermission = -1;

    public int getmPermission() {
        return mPermission;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
    }

    /**
     * getDetail and getSilentDetail build the same three-key map and call the same endpoint. They
     * differ only in using doHttpGoError instead of doHttpNoLoading.
     */
    public void getDetail() {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        wxMap.put("course_id", courseId);
        wxMap.put("organization_id", Config.getUserOrganization_id());
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getBeforePreare(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnPreview>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnPreview> value) {
                super.onSuccess(value);
                if (getView() != null) {
                    // A null body reaches setPrepare as null, which leaves the screen unchanged.
                    getView().setPrepare(value != null ? value.getData() : null);
                }
            }

        });
    }

    public void getRole() {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).getLearnCircleRole(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnCircleRole>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnCircleRole> value) {
                super.onSuccess(value);
                // The role is stored only while a view is attached, so a response that arrives
                // after detach is dropped.
                if (getView() != null) {
                    if (value != null && value.getData() != null) {
                        if (value.getData().getRole() != null) {
                            mPermission = Pub.getInt(value.getData().getRole());
                        }
                    }
                }
            }
        });
    }

    /**
     * type tells the server what was read. datum_id is sent only for a single document, so a null
     * httpLearnDoc reports without it, as the PPT handlers do.
     */
    public void readDoc(String type, HttpLearnPreview.HttpLearnDoc httpLearnDoc) {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        wxMap.put("course_id", courseId);
        wxMap.put("type", type);
        if (httpLearnDoc != null) {
            wxMap.put("datum_id", httpLearnDoc.getDatum_id());
        }
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).readDoc(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> value) {
                super.onSuccess(value);
                if (getView() != null) {
                    getView().onRefresh();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * The activity's onRestart calls this to reload the preview data with doHttpNoLoading.
     */
    public void getSilentDetail() {
        WxMap wxMap = new WxMap();
        wxMap.put("learn_id", learnId);
        wxMap.put("course_id", courseId);
        wxMap.put("organization_id", Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LearnCircleService.class).getBeforePreare(wxMap), new WxNetWorkObserver<HttpModel<HttpLearnPreview>>() {
            @Override
            public void onSuccess(HttpModel<HttpLearnPreview> value) {
                super.onSuccess(value);
                if (getView() != null) {
                    getView().setPrepare(value != null ? value.getData() : null);
                }
            }
        });
    }

    /**
     * Every fragment page receives this fixed value through getInstance.
     */
    public int getType() {
        return 8;
    }
}
