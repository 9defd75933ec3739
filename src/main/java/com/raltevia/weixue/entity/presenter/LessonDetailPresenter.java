/*
 * Drives a lesson detail screen: it loads a LessonDetail through LearnService, caches it in
 * mLesson, and turns user actions into service calls or activity launches. Screens whose outcome
 * matters are started with startActivityForResult and the private request codes. The host activity
 * must pass its onActivityResult here so that stored callbacks fire, the cached lesson is updated,
 * or the lesson is reloaded. For lessons that are not USER type, loading first resolves the buy
 * state once into mBeforeBuy and then fetches the detail with that flag. Many actions check
 * mLesson and do nothing until a lesson has been loaded.
 */
package com.raltevia.weixue.entity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.enterprise.CreateOrderActivity;
import com.raltevia.weixue.activities.learn.LearnAddLessonPlanActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingNewActivity;
import com.raltevia.weixue.activities.schm.ServiceReportActivity;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.share.ShareThridPopView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.service.PersonalOrderService;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LessonDetailPresenter implements CommonDelegate, LessonDetailDelegate<LessonDetail>, Producer<LessonDetail> {
    /**
     * Request codes that onActivityResult switches on; they must stay distinct from one another so
     * each result reaches the right case.
     */
    private static final int REQUEST_UPLOAD_PPT = 233;
    private static final int REQUEST_ADD_LEARING_PLAN = 234;
    private static final int REQUEST_REFRESH = 235;
    private static final int REQUEST_SHARE_LESSON = 236;
    private static final int REQUEST_SHARE_LESSON_TO_FRIENDS_ = 237;
    private static final int REQUEST_REPORT_LESSON = 238;

    private final LearnService mService;
    private final ServiceApi mServiceApi;
    private final int mLessonId;
    private final LESSON_TYPE mLessonType;
    private final Activity mActivity;

    /**
     * Null means the buy state is unknown, and loadLesson then queries it for non-USER lessons;
     * true means the lesson is not yet bought, because the service reply is stored negated;
     * isBeforeBuy reports false while null.
     */
    private AtomicBoolean mBeforeBuy;
    /**
     * Cached detail, replaced on every load and possibly null when a load returns nothing.
     */
    private LessonDetail mLesson;
    /**
     * Held until onActivityResult reports the plan screen's result, then cleared so it fires once.
     */
    private SimpleServiceCallback<Boolean> mAddLearningPlanCallback;
    /**
     * Held until the albums screen returns, then cleared; a second takePicture before that
     * replaces it.
     */
    private SimpleServiceCallback<Boolean> mTakePictureCallback;
    /**
     * Last callback passed to loadLesson, kept so reloads after REQUEST_REFRESH or the no-arg
     * loadLesson report to the same listener.
     */
    private SimpleServiceCallback<LessonDetail> mRefreshCallback;
    private PlayVideoCallback mPlayVideoCallback;
    /**
     * Stays 0 with the first constructor; buyLessonToCreate asks LessonDetailEntrance whether it
     * marks the enterprise entrance.
     */
    private int mEntranceId = 0;

    /**
     * A null beforeBuy leaves mBeforeBuy null so loadLesson asks the service for it; a null type
     * becomes USER, which loads through getUserLesson.
     */
    public LessonDetailPresenter(Activity activity, int lessonId, Boolean beforeBuy, LESSON_TYPE type) {
        mActivity = activity;
        if (beforeBuy != null) {
            mBeforeBuy = new AtomicBoolean(beforeBuy);
        }
        mService = new LearnService(activity);
        mServiceApi = new ServiceApi(activity);
        mLessonId = lessonId;
        mLessonType = type == null ? LESSON_TYPE.USER : type;
    }

    /**
     * Same setup as the other constructor, plus the entrance id that decides in buyLessonToCreate
     * which order flow runs.
     */
    public LessonDetailPresenter(Activity activity, int lessonId, Boolean beforeBuy, LESSON_TYPE type, int entranceid) {
        mActivity = activity;
        if (beforeBuy != null) {
            mBeforeBuy = new AtomicBoolean(beforeBuy);
        }
        mService = new LearnService(activity);
        mServiceApi = new ServiceApi(activity);
        mLessonId = lessonId;
        mLessonType = type == null ? LESSON_TYPE.USER : type;
        mEntranceId = entranceid;
    }

    private void initData(Activity activity, int lessonId, Boolean beforeBuy, LESSON_TYPE type) {

    }

    /**
     * Without this, playVideo does nothing.
     */
    public void setPlayVideoCallback(PlayVideoCallback playVideoCallback) {
        mPlayVideoCallback = playVideoCallback;
    }

    @Override
    public LessonDetail provideLesson() {
        return mLesson;
    }

    @Override
    public void setAddLearningPlan(final boolean add, final SimpleServiceCallback<Boolean> callback) {
        mAddLearningPlanCallback = callback;
        if (mLesson == null || mLesson.isHas_plan() == add) {
            return;
        }
        if (!add) {
            mService.cancelLearningPlan(true, mLessonId + "", new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean aBoolean) {
                    // Null or false leaves has_plan untouched, yet the callback still receives the
                    // raw reply, which may be null.
                    if (aBoolean != null && aBoolean) {
                        mLesson.setHas_plan(false);
                    }
                    if (callback != null) {
                        callback.call(aBoolean);
                    }
                }
            });
        } else {
            Intent intent = new Intent(mActivity, LearnAddLessonPlanActivity.class);
            intent.putExtra("lesson", mLesson);
            mActivity.startActivityForResult(intent, REQUEST_ADD_LEARING_PLAN);
        }
    }

    // 编辑课程
    @Override
    public void editLesson() {
        if (mLesson != null) {
            Intent intent = new Intent(mActivity, LearnAddLessonPlanActivity.class);
            intent.putExtra("lesson", mLesson);
            intent.putExtra("title", "编辑课程");
            intent.putExtra("style", 1);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void takePicture(SimpleServiceCallback<Boolean> callback) {
        mTakePictureCallback = callback;

        Intent intent = new Intent();
        intent.setClass(mActivity, AlbumsActivity.class);
        intent.putExtra("useType", false);
        mActivity.startActivityForResult(intent, REQUEST_UPLOAD_PPT);
    }

    @Override
    public void createNote() {
        if (mLesson != null) {
            Intent intent = new Intent();
            intent.setClass(mActivity, ShareCreateTextActivity.class);
            intent.putExtra("lesson_id", mLessonId);
            intent.putExtra("save_to_name", mLesson.getName());
            mActivity.startActivityForResult(intent, REQUEST_REFRESH);
        }
    }

    @Override
    public void loadLesson(final SimpleServiceCallback<LessonDetail> callback) {
        mRefreshCallback = callback;
        if (mLessonType == LESSON_TYPE.USER) {
            mService.getUserLesson(mLessonId, 1, new SplitSimpleServiceCallback<LessonDetail>() {
                @Override
                public void callOnUiThread(LessonDetail lessonDetail) {
                    mLesson = lessonDetail;
                    if (mLesson != null) {
                        // Overrides whatever id came back, so later share parameters and
                        // createClub use the id this presenter was built with.
                        mLesson.setLesson_id(mLessonId);
                    }
                    if (callback != null) {
                        callback.call(lessonDetail);
                    }
                }
            });
        } else if (mBeforeBuy == null) {
            // Assigned before the request, so a repeated call takes the detail branch rather than
            // querying the buy state again; until the reply arrives it holds false.
            mBeforeBuy = new AtomicBoolean();
            mService.getLessonBuyState(mLessonId, mLessonType, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean aBoolean) {
                    // On a null reply the callback is never called, and mBeforeBuy stays false, so
                    // the next load goes straight to the detail with false.
                    if (aBoolean == null) {
                        ToastUtils.showToast(mActivity, "购买状态获取失败");
                    } else {
                        mBeforeBuy.set(!aBoolean);
                        loadLesson(callback);
                    }
                }
            });
        } else {
            mService.getLessonDetail(mLessonId, 1, mBeforeBuy.get(), new SplitSimpleServiceCallback<LessonDetail>() {
                @Override
                public void callOnUiThread(LessonDetail lessonDetail) {
                    mLesson = lessonDetail;
                    if (mLesson != null) {
                        mLesson.setLesson_id(mLessonId);
                    }
                    if (callback != null) {
                        callback.call(lessonDetail);
                    }
                }
            });
        }
    }

    @Override
    public boolean showLessonLocInMap() {
        // True only when both coordinates are present.
        return mLesson != null && mLesson.getLat() != null && mLesson.getLon() != null;
    }

    @Override
    public void showCommentsPage() {
        // The page opens only if the comment URL is non-empty, as showPageInWebView checks.
        if (mLesson != null && mLesson.getComment() != null) {
            showPageInWebView(mLesson.getComment().getUrl());
        }
    }

    @Override
    public void showTeacherPage(int position) {
        // Negative or out-of-range positions, a missing list, or a null entry do nothing.
        if (position >= 0 && mLesson != null
                && mLesson.getTeacher_list() != null) {
            List<LessonDetail.Teacher> teachers = mLesson.getTeacher_list();
            if (position < teachers.size()) {
                LessonDetail.Teacher teacher = teachers.get(position);
                if (teacher != null) {
                    showPageInWebView(teacher.getUrl());
                }
            }
        }
    }

    @Override
    public void showOrganizerPage(int position) {
        // Same bounds and null handling as showTeacherPage, applied to the organizer list.
        if (position >= 0 && mLesson != null
                && mLesson.getOrganizer_list() != null) {
            List<LessonDetail.Organizer> organizers = mLesson.getOrganizer_list();
            if (position < organizers.size()) {
                LessonDetail.Organizer organizer = organizers.get(position);
                if (organizer != null) {
                    showPageInWebView(organizer.getUrl());
                }
            }
        }
    }

    /**
     * Null or empty URLs are ignored; the URL travels as the "simpleUrl" extra.
     */
    private void showPageInWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mActivity, ServiceWebViewActivity.class);
            intent.putExtra("simpleUrl", url);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void playVideo(boolean playing) {
        if (mPlayVideoCallback != null) {
            mPlayVideoCallback.playVideo(playing);
        }
    }

    @Override
    public LESSON_TYPE getLessonType() {
        return mLessonType;
    }

    @Override
    public int getLessonId() {
        return mLessonId;
    }

    @Override
    public void collectLesson(final boolean collect) {
        mService.collectLesson(mLessonId, collect, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean aBoolean) {
                if (collect && aBoolean) {
                    ToastUtils.showToast(mActivity, "收藏成功");
                }
            }
        });
    }

    @Override
    public void showRelatedLesson(int position) {
        if (mLesson == null || mLesson.getLesson() == null
                || position < 0 || position >= mLesson.getLesson().size()) {
            return;
        }
        LessonDetail.RelatedLesson lesson = mLesson.getLesson().get(position);
        if (lesson != null && !TextUtils.isEmpty(lesson.getLesson_id())) {
            StudyNavigation.gotoLessonDetail(mActivity, lesson.getLesson_id() + "", lesson.getType());
        }
    }

    @Override
    public void buyLesson(boolean free) {
        if (mLesson == null || TextUtils.isEmpty(mLesson.getUrl())) {
            return;
        }

        if (free) {
            ToastUtils.showTip(mActivity, mActivity.getString(R.string.buy_tips));
        } else {
            buyLessonToCreate();
        }
    }

    private void buyLessonToCreate() {
        // The enterprise entrance or an OFFLINE lesson opens the order screen directly with the id
        // as a string. Otherwise an order is first created on the server, and the order screen
        // opens only when an id comes back for a lesson that is not free.
        if (LessonDetailEntrance.isFromEnterpriseEntrance(mEntranceId) || mLessonType.equals(LESSON_TYPE.OFFLINE)) {
            Intent intent = new Intent(mActivity, CreateOrderActivity.class);
            intent.putExtra("PRODUCTED_ID", mLessonId + "");
            intent.putExtra("SERVICEID", mLesson.getSeller_id());
            intent.putExtra("ISFROMENT", LessonDetailEntrance.isFromEnterpriseEntrance(mEntranceId));
            mActivity.startActivity(intent);
        } else {
            // 非企业版入口且非线下课程，直接创建订单
            PersonalOrderService mPersonalOrderService = new PersonalOrderService(mActivity);
            mPersonalOrderService.createOrder(String.valueOf(mLessonId), mLesson.getSeller_id(), mLesson.getPic(), "0", new SplitSimpleServiceCallback<String>() {
                @Override
                public void callOnBackThread(String orderId) {
                    if (!TextUtils.isEmpty(orderId)) {
                        if (!mLesson.isLessonFree()) {
                            Intent intent = new Intent(mActivity, CreateOrderActivity.class);
                            intent.putExtra("WOWHERE", 1);
                            intent.putExtra("PRODUCTED_ID", mLessonId);
                            intent.putExtra("SERVICEID", mLesson.getSeller_id());
                            intent.putExtra("ORDER_ID", orderId);
                            intent.putExtra("SERVICEID", mLesson.getSeller_id());
                            intent.putExtra("ORDER_NAME", mLesson.getName());
                            intent.putExtra("ORDER_DECRIBE", mLesson.getName());
                            // The price string is parsed as a float and divided by 100, e.g.
                            // "1990" becomes "19.9"; text that is not numeric makes Float.valueOf
                            // throw NumberFormatException.
                            intent.putExtra("ORDER_PRICE", ((Float.valueOf(mLesson.getPrice()).floatValue()) / 100 + "").toString());
                            mActivity.startActivityForResult(intent, 1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_UPLOAD_PPT:
                if (mTakePictureCallback != null) {
                    mTakePictureCallback.call(resultCode == Activity.RESULT_OK);
                    mTakePictureCallback = null;
                }
                break;
            case REQUEST_ADD_LEARING_PLAN:
                // has_plan is updated before the callback runs, so the listener already sees the
                // new state.
                if (resultCode == Activity.RESULT_OK && mLesson != null) {
                    mLesson.setHas_plan(true);
                }
                if (mAddLearningPlanCallback != null) {
                    mAddLearningPlanCallback.call(resultCode == Activity.RESULT_OK);
                    mAddLearningPlanCallback = null;
                }
                break;
            case REQUEST_REFRESH:
                // A reload needs both RESULT_OK and an earlier loadLesson that stored a callback.
                if (mRefreshCallback != null && resultCode == Activity.RESULT_OK) {
                    loadLesson(mRefreshCallback);
                }
                break;
            case REQUEST_SHARE_LESSON:
                if (resultCode == Activity.RESULT_OK && mLesson != null) {
                    // The parameter object returned by the share screen is filled with the
                    // lesson's title, link, picture and reference, then sent; a missing extra
                    // means nothing is sent.
                    ServiceShareRequestParam param = (ServiceShareRequestParam) data.getSerializableExtra("sharelinkParam");
                    if (param != null) {
                        param.title = mLesson.getName();
                        param.url = mLesson.getShare_url();
                        param.photo = mLesson.getPic();
                        param.refer_id = "" + mLesson.getLesson_id();
                        param.refer_type = mLesson.getType();
                        mServiceApi.shareServiceLink(param, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean aBoolean) {
                                if (aBoolean == null || !aBoolean) {
                                    ToastUtils.showToast(mActivity, "分享失败");
                                } else {
                                    ToastUtils.showToast(mActivity, "分享成功");
                                }
                            }
                        });
                    }
                }
                break;
            case REQUEST_SHARE_LESSON_TO_FRIENDS_:
                if (resultCode == Activity.RESULT_OK && mLesson != null) {
                    String userIdStr = data.getStringExtra("USERIDS");
                    String clubIdStr = data.getStringExtra("CLUBIDS");
                    String workmateIdStr = data.getStringExtra("WORKMATESIDS");

                    // Since && binds tighter than ||, this requires a non-empty user or club list;
                    // workmates alone do not trigger a send. Lists are comma-split, e.g. "3,7"
                    // gives ["3","7"], and a null string gives a null list.
                    if (userIdStr != null && !userIdStr.isEmpty() || clubIdStr != null && !clubIdStr.isEmpty()) {
                        final List ids = userIdStr == null ? null : Arrays.asList(userIdStr.split(","));
                        final List cids = clubIdStr == null ? null : Arrays.asList(clubIdStr.split(","));
                        RequestParams params = new RequestParams();
                        params.put("refer_id", mLesson.getLesson_id() + "");
                        params.put("refer_type", mLesson.getType());
                        params.put("url", mLesson.getShare_url());
                        params.put("title", mLesson.getName());
                        params.put("photo", mLesson.getPic());
                        params.put("content", mLesson.getName());
                        mServiceApi.recommendLinkToFriends(params, ids, cids, workmateIdStr, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean aBoolean) {
                                if (aBoolean) {
                                    ToastUtils.showToast(mActivity, "推荐给好友成功");
                                } else {
                                    ToastUtils.showToast(mActivity, "推荐给好友失败");
                                }
                            }
                        });
                    }
                }
                break;
            case REQUEST_REPORT_LESSON:
                if (resultCode == Activity.RESULT_OK) {
                    // Sends a LEARN report only when the report screen returned a reason.
                    String errmsg = data.getStringExtra("REPORT_REASON");
                    if (errmsg != null) {
                        mServiceApi.report(ServiceApi.REPORT_TYPE.LEARN, mLessonId + "", errmsg, new SplitSimpleServiceCallback<Boolean>() {
                            @Override
                            public void callOnUiThread(Boolean aBoolean) {
                                if (aBoolean) {
                                    ToastUtils.showToast(mActivity, "举报成功");
                                } else {
                                    ToastUtils.showToast(mActivity, "举报失败，网络错误");
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void shareLesson() {
        if (mLesson != null) {
            ShareThridPopView sharePopView = new ShareThridPopView(mActivity);
            sharePopView.setShareUrl(StringUtils.formatShareUrl(mLesson.getShare_url()));
            sharePopView.setShareTitle(mLesson.getName());
            sharePopView.showPop(mActivity.getWindow().getDecorView());
            sharePopView.setOnWeixueShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareLessonToHome();
                }
            });
            sharePopView.setOnWeixueFriendsShareListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareLessonToFriends();
                }
            });
            sharePopView.setOnQQZoneAndWeiBoShareListener();
        }
    }

    private void shareLessonToHome() {
        // Reached only from the pop-up built in shareLesson, which requires a loaded lesson; a
        // null title or picture is sent as "".
        Intent intent = new Intent(mActivity, ShareCreateTextActivity.class);
        intent.putExtra("share_type", "L");
        String url = mLesson.getPic();
        String title = mLesson.getName();
        String lessonType = mLesson.getType();
        String lessonTeacher = mLesson.getTeacher();
        intent.putExtra("ServieLinkTitle", title == null ? "" : title);
        intent.putExtra("ServieLinkPhoto", url == null ? "" : url);
        intent.putExtra("title", "");
        intent.putExtra("lessonType", lessonType);
        intent.putExtra("lessonTeacher", lessonTeacher);
        mActivity.startActivityForResult(intent, REQUEST_SHARE_LESSON);
    }

    private void shareLessonToFriends() {
        // The chosen ids come back as comma-separated extras and are handled under
        // REQUEST_SHARE_LESSON_TO_FRIENDS_.
        Intent intent = new Intent(mActivity, SelectShareSysActivity.class);
        intent.putExtra("ISSHOWENTNOTE", false);
        intent.putExtra("title", "请选择好友");
        intent.putExtra("hide_club", true);
        mActivity.startActivityForResult(intent, REQUEST_SHARE_LESSON_TO_FRIENDS_);
    }

    @Override
    public void showQcodePage() {
        // Opens only when the lesson has a non-empty code URL.
        if (mLesson != null && !TextUtils.isEmpty(mLesson.getQcode_url())) {
            showPageInWebView(mLesson.getQcode_url());
        }
    }

    @Override
    public void createClub() {
        if (mLesson != null) {
            Intent intent = new Intent(mActivity, SchoolMateRingNewActivity.class);
            intent.putExtra("lesson_id", mLesson.getLesson_id());
            intent.putExtra("name", mLesson.getName());
            intent.putExtra("author", mLesson.getTeacher());
            mActivity.startActivityForResult(intent, REQUEST_REFRESH);
        }
    }

    @Override
    public void loadLesson() {
        loadLesson(mRefreshCallback);
    }

    @Override
    public void reportLesson() {
        Intent intent = new Intent(mActivity, ServiceReportActivity.class);
        mActivity.startActivityForResult(intent, REQUEST_REPORT_LESSON);
    }

    @Override
    public boolean isBeforeBuy() {
        return mBeforeBuy != null ? mBeforeBuy.get() : false;
    }

    @Override
    public LessonDetail produce() {
        return mLesson;
    }

    @Override
    public void executeCommand(int command) {
        switch (command) {
            case 101:
                createNote();
                break;
            case 104:
                createClub();
                break;
            default:
                break;
        }
    }

    @Override
    public int getEntrance() {
        return 0;
    }

    @Override
    public void onVideoStateChanged(boolean playing) {
        mService.notifyVideoLessonState("" + mLessonId, playing);
    }

    /**
     * Receives the flag passed to playVideo.
     */
    public static interface PlayVideoCallback {
        void playVideo(boolean play);
    }
}
