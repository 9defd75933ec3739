/*
 * Drives the open-course live screen. It reads the course, learn and open-course IDs from the
 * arguments, then fetches the live course detail and derives the viewer's role and chat permission
 * from it. It also builds the talk and image fragments and turns device tilt into landscape or
 * portrait callbacks. Watch progress, study time, heartbeat and live settings are reported through
 * the server API. mCourseDetail is null until the detail request succeeds, and isTeacher,
 * parseRole and getCourseId all read it. getFragmentList must run before any method that reaches
 * into the fragments.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.FileTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.global.upload.ImageUploadBeanListener;
import com.raltevia.weixue_rn.global.upload.WxVoiceUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.upload.bean.MediaUploadBean;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.GuestTypeEnum;
import com.raltevia.weixue_rn.model.httpmodel.VideoLiveCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpOpenCourseLiveSetting;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.httpmodel.course.live.HttpLiveOnLine;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class OpenCourseLivePlayerPresenter extends AppPresenter<OpenCourseLivePlayerView> {
    private String TAG = getClass().getSimpleName();
    String learn_id;
    String courseId;
    String open_course_id;
    /**
     * Holds the last successful course detail response; isTeacher and getCourseId fall back to
     * false and "" while it is null.
     */
    private VideoLiveCourseDetail mCourseDetail;
    /**
     * Index 0 holds the talk fragment and index 1 the image fragment. Both getters depend on that
     * order.
     */
    private List mFragmentList;
    /**
     * imUserId and user_sign act as a cache: once both are non-empty, getUserSign skips its
     * request.
     */
    private String im_group_id, user_sign, imUserId, mCreateUserId;
    private String groupId;
    private Gson gson;
    /**
     * The empty string means the viewer is neither the lecturer nor a guest.
     */
    private String role = "";
    /**
     * Keeps its last value whenever the device angle falls in a dead zone that the orientation
     * listener ignores.
     */
    boolean isHorizonScreenOrientation = false;
    boolean mCanSendMsg = false;


    @Override
    public void handleArguments(Bundle args) {
        // Besides storing the IDs for later requests, this pushes the course and learn IDs into
        // MainApplication's global state.
        super.handleArguments(args);
        courseId = getParamsString("course_id");
        learn_id = getParamsString("learn_id");
        open_course_id = getParamsString("open_course_id");
        MainApplication.setCourseId(courseId);
        MainApplication.setLearnId(learn_id);
    }

    /**
     * 监听方向变化
     */
    public OrientationEventListener initScreenOrientation() {
        // The view is cast to Context, so the view implementation must be a Context such as an
        // Activity, or this cast throws.
        OrientationEventListener listener = new OrientationEventListener((Context) getView(), 3) {

            @Override
            public void onOrientationChanged(int i) {
                if (i == -1) {
                    //-1代表手机放平了
                    return;
                }
                // Worked angles: 5 or 355 gives portrait; 95 or 270 gives landscape; 180 gives
                // portrait; 45 or 300 returns early without any callback, leaving the previous
                // state in place.
                if (i <= 350 && i >= 10) {
                    if (i > 80 && i < 100) {
                        //横屏
                        isHorizonScreenOrientation = true;
                    } else if (i > 170 && i < 190) {
                        //竖屏显示
                        isHorizonScreenOrientation = false;
                    } else {
                        if (i > 260 && i < 280) {
                            //横屏
                            isHorizonScreenOrientation = true;
                        } else {
                            return; //其余角度不做处理
                        }
                    }
                } else { //否则为竖屏
                    isHorizonScreenOrientation = false;
                }
                // The view is notified on every accepted reading, even when the orientation has
                // not changed since the last one.
                if (getView() != null) {
                    getView().orientationScreenChanges(isHorizonScreenOrientation);
                }
            }
        };
        return listener;
    }

    /**
     * On success this stores the IDs and flags first, then the detail, then runs parseRole, which
     * reads mCourseDetail. After that it refreshes the talk fragment, which is only present once
     * getFragmentList has run.
     */
    public void getCourseDetail() {
        if (getView() != null) {
            getView().showLoading();
        }
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("open_course_id", open_course_id);
        map.put("learn_id", learn_id);
        doHttpGoError(RetrofitClient.createApi(CourseService.class).getCourseLive(map), new WxNetWorkObserver<HttpModel<VideoLiveCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<VideoLiveCourseDetail> model) {
                if (getView() != null) {
                    getView().showContent();
                }
                if (getView() != null && null != model && null != model.getData()) {
                    im_group_id = model.getData().getIm_group_id();
                    groupId = model.getData().getGroup_id();
                    mCreateUserId = model.getData().getCreate_user();
                    setCanSendMsg(BoolEnum.isTrue(model.getData().getCan_send_msg()));
                    mCourseDetail = model.getData();
                    getView().setCourseData(model.getData());
                    //生成角色Id
                    parseRole();
                    getTalkFragment().refreshData(groupId);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The loading state is cleared on failure as well, so the screen does not stay
                // stuck in loading.
                super.onError(e);
                if (getView() != null) {
                    getView().showContent();
                }
            }
        });
    }

    /**
     * Lecturer status takes priority. A viewer flagged as both promulgator and guest gets the
     * lecturer index, not their guest type.
     */
    private void parseRole() {
        if (null == mCourseDetail) {
            return;
        }
        if (BoolEnum.isTrue(mCourseDetail.getIs_promulgator())) {
            role = GuestTypeEnum.LECTURER.getIndex();
        } else if (BoolEnum.isTrue(mCourseDetail.getIs_guest())) {
            role = mCourseDetail.getGuest_type();
        } else {
            role = "";
        }
    }


    /**
     * Skips the request when both values are cached. Otherwise it builds the IM user ID by
     * prefixing the customer ID; for example, customer 42 becomes "im_online_42". It then calls
     * loginIm.
     */
    public void getUserSign() {
        if (Pub.isStringNotEmpty(imUserId) && Pub.isStringNotEmpty(user_sign)) {
            return;
        }
        doHttpNoLoading(RetrofitClient.createApi(UserService.class).getUserSign(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                user_sign = model.getData().get("user_sign");
                String customerId = model.getData().get("customer_id");
                imUserId = String.format("%s%s", "im_online_", customerId);
                loginIm();
            }
        });
    }

    private Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * 第二个fragment，图片消息列表
     */
    public OpenCourseLiveImageFragment getLiveImageFragment() {


        // The cast needs the list from getFragmentList with at least two entries, the image
        // fragment being second.
        return (OpenCourseLiveImageFragment) mFragmentList.get(1);
    }

    /**
     * Builds a new list on each call. isTeacher is read at this moment, so if the course detail
     * has not arrived yet, the image fragment is created with false.
     */
    public List<Fragment> getFragmentList(String groupId) {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(OpenCourseLiveTalkFragment.newInstance(groupId));
        mFragmentList.add(OpenCourseLiveImageFragment.newInstance(groupId, isTeacher()));
        return mFragmentList;
    }


    /**
     * Returns null when Pub.isListExists rejects the list, for example before getFragmentList has
     * run.
     */
    public OpenCourseLiveTalkFragment getTalkFragment() {
        if (Pub.isListExists(mFragmentList)) {
            return (OpenCourseLiveTalkFragment) mFragmentList.get(0);
        }
        return null;
    }

    public void uploadImageList(List<Uri> uriList) {
        if (!Pub.isListExists(uriList)) {
            return;
        }
        List<String> pathList = new ArrayList<>();
        // A Uri whose path lookup throws a RuntimeException still adds a null entry, which keeps
        // the paths aligned with uriList by index.
        for (int i = 0; i < uriList.size(); i++) {
            String path = null;
            try {
                path = FileTool.getFilePath(getHoldingActivity(), uriList.get(i));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            pathList.add(path);
        }
        List<MediaUploadBean> beanList = new ArrayList<>();
        if (Pub.isListExists(pathList)) {
            for (int i = 0; i < pathList.size(); i++) {
                MediaUploadBean bean = new MediaUploadBean(1);
                bean.setPath(pathList.get(i));
                beanList.add(bean);
            }
        }
        for (int i = 0; i < beanList.size(); i++) {
            // Each upload is started with its loop index, which the listener callbacks receive
            // back as position.
            WxVoiceUpload.upLoad(new MediaUploadBean(1, beanList.get(i).getPath()), new ImageUploadBeanListener() {
                @Override
                public void onSuccess(HttpUpyun upyun, MediaUploadBean bean, int position) {
                    Picture picture = new Picture();
                    picture.setUrlStr(upyun.getFullUrl());
                    picture.setWidth(upyun.getWidth());
                    picture.setHeight(upyun.getHeight());
                    new ArrayList<Picture>().add(picture);
                }

                @Override
                public void onFail(MediaUploadBean bean, int position) {
                }

                @Override
                public void onProgress(MediaUploadBean bean, int position, int progress) {
                }
            }, i);
        }
    }

    public void sendOption(String option, boolean recover) {
    }

    private void applyJoinGroup() {
    }

    private void loginIm() {
    }

    /**
     * Does nothing when no course ID was passed in. The server's response is handed to the view
     * through setUpDateWatchData.
     */
    public void upDateWatched(String previousCurrentPosition) {
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("watched_duration", previousCurrentPosition);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).updateWatched(map), new WxNetWorkObserver<HttpModel<HttpUpdateWatched>>() {
            @Override
            public void onSuccess(HttpModel<HttpUpdateWatched> model) {
                if (getView() != null) {
                    getView().setUpDateWatchData(model.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Takes the course ID from its argument rather than the courseId field. It uses doHttp instead
     * of the no-loading variant used by the other calls here.
     */
    public void saveLastWatch(String course_id, String duration) {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("duration", duration);
        doHttp(RetrofitClient.createApi(CourseService.class).saveLastWatch(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {

            }
        });
    }

    /**
     * While the screen is locked, the listener is disabled, so no orientation callbacks reach the
     * view until it is unlocked.
     */
    public void isLockView(boolean isLock, OrientationEventListener mOrientationListener) {
        if (isLock) {
            mOrientationListener.disable();
        } else {
            mOrientationListener.enable();
        }
    }

    public boolean canSendMsg() {
        return mCanSendMsg;
    }

    public void getLiveCommentLisens() {
    }

    public void setCanSendMsg(boolean canSendMsg) {
        mCanSendMsg = canSendMsg;
    }

    /**
     * True for the lecturer and for any guest type. It stays false until the course detail has
     * loaded.
     */
    public boolean isTeacher() {
        if (null == mCourseDetail) {
            return false;
        }
        return BoolEnum.isTrue(mCourseDetail.getIs_promulgator()) || BoolEnum.isTrue(mCourseDetail.getIs_guest());
    }

    public void logout() {
    }

    /**
     * Returns the course ID reported by the server, which may differ from the courseId read from
     * the arguments. It returns "" before the detail has loaded.
     */
    public String getCourseId() {
        if (mCourseDetail != null) {
            return mCourseDetail.getCourse_id();
        }
        return "";
    }


    /**
     * Posts the argument course ID. The online count is refreshed only when the response carries
     * data and the view is still attached.
     */
    public void onHeartBeat() {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).getLiveHeart(map), new WxNetWorkObserver<HttpModel<HttpLiveOnLine>>() {
            @Override
            public void onSuccess(HttpModel<HttpLiveOnLine> liveOnline) {
                if (liveOnline != null && liveOnline.getData() != null && getView() != null) {
                    getView().refreshOnlineNum(liveOnline.getData().getOnline());
                }
            }
        });
    }

    /**
     * Skipped for a viewer who is not logged in. Both the course ID and the open-course ID are
     * sent.
     */
    public void setStudyDuration() {
        if (!Config.isLogin()) {
            return;
        }
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("open_course_id", open_course_id);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).setStudyDuration(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {

            }
        });
    }

    public void getLiveSetting() {
        WxMap map = new WxMap();
        // The open-course ID is sent under the "course_id" key here, not the courseId field.
        map.put("course_id", open_course_id);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).getLiveSetting(map), new WxNetWorkObserver<HttpModel<HttpOpenCourseLiveSetting>>() {
            @Override
            public void onSuccess(HttpModel<HttpOpenCourseLiveSetting> model) {
                getView().setLiveSetting(model.getData());
            }
        });
    }

    /**
     * Delegates to the talk fragment at index 0 of the fragment list.
     */
    public void recallMsg(String msgId) {
        getTalkFragment().recallMsg(msgId);
    }
}
