/*
 * Presenter for the live-course screen that calls the course and chat REST services, keeps course
 * and chat state, and pushes results to the LivePlayerView while one is attached. getCourseDetail
 * fills mCourseId, the group ids, the creator id and the send permission. Heart beat, watch-time
 * updates, message sending and the saved progress key all read those fields later, so
 * getCourseDetail should run first. getFragmentList must build the chat and image fragments before
 * getCourseDetail's success callback or getLiveImageFragment use them. The listener from
 * initScreenOrientation reports landscape or portrait to the view, and isLockView turns it off or
 * on.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.content.Context;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.httpmodel.course.live.HttpLiveOnLine;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.model.im.ImSaveData;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

public class LivePlayerPresenter extends AppPresenter<LivePlayerView> {
    private String TAG = getClass().getSimpleName();
    private Gson gson;
    /**
     * Last orientation reported to the view; it changes only when the sensor angle falls inside
     * one of the four 20-degree windows below.
     */
    boolean isHorizonScreenOrientation = false;
    private String imUserId;
    private String user_sign;

    public OrientationEventListener initScreenOrientation() {

        // The attached view is used as the Context, so it must be an Android Context when this is
        // called.
        OrientationEventListener mOrientationListener =  new OrientationEventListener((Context) getView(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // Angles near 0 and 180 mean portrait, and near 90 and 270 landscape. For example,
                // 85 sets landscape and 175 sets portrait, while 45 is in no window and returns
                // without notifying, so diagonal angles never change the reported orientation.
                if ((rotation > 350) || (rotation < 10)) {
                    isHorizonScreenOrientation = false;
                } else if (rotation > 80 && rotation < 100) {
                    isHorizonScreenOrientation = true;
                } else if (rotation > 170 && rotation < 190) {
                    isHorizonScreenOrientation = false;
                } else if (rotation > 260 && rotation < 280) {
                    isHorizonScreenOrientation = true;
                } else {
                    return;
                }
                // The view is notified on every reading inside a window, even when the value has
                // not changed.
                if (getView()!=null){
                    getView().orientationScreenChanges(isHorizonScreenOrientation);
                }
            }
        };

        return mOrientationListener;
    }

    /**
     * Set from the course detail's can_send_msg flag and read through canSendMsg.
     */
    boolean mCanSendMsg = false;
    String mMapId;
    String mStageId;
    String mCourseId;
    private String mCreateUserId;
    private VideoLiveCourseDetail mCourseDetail;
    /**
     * Untyped list built by getFragmentList: index 0 holds the talk fragment and index 1 the image
     * fragment, and the getters below cast by those positions.
     */
    private List mFragmentList;
    private String im_group_id;
    private String groupId;


    public String getMapId() {
        return mMapId;
    }

    public void setMapId(String mapId) {
        this.mMapId = mapId;
    }

    public String getStageId() {
        return mStageId;
    }

    public void setStageId(String stageId) {
        this.mStageId = stageId;
    }

    public void getCourseDetail(String course_hour_id) {
        if (getView() != null) {
            getView().showLoading();
        }
        mCourseId = course_hour_id;
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_hour_id);
        wxMap.put("map_id", mMapId);
        // organization_id is added only when a company with a non-empty id is configured.
        if (Config.getCompany()!=null && Pub.isStringExists(Config.getCompany().getOrganization_id())){
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        // Both the success and error paths call showContent, which undoes the showLoading above.
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getCourseLive(wxMap), new WxNetWorkObserver<HttpModel<VideoLiveCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<VideoLiveCourseDetail> wxData) {
                if (getView() != null) {
                    getView().showContent();
                }
                if (getView() != null && wxData != null && wxData.getData() != null) {
                    // The fields that sending, isTeacher and the talk list read later are filled
                    // before the view gets the data. Messages and the talk list use groupId, not
                    // im_group_id.
                    im_group_id = wxData.getData().getIm_group_id();
                    groupId = wxData.getData().getGroup_id();
                    mCreateUserId = wxData.getData().getCreate_user();
                    setCanSendMsg(BoolEnum.isTrue(wxData.getData().getCan_send_msg()));
                    getTalkFragment().refreshData(groupId);

                    mCourseDetail = wxData.getData();
                    getView().setCourseData(wxData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() != null) {
                    getView().showContent();
                }
            }
        });
    }

    public void getCourseConfig() {
        WxMap map = new WxMap();
        // Unlike getCourseDetail, the organization id is sent only when Config.isCompany() is
        // false.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseConfig(map), new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> wxData) {
                getView().setCourseConfig(wxData.getData());
            }
        });
    }

    public void resetDuration(String course_id){
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(OrderService.class).resetDuration(map), new WxNetWorkObserver<HttpModel<HttpCourseConfig>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseConfig> wxData) {

            }
        });
    }


    public void getUserSign() {
        // The signature is fetched only once; after both values are stored, later calls return at
        // once.
        if (Pub.isStringNotEmpty(imUserId) && Pub.isStringNotEmpty(user_sign)) {
            return;
        }
        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).getUserSign(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxData) {
                super.onSuccess(wxData);
                user_sign = wxData.getData().get("user_sign");
                String customer_id = wxData.getData().get("customer_id");
                // The IM user id is the customer id with the im_online_ prefix, so customer 42
                // gives im_online_42.
                imUserId = String.format("%s%s", "im_online_", customer_id);
                loginIm();
            }
        });
    }

    private void loginIm() {

    }

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    private ImData getImData(String request) {
        if (Pub.isStringEmpty(request)) {
            return null;
        }

        ImData imData = null;
        try {
            // Malformed JSON is logged with the raw text and yields null, the same result as empty
            // input.
            imData = getGson().fromJson(request, ImData.class);
        } catch (Exception e) {
            Log.e("发的啥，失败了", request);
            e.printStackTrace();
            return imData;
        }
        return imData;
    }



    public LiveImageFragment getLiveImageFragment() {
        // Index 1 is the image fragment added by getFragmentList.
        return ((LiveImageFragment)mFragmentList.get(1));
    }

    public List<Fragment> getFragmentList(String imGroupId) {
        // Each call replaces the list with new fragments, so earlier instances are no longer
        // reachable through the getters.
        mFragmentList = new ArrayList();
        mFragmentList.add(LiveTalkFragment.newInstance(imGroupId));
        mFragmentList.add(LiveImageFragment.newInstance(imGroupId));
        return mFragmentList;
    }

    public LiveTalkFragment getTalkFragment() {
        // Returns null until getFragmentList has filled the list.
        if (Pub.isListExists(mFragmentList)) {
            return ((LiveTalkFragment) mFragmentList.get(0));
        }
        return null;
    }

    public void logout(){

    }

    /**
     * 发消息到服务端; once saved, the message shows in the talk list.
     */
    private void send2Server(ImData data) {
        // Sent without a loading indicator. The talk fragment is told only after the server
        // accepts the message, so a failed send never appears locally.
        send2Server(data, new WxNetWorkObserver<HttpModel<WxMap>>() {

            @Override
            public void onSuccess(HttpModel<WxMap> wxData) {
                super.onSuccess(wxData);
                getTalkFragment().notifyMsg(data);
            }
        });
    }


    /**
     * Wraps the message as the meta of an ImSaveData body; callers pass their own observer to
     * handle the result.
     */
    public void send2Server(ImData data, WxNetWorkObserver<HttpModel<WxMap>> observer) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        ImSaveData imSaveData = new ImSaveData();
        imSaveData.setMeta(data);
        doHttpNoLoading(service.saveImData(imSaveData), observer);
    }

    public void upDateWatched(String duration, boolean isClosePlayer) {
        // With no course loaded there is nothing to report.
        if (TextUtils.isEmpty(mCourseId)) {
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", mCourseId);
        map.put("watched_duration", duration);
        map.put("user_organization_id",Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).updateWatched(map),  new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> wxData) {
                super.onSuccess(wxData);
                if (getView()!=null){
                    getView().setUpDateWatchData(wxData.getData());
                }
                // When the player is closing, the course detail is fetched again after the watch
                // time is stored, which refreshes the view's data.
                if (isClosePlayer){
                    getCourseDetail(mCourseId);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Map-based variant that reports against the learning map and stage. It sends the course id as
     * object_id with an empty section_id, and sends the user organization id under both
     * organization keys.
     */
    public void upDateWatchedByMap(String duration, boolean isClosePlayer) {
        if (TextUtils.isEmpty(mCourseId)) {
            return;
        }
        WxMap map = new WxMap();
        map.put("object_id", mCourseId);
        map.put("map_id",mMapId);
        map.put("stage_id", mStageId);
        map.put("watched_duration", duration);
        map.put("section_id","");
        map.put("user_organization_id",Config.getUserOrganization_id());
        map.put("organization_id",Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(LineCourseService.class).updateWatchedByMap(map), new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> wxData) {
                super.onSuccess(wxData);
                if (getView()!=null){
                    getView().setUpDateWatchData(wxData.getData());
                }

                if (isClosePlayer){
                    getCourseDetail(mCourseId);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void setStudyDuration() {
        // Skipped unless a user is logged in.
        if (!Config.isLogin()){
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", mCourseId);
        map.put("organization_id",Config.getUserOrganization_id());
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).setStudyDuration(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel wxData) {
            }
        });
    }

    public void saveLastWatch(String course_id,String duration){
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("duration", duration);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).saveLastWatch(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel wxData) {
                super.onSuccess(wxData);
            }
        });
    }

    public void saveVideoProgress(Context context, float progress){
        // The key joins the customer id, the course id and a fixed suffix, so customer 7 and
        // course 12 give 712key_live_current_duration, and progress is kept per user and course.
        SpUtils.putFloat(context, Config.getCustomer_id() + mCourseId + "key_live_current_duration", progress);
    }

    public float getVideoProgress(Context context){
        // Returns 0 when nothing has been saved for this user and course.
        return  SpUtils.getFloat(context, Config.getCustomer_id() + mCourseId + "key_live_current_duration", 0);
    }

    public void isLockView(boolean isLock,OrientationEventListener mOrientationListener) {
        if (isLock) {//禁用OrientationEventListener
            mOrientationListener.disable();
        } else {
            mOrientationListener.enable();
        }
    }

    public boolean canSendMsg() {
        return mCanSendMsg;
    }

    public void setCanSendMsg(boolean mCanSendMsg) {
        this.mCanSendMsg = mCanSendMsg;
    }

    public void sendOption(String imageUrl, boolean isQuestion) {
        // Empty text sends nothing; imageUrl must not be null.
        if (imageUrl.length() == 0) {
            return;
        }

        // The course creator's messages get comment type 0; other users get 2 when isQuestion is
        // set and 1 otherwise. Both paths then stamp role and time and go through studentSend.
        ImData imData = new ImData(Config.getDefaultUser(), imageUrl, mCourseId);
        if (isTeacher()) {
            imData.setComment_type(0);
            imData.setRoleString(getRoleString());
            imData.setCreated_at(TimeUtil.getSystemDate());
            teacherSend(imData);
        }else {
            if (isQuestion) {
                imData.setComment_type(2);
            }else {
                imData.setComment_type(1);
            }
            imData.setRoleString(getRoleString());
            imData.setCreated_at(TimeUtil.getSystemDate());
            studentSend(imData);
        }
    }

    /**
     * Role 3 for the course creator and empty text for everyone else.
     */
    private String getRoleString(){
        String role = "";
        if (isTeacher()){
            role = "3";
        }
        return role;
    }

    public void teacherSend(ImData imData) {
        studentSend(imData);
    }

    public boolean isTeacher(){
        // The teacher is the user who created the course, which is known only after
        // getCourseDetail succeeds.
        return TextUtils.equals(mCreateUserId, Config.getCustomer_id());
    }
    public void studentSend(ImData imData) {
        // Messages are tagged with the course's group_id before saving.
        imData.setGroup_id(groupId);
        send2Server(imData);
    }

    public String getCourseId() {
        // Returns empty text until a course detail has loaded.
        if (mCourseDetail!=null){
            return mCourseDetail.getCourse_id();
        }
        return "";
    }

    public void onHeartBeat() {
        WxMap map = new WxMap();
        map.put("course_id", mCourseId);
        // Each call fetches the online count for mCourseId and passes it to the view when the
        // response carries data.
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getLiveHeart(map), new WxNetWorkObserver<HttpModel<HttpLiveOnLine>>() {
            @Override
            public void onSuccess(HttpModel<HttpLiveOnLine> wxData) {
                super.onSuccess(wxData);
                if (wxData != null && wxData.getData() != null) {
                    if (getView()!=null){
                        getView().refreshOnlineNum(wxData.getData().getOnline());
                    }
                }
            }
        }, false);
    }
}
