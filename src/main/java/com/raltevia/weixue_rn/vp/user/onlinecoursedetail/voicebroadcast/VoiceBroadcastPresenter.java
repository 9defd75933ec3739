/*
 * Drives an online voice-broadcast course screen: it loads the course detail, then the message
 * list and a page of comments, saves lecturer and listener messages on the server and adds them to
 * the view. The detail response fills httpBroadcast, groupId, courseId and role. setMap,
 * getOnlineCourseComment, studentSend, teacherSend and teacherSendPictures all read these fields,
 * so getBroadCastCourseDetail should succeed before those calls. Every request goes through doHttp
 * with a WxNetWorkObserver, and results reach the screen through VoiceBroadcastView calls. In
 * studentSend and teacherSend a message is first posted by send2Server, and only the success
 * callback records its msg_id and calls send to show it.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseComment;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.course.CoursePictureManagerFragment;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicecomment.VoiceCommentFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VoiceBroadcastPresenter extends WxListPresenter<VoiceBroadcastView> {
    private String im_group_id;
    private String imUserId;
    private String mapId;
    /**
     * Starts as the course_id argument and is replaced by the course id from the detail response.
     * setMap, getOnlineCourseComment, endCourse and picture messages use whichever value it holds
     * at the time.
     */
    private String courseId;
    /**
     * Group id from the detail response. It stays null until getBroadCastCourseDetail succeeds,
     * and setMap and the send methods use whatever it holds when they run.
     */
    private String groupId;
    private Gson gson;
    private String user_sign;
    /**
     * Role string from the detail response, copied onto lecturer messages through setRoleString in
     * teacherSend and teacherSendPictures.
     */
    private String role;
    /**
     * Course detail from the last successful detail request. getOnlineCourseComment and
     * teacherSendPictures return early while it is null.
     */
    private HttpBroadcast httpBroadcast;
    private boolean isFromCompanyAutiding = false;
    /**
     * Both flags come from handleArguments; isShowToast turns on the status check in
     * getBroadCastCourseDetail.
     */
    private boolean isShowToast = false;
    private String stageId;

    @Override
    public void attachView(VoiceBroadcastView view) {
        super.attachView(view);
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        courseId = getParamsString("course_id");
        mapId = getParamsString("map_id");
        stageId = getParamsString("stage_id");
        isFromCompanyAutiding = getParamsBool("from_company_auditing");
        isShowToast = getParamsBool("isShowToast");
    }

    public Fragment getVoiceCommentFragment() {
        return VoiceCommentFragment.newinstance(httpBroadcast);
    }


    public void getUserSign() {
        // When both values are already cached, a previous call succeeded, so no second request is
        // made.
        if (Pub.isStringNotEmpty(imUserId) && Pub.isStringNotEmpty(user_sign)) {
            return;
        }
        doHttp(RetrofitClient.createApi(LineCourseService.class).getUserSign(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                user_sign = httpModel.getData().get("user_sign");
                String customer_id = httpModel.getData().get("customer_id");
                // Example: customer_id "42" gives imUserId "im_online_42".
                imUserId = String.format("%s%s", "im_online_", customer_id);
                loginIm();
            }
        });
    }

    public void getCourseStatus(String photoCourseId) {
        WxMap map = new WxMap();
        map.put("course_id", photoCourseId);
        Observer<HttpModel<WxMap>> subscribe = new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            protected void onSuccessAfter(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccessAfter(wxMapHttpModel);
                WxMap data = wxMapHttpModel.getData();
                // The status goes to the view as the raw string, with no mapping here.
                String status = data.get("status");
                getView().setCourseStatus(status);
            }
        };
        Observable<HttpModel<WxMap>> courseStatus = RetrofitClient.createApi(CourseService.class).getCourseStatus(map);
        doHttp(courseStatus, subscribe);
    }

    private ImData getImData(String s) {
        // Returns null for empty input and for JSON that Gson cannot parse, logging the raw text
        // in that case, so callers must handle null.
        if (Pub.isStringEmpty(s)) {
            return null;
        }
        try {
            return getGson().fromJson(s, ImData.class);
        } catch (Exception ex) {
            Log.e("发的啥，失败了", s);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected Observer<HttpPageModel<HttpOnlineCourseComment>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpOnlineCourseComment>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpOnlineCourseComment> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                // The same page feeds both setList and doAfterGetCourseLisens, and isLoadMore is
                // passed through unchanged.
                getView().setList(wxMapHttpModel.getData().getData(), isLoadMore);
                getView().doAfterGetCourseLisens(wxMapHttpModel.getData().getData());
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap wxMap) {
        return RetrofitClient.createApi(CourseService.class).getCourseLisens(wxMap);
    }

    @Override
    protected void setMap(WxMap pageMap) {
        // Query for the message list; per_page "99999" asks for up to that many rows in one page.
        // groupId and courseId are read when doListHttp runs, which is why
        // getBroadCastCourseDetail sets them first.
        pageMap.p("group_id", groupId)
                .p("course_id", courseId)
                .p("per_page", "99999");
        pageMap.put("map_id", mapId);
    }

    private void loginIm() {

    }

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    public void getBroadCastCourseDetail(String onlineCourseId) {
        Observer<HttpModel<HttpBroadcast>> subscribe = new WxNetWorkObserver<HttpModel<HttpBroadcast>>() {
            @Override
            public void onSuccess(HttpModel<HttpBroadcast> httpBroadcastHttpModel) {
                super.onSuccess(httpBroadcastHttpModel);
                // Only when the screen was opened with isShowToast does a detail whose status is
                // "6" show the toast text, before the rest of the handling proceeds.
                if (isShowToast) {
                    if (httpBroadcastHttpModel != null && httpBroadcastHttpModel.getData() != null && TextUtils.equals(httpBroadcastHttpModel.getData().getStatus(), "6")) {
                        getView().showToast("课程已取消");
                    }
                }
                // Order matters here: these fields must be set before doListHttp and
                // getOnlineCourseComment run, because those methods read groupId, courseId and
                // httpBroadcast.
                httpBroadcast = httpBroadcastHttpModel.getData();
                im_group_id = httpBroadcastHttpModel.getData().getIm_group_id();
                groupId = httpBroadcastHttpModel.getData().getGroup_id();
                role = httpBroadcastHttpModel.getData().getRole();
                courseId = httpBroadcastHttpModel.getData().getCourse_id();
                getView().setCourseDetail(httpBroadcastHttpModel.getData());
                doListHttp(false);
                getOnlineCourseComment();
            }
        };
        Observable<HttpModel<HttpBroadcast>> broadCastCourseDetail = RetrofitClient.createApi(LineCourseService.class).getBroadCastCourseDetail(onlineCourseId, mapId);
        doHttp(broadCastCourseDetail, subscribe);
    }

    public HttpBroadcast getHttpBroadcast() {
        return httpBroadcast;
    }

    public void getOnlineCourseComment() {
        if (httpBroadcast == null) {
            return;
        }
        LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        // Asks for a page of 3 comments for the group held in the detail and the current courseId.
        map.p("per_page", "3").p("group_id", httpBroadcast.getGroup_id()).p("course_id", courseId);
        Observer<HttpHasStatusPageModel<HttpOnlineCourseComment>> subscribe = new WxNetWorkObserver<HttpHasStatusPageModel<HttpOnlineCourseComment>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpOnlineCourseComment> httpModel) {
                // The list is reversed in place before it reaches the view, so setComment gets the
                // server order backwards. An empty or missing list is passed on as it is.
                if (Pub.isListExists(httpModel.getData().getData())) {
                    Collections.reverse(httpModel.getData().getData());
                }
                getView().setComment(httpModel.getData().getData());
            }
        };
        doHttp(courseService.getOnlineCourseComment(map), subscribe);
    }

    public ArrayList<String> getImageList(List<HttpCourseDatum> documents) {
        ArrayList<String> strings = new ArrayList<>();
        // Entries with an empty URL are dropped, so the result can be shorter than documents. A
        // null documents list throws NullPointerException in the loop.
        for (HttpCourseDatum document : documents) {
            if (Pub.isStringNotEmpty(document.getUrl()))
                strings.add(document.getUrl());
        }
        return strings;
    }

    public void teacherSendPictures(List<CoursePictureManagerFragment.CoursePicture> list, int index) {
        // Sends one picture per call. Nothing happens before the detail has loaded, for an empty
        // list, or once index reaches the list size.
        if (httpBroadcast == null) {
            return;
        }
        if (!Pub.isListExists(list)) {
            return;
        }
        if (index == Pub.getListSize(list)) {
            return;
        }
        CoursePictureManagerFragment.CoursePicture coursePicture = list.get(index);
        // Each picture becomes a message from the default user carrying the image URL, its size
        // and courseId, and then takes the nickname, group and role from the detail.
        ImData imData = new ImData(Config.getDefaultUser(), coursePicture.getImg_url(), coursePicture.getWidth(), coursePicture.getHeight(), courseId);
        imData.getFrom_user().setNickname(httpBroadcast.getNickname());
        imData.setGroup_id(groupId);
        imData.setComment_type(0);
        imData.setRoleString(role);
        WxNetWorkObserver<HttpModel<WxMap>> subscribe = new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                String msg_id = wxMapHttpModel.getData().get("msg_id");
                imData.setMsg_id(msg_id);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // A failed save moves on to the next picture. index + 1 eventually equals the
                // size, and the guard above then ends the chain.
                teacherSendPictures(list, index + 1);
            }
        };
        send2Server(imData, subscribe);
    }

    /**
     * Saves the message with an observer that adds nothing to the default handling, so the view is
     * not updated here.
     */
    public void send2Server(ImData imData) {
        WxNetWorkObserver<HttpModel<WxMap>> subscribe = new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
            }
        };

        send2Server(imData, subscribe);
    }

    public void send2Server(ImData imData, WxNetWorkObserver<HttpModel<WxMap>> subscribe) {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        // The message is wrapped as the meta of an ImSaveData body before saveImData posts it.
        ImSaveData imSaveData = new ImSaveData();
        imSaveData.setMeta(imData);
        doHttp(lineCourseService.saveImData(imSaveData), subscribe);
    }

    /**
     * Fills in the nickname and group, saves the comment on the server and then shows it.
     */
    public void studentSend(ImData imData) {
        if (httpBroadcast != null) {
            imData.getFrom_user().setNickname(httpBroadcast.getNickname());
        }
        imData.setGroup_id(groupId);
        send2Server(imData, new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                imData.setMsg_id(wxMapHttpModel.getData().get("msg_id"));
                send(null, imData);
            }
        });
    }

    /**
     * 老师聊天
     */
    public void teacherSend(VoiUpTask voiceUpTask, ImData imData) {
        if (httpBroadcast != null) {
            imData.getFrom_user().setNickname(httpBroadcast.getNickname());
        }
        imData.setGroup_id(groupId);
        imData.setComment_type(0);
        imData.setRoleString(role);
        // A text message comes without a voice task, so its datum id is null.
        imData.setDatum_id(voiceUpTask != null ? voiceUpTask.getDatumId() : null);

        WxNetWorkObserver<HttpModel<WxMap>> subscribe = new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (voiceUpTask != null) {
                    voiceUpTask.setStatus(12);
                }
            }

            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                // Status 21 is set before send removes the task from the queue.
                if (voiceUpTask != null) {
                    voiceUpTask.setStatus(21);
                }
                String msg_id = wxMapHttpModel.getData().get("msg_id");
                imData.setMsg_id(msg_id);
                send(voiceUpTask, imData);
            }
        };
        send2Server(imData, subscribe);
    }

    /**
     * A saved message joins the room: the lecturer's in the message list, a listener's among the
     * comments. A voice task leaves the upload queue, so the next recording goes.
     */
    public void send(VoiUpTask voiceUpTask, ImData imData) {
        if (voiceUpTask != null) {
            getView().getTaskQueue().deQueue();
        }
        if (imData.isTeacher()) {
            getView().addItem(imData);
        } else {
            getView().addAComment(imData);
        }
        // A voice that finishes uploading leaves a text being typed in the meantime alone.
        if (voiceUpTask == null) {
            getView().closeKeybord();
        }
    }

    public void initIM() {
        // IM setup begins by fetching the user signature; getUserSign returns at once when it is
        // already cached.
        getUserSign();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    private void addImListenter() {

    }

    public void readMsg(ImData imData) {
        String msg_id = imData.getMsg_id();
        // Messages already marked read, and messages without a msg_id because they were never
        // saved, send no request.
        if (BoolEnum.isTrue(imData.getIs_read())) {
            return;
        }
        if (Pub.isStringEmpty(msg_id)) {
            return;
        }
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("msg_id", msg_id);
        map.put("map_id", mapId);
        map.put("stage_id", stageId);
        map.put("user_organization_id", Config.getUserOrganization_id());
        Observer<HttpModel<HttpUpdateWatched>> subscribe = new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> wxMapHttpModel) {
                // The view is checked because the reply can arrive after it is gone; only then is
                // the dialog shown.
                if (getView() != null)
                    getView().setExamDialog(wxMapHttpModel.getData());
            }
        };
        doHttp(lineCourseService.readedImData(map), subscribe);
    }

    public void endCourse() {
        LineCourseService lineCourseService = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        // Ends the course held in courseId, which is the detail's id once the detail has loaded.
        // On success the screen reloads through onRefresh.
        map.p("course_id", courseId);
        Observer<HttpModel> subscribe = new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel wxMapHttpModel) {
                super.onSuccess(wxMapHttpModel);
                getView().onRefresh();
            }
        };

        doHttp(lineCourseService.finishOnlineCourse(map), subscribe);
    }

    public boolean isFromCompanyAutiding() {
        return isFromCompanyAutiding;
    }

    public void setFromCompanyAutiding(boolean fromCompanyAutiding) {
        isFromCompanyAutiding = fromCompanyAutiding;
    }
}
