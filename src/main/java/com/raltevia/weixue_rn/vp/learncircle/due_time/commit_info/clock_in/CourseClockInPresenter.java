/*
 * Sends a course post to LearnCircleService.saveDynamics and chooses where to go afterwards.
 * handleArguments must run first to set learnId, courseId, type and circleList, and commitInfo
 * builds these into a WxMap of fields. A flag makes commitInfo ignore new calls until the current
 * request succeeds or fails. On success it finishes the screen, sends refresh codes 3009, 3010 and
 * 3014, and for a new post opens LearnBasicInfoActivity with clear-top for the same type.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCircleList;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;

import java.util.List;

public class CourseClockInPresenter extends AppPresenter<CourseClockInView> {

    private String learnId;    //学圈ID
    private String courseId;   //课程ID
    private int type;          //类型
    /**
     * Set from sending until the response arrives. While it is true, commitInfo does nothing, so a
     * double tap sends only one request.
     */
    boolean uploadIng = false;
    private HttpCircleList circleList;


    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        learnId = getParamsString("learn_id");
        courseId = getParamsString("course_id");
        type = getParamsInt("type");
        circleList = (HttpCircleList) getParams("circleList");
    }

    public void commitInfo(String typeContent, String contents, String str, String position, String relation_id, List<String> list) {
        if (!uploadIng) {
            uploadIng = true;
            WxMap data = new WxMap();
            // Only edits carry dynamics_id, taken from the post being edited.
            if (circleList != null) {
                data.put("dynamics_id", circleList.getDynamics_id());
            }
            data.put("learn_id", learnId);
            data.put("course_id", courseId);
            data.put("contents", contents);
            data.put("type", String.valueOf(type));
            data.put("course_name", str);
            if (!TextUtils.isEmpty(typeContent)) {
                data.put("type_content", typeContent);
            }
            // Question posts (type 1), and any type other than 2, 5 or 6, never send relation_id.
            if (type == 2 ||
                    type == 5 ||
                    type == 6) {
                data.put("relation_id", relation_id);
            }
            if (Pub.isListExists(list)) {
                // 第一张图片作为 image[0] 的值，其余以 &image[i]=url 的形式拼接在后面
                String urls = "";
                // For the list [u0, u1, u2], this builds the string u0&image[1]=u1&image[2]=u2,
                // which is stored under the single key image[0].
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        urls += list.get(0);
                    } else {
                        urls += "&" + String.format("image[%s]", i) + "=" + list.get(i);
                    }

                }
                data.put(String.format("image[%s]", 0), urls);
            }
            doHttpGoError(RetrofitClient.createApi(LearnCircleService.class).saveDynamics(data), new WxNetWorkObserver<HttpModel<Object>>() {
                @Override
                public void onSuccess(HttpModel<Object> data) {
                    super.onSuccess(data);
                    // The flag is cleared before the view check, so a later commit is not blocked
                    // even if the screen is already gone.
                    uploadIng = false;
                    if (getView() != null && getHoldingActivity() != null) {
                        getHoldingActivity().finish();
                        notifyOtherOnRefresh(3009);
                        notifyOtherOnRefresh(3010);
                        notifyOtherOnRefresh(3014);
                        // An edit only closes the screen. A new post opens the basic-info screen
                        // for its type, and a question passes an empty position and relation id.
                        // Any other type opens nothing.
                        if (circleList == null) {
                            switch (type) {
                                case 2:
                                    PostClockInParams postClockInParams = new PostClockInParams(learnId, courseId, str, position, relation_id, 2);
                                    LearnBasicInfoActivity.showClearTop(getHoldingActivity(), postClockInParams);
                                    break;
                                case 5:
                                    postClockInParams = new PostClockInParams(learnId, courseId, str, position, relation_id, 5);
                                    LearnBasicInfoActivity.showClearTop(getHoldingActivity(), postClockInParams);

                                    break;
                                case 6:
                                    postClockInParams = new PostClockInParams(learnId, courseId, str, position, relation_id, 6);
                                    LearnBasicInfoActivity.showClearTop(getHoldingActivity(), postClockInParams);
                                    break;
                                case 1:
                                    postClockInParams = new PostClockInParams(learnId, courseId, str, "", "", 1);
                                    LearnBasicInfoActivity.showClearTop(getHoldingActivity(), postClockInParams);
                                    break;
                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Clearing the flag after a failure lets the user tap publish again to retry.
                    uploadIng = false;
                }
            });
        }
    }
}
