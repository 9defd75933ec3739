package com.raltevia.weixue_rn.vp.user.homepage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.raltevia.common.base.BaseFragment;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.AppTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpAppUpdate;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.PushService;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerFragment;
import com.raltevia.weixue_rn.vp.user.NewCourseLibraryFragment.NewCourseLibraryPresenter;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceFragment;
import com.raltevia.weixue_rn.vp.user.courselearningcard.ApplyForRegistrationPresenter;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryPresenter;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.CoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.HomePageNewFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.detail.NoticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.homepage.record.RecordVoiceActivity;
import com.raltevia.weixue_rn.vp.user.mine.MeMainFragment;
import com.raltevia.weixue_rn.vp.user.mine.MeMainNumModel;
import com.raltevia.weixue_rn.vp.user.mine.auditing.CourseAuditingActivity;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.RefundRecordDetailsFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.LandingImprovementFragment;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.OrgCourseFragment;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodeFragment;
import com.raltevia.weixue_rn.vp.user.study_manage.StudyManageFragment;
import com.raltevia.weixue_rn.vp.user.study_manager_new.NewStudyManageFragment;
import com.raltevia.youmensharelibrary.UmengWrapper;

public class HomeActivity extends WxActivtiy {

    @BindView(R.id.iv_send_course)
    ImageView ivSendCourse;
    @BindView(R.id.tab_home)
    TabIndicator mTabHome;
    @BindView(R.id.course_library)
    TabIndicator courseLibrary;// 课程库
    BaseFragment homePageFragment = new HomePageNewFragment();
    BaseFragment newCourseLibraryFragment = NewCourseLibraryPresenter.newInstance();
    BaseFragment courseLibraryFragment = CourseLibraryPresenter.newInstance(true);
    BaseFragment learningManagerFragment = NewStudyManageFragment.newInstance();
    BaseFragment meMainFragment = new MeMainFragment();
    BaseFragment orgCourseFragment = new OrgCourseFragment();
    @BindView(R.id.tab_me)
    TabIndicator mTabMe;
    @BindView(R.id.course_org)
    TabIndicator mTabCourseOrg;
    @BindView(R.id.learning_manager)
    TabIndicator mLearningManager;
    private int tag = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.home_activity;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // tag picks the starting tab: 0 home, 1 course library, 2 learning manager, 3 me, 4
        // organization courses. A value outside 0–4 leaves no tab focused and no fragment switched
        // in.
        tag = getParamsInt("tag");
    }

    @Override
    protected void init() {
        super.init();
        // The tab is shown before the login check, so a logged-out user still gets the home frame
        // under the login screen that initPush opens.
        setSelect(tag);
        // 已登录时初始化推送，否则跳转登录
        initPush();
        UmengWrapper.initConfig(getApplication(), "YOUR_UMENG_APP_KEY");
        appUpdateInfo();
        getWaitReceiving();
    }

    private void requestPermission() {
        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                            }
                        }, "访问设备存储权限", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}
        );
    }


    private void initPush() {
        if (Config.isLogin()) {
            PushService.init();
        } else {
            ActivityChangeUtil.toNextActivity(getHoldingActivity(), UserLoginActivity.class);
        }
    }

    /**
     * Values of the "type" launch extra. An intent without that extra counts as
     * LAUNCH_TYPE_NORMAL.
     */
    public static final int LAUNCH_TYPE_NORMAL = 0x00;
    public static final int LAUNCH_TYPE_PUSH = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleLaunchData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every fragment is dropped and the current tab is rebuilt before the new intent is read.
        // In this class tag changes only from the launch bundle and events 3058/3059, never from
        // tab clicks, so this restores that tab and not the one last tapped.
        getFragmentManagerDelegate().removeAllFragment(false);
        setSelect(tag);
        handleLaunchData(intent, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The study count needs a logged-in user. isSetStudyNum also means only the first
        // successful reply sets the badge for this activity instance.
        if (Config.isLogin()) {
            getStudyNum();
        }
    }

    public void handleLaunchData(Intent intent, Bundle savedInstanceState) {
        // A recreated activity still carries its original intent. Returning here keeps a push from
        // opening its target page a second time.
        if (savedInstanceState != null) {
            return;
        }
        if (intent == null) {
            return;
        }
        int type = LAUNCH_TYPE_NORMAL;
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("type")) {
            // type becomes LAUNCH_TYPE_PUSH only when the bundle holds the "type" key, so bundle
            // is non-null in the push branch.
            type = bundle.getInt("type");
        }

        switch (type) {
            case LAUNCH_TYPE_NORMAL:
                break;
            case LAUNCH_TYPE_PUSH:
                HttpPush custom = (HttpPush) bundle.getSerializable("KEY_PUSH_BODY");
                handlePushCustom(custom);
                break;
        }
    }

    /**
     * Opens the page named by the push type. A type that matches no branch does nothing.
     */
    private void handlePushCustom(HttpPush custom) {

        System.out.println("xxxxxxxxxxxxxx handlePushCustom push"+custom);
        if (TextUtils.equals(custom.getType(), HttpPush.TYPE_CANKE_QR)) {
            // 跳转参课二维码页面
            Bundle bundle = new Bundle();
            bundle.putString("order_info_id", custom.getOrder_info_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseQrCodeFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_DETAIL)) {
            // 课程跳课程详情
            HttpCourseDetail courseDetail = new HttpCourseDetail();
            courseDetail.setCourse_id(custom.getCourse_id());
            courseDetail.setPublic_type(custom.getPublic_type());
            courseDetail.setType(custom.getCourse_type());
            WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_REFUND_DETAIL)) {
            // 退款详情
            Bundle bundle = new Bundle();
            // The value comes from order_info_id but goes under the key "order_id", which is the
            // key this fragment receives.
            bundle.putString("order_id", custom.getOrder_info_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, RefundRecordDetailsFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_LEARN_MANAGE)) {
            // 学习经理
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromHome", false);
            SimpleFragmentActivity.gotoFragmentActivity(this, StudyManageFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_LEARN_REPORT_DETAIL)) {
            //学习报告详情
            ReportWebActivity.showUserReport(getContext(), custom.getReport_id(), custom.getPublic_type());
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_ORG_LEARN_REPORT_DETAIL)) {
            //组织学习报告详情
            ReportWebActivity.showUserReport(getContext(), custom.getReport_id(), custom.getPublic_type());
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_ASSESSMENT)) {
            //跳转考试页面
            WxActivityUtil.goCourseAssessment(getContext(), custom.getCourse_id(), custom.getPublic_type());
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_IMPROVEMENT_LIST)) {
            //跳转提升清单
            Bundle bundle = new Bundle();
            // The improvement list always opens this fixed path, whatever the push carried.
            bundle.putString("url", "/v1/user/course/improve/index");
            SimpleFragmentActivity.gotoFragmentActivity(this, LandingImprovementFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_PRACTICE_DETAIL)) {
            //跳转提交实操页面
            Bundle bundle = new Bundle();
            PracticeDetailModel mPracticeDetailModel = new PracticeDetailModel();
            mPracticeDetailModel.setCustomerId(custom.getPractice_customer_id());
            mPracticeDetailModel.setCourseId(custom.getCourse_id());
            bundle.putSerializable("PracticeDetailModel", mPracticeDetailModel);
            SimpleFragmentActivity.gotoFragmentActivity(this, CoursePracticeDetailFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_PRACTICE_ASSESSMENT)) {
            //跳转课程实操评估页
            Bundle bundle = new Bundle();
            bundle.putString("course_id", custom.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, PracticeManagerFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_MANAGE)) {
            //跳转课程管理
            Bundle bundle = new Bundle();
            bundle.putSerializable("course_id", custom.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseManagerFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_ATTENDANCE_MANAGE)) {
            //跳转课程考勤管理
            Bundle bundle = new Bundle();
            bundle.putSerializable("course_id", custom.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseAttendanceFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_AUDIT)) {
            //跳转课程审核列表
            CourseAuditingActivity.show(getContext(), custom.getOrganization_id());
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_EVALUATE)) {
            // Unlike the other branches, these two add the fragment to this activity instead of
            // starting a separate page.
            addFragment(ApplyForRegistrationPresenter.newInstance(custom.getCourse_id(), null));
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_REQUEST_COURSE_DETAIL)) {
            addFragment(ApplyForRegistrationPresenter.newInstance(custom.getCourse_id(), null));
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_NOTICE_LIST)) {
            Bundle bundle = new Bundle();
            bundle.putString("notice_id", custom.getNotice_id());
            SimpleFragmentActivity.gotoFragmentActivity(getContext(), NoticeDetailFragment.class, bundle);
        } else if (TextUtils.equals(custom.getType(), HttpPush.TYPE_COURSE_LIVE_MANAGE)) {
            WxActivityUtil.goToVoiceBroadcastToastActivity(getContext(), custom.getCourse_id(), "", "", "");
        }

    }


    /**
     * All five tabs lose focus first so that exactly one is highlighted after a valid index.
     */
    private void setSelect(int i) {
        mTabHome.setCurrentFocus(false);
        mTabCourseOrg.setCurrentFocus(false);
        courseLibrary.setCurrentFocus(false);
        mTabMe.setCurrentFocus(false);
        mLearningManager.setCurrentFocus(false);
        switch (i) {
            case 0:
                mTabHome.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, homePageFragment, false, false);
                break;
            case 1:
                courseLibrary.setCurrentFocus(true);
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, newCourseLibraryFragment, false, false);
                break;
            case 2:
                mLearningManager.setCurrentFocus(true);
                switchFragmentOnLogin(learningManagerFragment);
                break;
            case 3:
                mTabMe.setCurrentFocus(true);
                switchFragmentOnLogin(meMainFragment);
                break;
            case 4:
                mTabCourseOrg.setCurrentFocus(true);
                switchFragmentOnLogin(orgCourseFragment);
        }
    }

    /**
     * After switching, only StudyManageFragment and OrgCourseFragment instances are refreshed.
     * Other fragments keep whatever they last showed.
     */
    void switchFragmentOnLogin(BaseFragment fragment) {
        getFragmentManagerDelegate().switchFragment(R.id.home_frame, fragment, false, false);
        // The refresh below needs the fragment created (its presenter), so the switch runs now.
        getSupportFragmentManager().executePendingTransactions();
        if (fragment instanceof StudyManageFragment) {
            fragment.onRefresh();
            if (!fragment.isHidden()) {

            }
        }
        if (fragment instanceof OrgCourseFragment) {
            fragment.onRefresh();
            if (!fragment.isHidden()) {

            }
        }
    }

    @OnClick({R.id.course_library, R.id.tab_home, R.id.tab_me, R.id.iv_send_course, R.id.course_org, R.id.learning_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home:
                setSelect(0);
                break;
            case R.id.course_library:
                setSelect(1);
                break;
            case R.id.learning_manager:
                if (Config.isLogin()) {
                    setSelect(2);
                    // Opening the learning manager tab clears its unread badge locally. The server
                    // count is not asked for again here.
                    mLearningManager.setUnread(0);
                } else {
                    toLogin();
                }

                break;
            case R.id.tab_me:
                if (Config.isLogin()) {
                    setSelect(3);
                } else {
                    toLogin();
                }

                break;
            case R.id.course_org:
                if (Config.isLogin()) {
                    setSelect(4);
                } else {
                    toLogin();
                }

                break;
            // iv_send_course is the only bound id not listed above. Any floating window is
            // destroyed before recording starts.
            default:
                if (FloatManager.getInstance().getBaseFloat()!=null){
                    FloatManager.getInstance().getBaseFloat().destroy();
                }

                RecordVoiceActivity.show(getContext());

                break;
        }
    }

    /**
     * 无回退栈时弹出退出确认
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishNowActivity();
        } else
            super.onBackPressed();
    }

    /**
     * Confirming quits the whole application through the application delegate. Cancel, or tapping
     * outside, just closes the dialog.
     */
    protected void finishNowActivity() {
        showDialog(new DialogModel("是否要退出微学？")
                .setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                getApplicationDelegate().quit();
            }
        }).setCancelText("取消").setCancelable(true));


    }


    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }


    @Override
    public void event(int whichEvent) {
    }

    boolean isSetStudyNum = false;


    protected void getStudyNum() {
        WxMap map = new WxMap();
        HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).getStudyNum(map)).subscriber(new BaseNetWorkObserver<HttpModel<MeMainNumModel>>() {
            @Override
            public void onSuccess(HttpModel<MeMainNumModel> baseModel) {
                // The first reply wins. Later refreshes do not overwrite a badge that was already
                // set or cleared.
                if (!isSetStudyNum) {
                    mLearningManager.setUnread(Pub.getInt(baseModel.getData().getCourse_num()));
                    isSetStudyNum = true;
                }

            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }

    public void getWaitReceiving() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        // Asks for every pending item in the user's organization. The "count" string in the reply
        // becomes the badge on the me tab.
        map.put("is_all", "1");
        map.put("organization_id", Config.getUserOrganization_id());
        HttpPackage.newInstance(apiService.getWaitReceiving(map)).subscriber(new BaseNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                String count = model.getData().get("count");
                mTabMe.setUnread(Pub.parseInt(count));

            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }

    private void appUpdateInfo() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        HttpPackage.newInstance(apiService.getAppUpdate()).subscriber(new BaseNetWorkObserver<HttpModel<HttpAppUpdate>>() {
            @Override
            public void onSuccess(HttpModel<HttpAppUpdate> model) {
                HttpAppUpdate appUpdate = model.getData();
                int VersionCode = AppTool.getVersionCode(HomeActivity.this);
                // The prompt appears only when the server flags an update and its version code is
                // higher than the installed one. For example, installed 120 and server 121
                // prompts, while 121 against 121 does not.
                if (appUpdate != null && BoolEnum.isTrue(appUpdate.getIs_update()) && VersionCode < Pub.getInt(appUpdate.getVersion_code())) {
                    DialogModel dialogModel = new DialogModel(appUpdate.getContent());
                    dialogModel.setTitle("更新提示").setSureText("更新");
                    // An optional update offers a "not now" button. A forced one has no cancel
                    // button and cannot be dismissed by back or an outside tap.
                    if (!BoolEnum.isTrue(appUpdate.getIs_force_update()))
                        dialogModel.setCancelText("暂不更新");
                    else {
                        dialogModel.setCancelable(false);
                    }
                    // The listener is set on the button after the dialog is shown. This replaces
                    // AlertDialog's built-in dismiss-on-click, so the dialog stays open while the
                    // download runs.
                    showDialog(dialogModel).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadManager.getInstance(getContext()).setApkName("weixue.apk").setApkUrl(appUpdate.getDownload_url()).setSmallIcon(R.mipmap.logo)
                                    .download();
                        }
                    });
                }

            }

            @Override
            protected BaseView getAttachedView() {
                return null;
            }
        }).subscribe();
    }

    @Override
    public void event(int whichEvent, String params_str) {
        switch (whichEvent) {
            // Sent when the message red dot should be refreshed.
            case 3063:
                // 刷新消息红点
                getWaitReceiving();
                break;
            case 3059:
                // Both events move to the organization tab and store 4 in tag, so onNewIntent
                // restores that tab. Only 3059 builds a new OrgCourseFragment with argument 1
                // first. 3058 keeps the existing instance.
                tag = 4;
                orgCourseFragment = OrgCourseFragment.newInstance(1);
                setSelect(tag);
                break;
            case 3058:
                tag = 4;
                setSelect(tag);
                break;
            default:
                super.event(whichEvent);
                break;
        }
    }
}
