/*
 * Drives the teacher's live-course screen: it loads the course, starts and finishes the broadcast,
 * fetches IM login credentials, saves the teacher's chat messages on the server, loads earlier
 * comments, checks traffic and reports screen orientation. Each request goes through doHttp or
 * doHttpGoError, and its success handler pushes the result into the TeacherVideoLiveView, skipping
 * the push when the view is gone. getCourseDetail must succeed first, because it stores the
 * groupId and im_group_id that teacherSend and getCourseMsgLog use later.
 */
package com.raltevia.weixue_rn.vp.common.live;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpLiveTraffic;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.VoiUpTask;

public class TeacherVideoLivePresenter extends AppPresenter<TeacherVideoLiveView> {
    /**
     * Set by getCourseDetail and null until then; it is stamped on every outgoing message and on
     * the comment query.
     */
    private String groupId;
    private String im_group_id;
    /**
     * imUserId and user_sign are cached after the first successful getUserSign, so later calls
     * skip the request.
     */
    private String imUserId;
    private String user_sign;
    private String courseId;

    private Gson gson;

    /**
     * Reads course_id from the screen arguments. That field feeds only getCourseMsgLog, while the
     * other requests take the course id as a parameter.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        courseId = getParamsString("course_id");
    }

    /**
     * A message saved on the server joins the room's chat list.
     */
    public void send(VoiUpTask task, ImData data) {
        // Called after the server has assigned a msg_id; does nothing if the view is already
        // detached.
        if (getView() != null) {
            getView().addItem(data);
        }
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    /**
     * 获取登录IM需要的信息
     */
    public void getUserSign() {
        // When both values are already held, the method returns at once and does not call the
        // view's login again.
        if (Pub.isStringNotEmpty(imUserId) && Pub.isStringNotEmpty(user_sign)) {
            return;
        }
        doHttp(RetrofitClient.createApi(LineCourseService.class).getUserSign(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                user_sign = wxMapHttpModel.getData().get("user_sign");
                String customer_id = wxMapHttpModel.getData().get("customer_id");
                // The IM account id is the customer id with the prefix im_online_, so customer_id
                // 42 gives im_online_42.
                imUserId = String.format("%s%s", "im_online_", customer_id);
                loginIm();
            }
        });
    }

    private void loginIm() {
        if (getView() != null) {
            getView().toTIMmanagerLogin(imUserId, user_sign);
        }
    }

    /**
     * 获取课程储存数据
     */
    public void getCourseDetail(String courseId) {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        // organization_id is sent only when a company is configured and its id exists; the start
        // and finish requests repeat the same rule.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).getCourseLive(map), new WxNetWorkObserver<HttpModel<VideoLiveCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<VideoLiveCourseDetail> videoLiveCourseDetailHttpModel) {
                // A response with null data leaves groupId and im_group_id unchanged and updates
                // nothing.
                if (getView() != null && videoLiveCourseDetailHttpModel.getData() != null) {
                    groupId = videoLiveCourseDetailHttpModel.getData().getGroup_id();
                    im_group_id = videoLiveCourseDetailHttpModel.getData().getIm_group_id();
                    getView().setCourseData(videoLiveCourseDetailHttpModel.getData());
                }
            }
        });
    }

    /**
     * 开始直播
     */
    public void v1UserCourseLiveStart(String courseId, final boolean isRecord) {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        // The record flag travels as the string 1 or 0, and isRecord is handed back to the view
        // together with the returned stream data.
        map.put("record", isRecord ? "1" : "0");
        doHttp(RetrofitClient.createApi(CourseService.class).v1UserCourseLiveStart(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                if (getView() != null) {
                    getView().setLiveUrlData(wxMapHttpModel.getData(), isRecord);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 结束直播
     */
    public void v1UserCourseLiveFinish(String courseId) {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).v1UserCourseLiveFinish(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                if (getView() != null) {
                    getView().finishLiveDeal(wxMapHttpModel.getData());
                }
            }
        });
    }

    /**
     * im数据发给服务器存储
     */
    public void teacherSend(final VoiUpTask task, final ImData data) {
        // Fills in the sender's nickname, the current time, the stored groupId and the lecturer
        // role before saving. data and its from_user must be non-null, and groupId is null if
        // getCourseDetail has not succeeded.
        data.getFrom_user().setNickname(Config.getCurrCustomer().getNickname());
        data.setCreated_at(TimeUtil.getSystemDate());
        data.setGroup_id(groupId);
        data.setRoleString(GuestTypeEnum.LECTURER.getIndex());
        send2Server(data, new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (task != null) {
                    // On failure the task, if there is one, is set to status 12 and the message is
                    // not added to the chat list.
                    task.setStatus(12);
                }
            }

            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                if (task != null) {
                    // On success the task gets status 21, the message takes the server's msg_id,
                    // and only then is it shown through send.
                    task.setStatus(21);
                }
                String msg_id = wxMapHttpModel.getData().get("msg_id");
                data.setMsg_id(msg_id);
                send(task, data);
            }
        });
    }

    /**
     * 把IM数据发给服务器存储
     */
    public void send2Server(final ImData data, WxNetWorkObserver<HttpModel<WxMap>> netWorkObserver) {
        LineCourseService fin = RetrofitClient.createApi(LineCourseService.class);
        ImSaveData imSaveData = new ImSaveData();
        // The message is wrapped as the meta of an ImSaveData body; the caller supplies the
        // observer, so the caller also decides how to handle the outcome.
        imSaveData.setMeta(data);
        doHttpGoError(fin.saveImData(imSaveData), netWorkObserver, false);
    }

    /**
     * Parses a JSON extra into ImData. It returns null for an empty string, and also when parsing
     * throws, after logging the input.
     */
    private ImData getImData(String extra) {
        if (Pub.isStringEmpty(extra)) {
            return null;
        }
        try {
            return getGson().fromJson(extra, ImData.class);
        } catch (Exception e) {
            Log.e("发的啥，失败了", extra);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates one Gson on first use and reuses it afterwards.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    //获取往期评论
    public void getCourseMsgLog() {
        WxMap map = new WxMap();
        map.p("group_id", groupId)
                .p("course_id", courseId)
                .p("per_page", String.valueOf(Long.MAX_VALUE));
        doHttp(RetrofitClient.createApi(CourseService.class).getLiveCourseLisens(map), new WxNetWorkObserver<HttpPageModel<HttpOnlineCourseComment>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpOnlineCourseComment> model) {
                super.onSuccess(model);
                if (getView() == null) {
                    return;
                }
                // A response without page data still reaches the view, as a null list.
                if (model.getData() != null) {
                    getView().setCourseListenImlog(model.getData().getData());
                } else {
                    getView().setCourseListenImlog(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    //检测流量
    public void checkLiveTraffic(final CallBack callBack) {
        WxMap wxMap = new WxMap();
        // organization_id is added only when the user is not in company mode, the reverse of the
        // course requests.
        if (!Config.isCompany()) {
            wxMap.put("organization_id", Config.getUserOrganization_id());
        }
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getLiveTraffic(wxMap), new WxNetWorkObserver<HttpModel<HttpLiveTraffic>>() {
            @Override
            public void onSuccess(HttpModel<HttpLiveTraffic> model) {
                super.onSuccess(model);
                // The callback fires only for a non-null body with non-null data; on error it is
                // never called.
                if (null != model && model.getData() != null) {
                    callBack.call(model.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }, true);
    }

    /**
     * 屏幕旋转
     */
    public void changeCourseScreen(final String courseId, final int screen) {
        WxMap params = new WxMap();
        params.put("course_id", courseId);
        // screen is sent as its decimal string, and the view is told only on success.
        params.put("screen", String.valueOf(screen));
        doHttp(RetrofitClient.createApi(CourseService.class).changeCourseScreen(params), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                if (getView() != null) {
                    getView().changeCourseScreenSuccess();
                }
            }
        });
    }
}
