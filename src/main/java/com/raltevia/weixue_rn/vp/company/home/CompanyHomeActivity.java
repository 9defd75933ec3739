/*
 * Hosts the organisation-side home screen, where four bottom tabs swap cached fragments in a
 * single frame. A launch intent can also carry a push payload that opens a matching page. onCreate
 * and onNewIntent both pass the intent to handleLaunchData. init selects the starting tab, then
 * either starts push or sends the user to login. The arrange tab shows a badge filled by
 * organizationApplyCount, which runs on refresh and on app events. Pressing back with an empty
 * fragment stack asks before finishing and offers a switch to the staff home.
 */
package com.raltevia.weixue_rn.vp.company.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpPush;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.PushService;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.arrange.StudyArrangeFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.OrgCourseLibFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.CourseManagerFragment;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.PracticeManagerFragment;
import com.raltevia.weixue_rn.vp.company.mangercenter.MangerCenterFragment;
import com.raltevia.weixue_rn.vp.company.newhome.NewCompanyHomeFragment;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceFragment;
import com.raltevia.weixue_rn.vp.user.courselearningcard.ApplyForRegistrationPresenter;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.CoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.vp.user.mine.auditing.CourseAuditingActivity;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.RefundRecordDetailsFragment;
import com.raltevia.weixue_rn.vp.user.mine.landingimprovement.LandingImprovementFragment;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodeFragment;
import com.raltevia.weixue_rn.vp.user.study_manage.StudyManageFragment;

public class CompanyHomeActivity extends WxActivtiy {
    /**
     * These are tab indices for setSelect; the home tab (0) and the management-centre tab (3)
     * appear there as bare literals.
     */
    public static final int TAG_ARRANGE = 1;
    public static final int TAG_ENROLL = 2;
    @BindView(R.id.tab_company_home)
    TabIndicator mTabHome;
    @BindView(R.id.tab_company_course_arrange)
    TabIndicator mTabArrange;
    @BindView(R.id.tab_company_course_lib)
    TabIndicator mTabLib;
    @BindView(R.id.tab_center_manger)
    TabIndicator mTabMe;

    /**
     * Each tab fragment is created on its first selection and kept here, so returning to a tab
     * reuses the same instance.
     */
    NewCompanyHomeFragment commanyHomeFragment;
    StudyArrangeFragment studyArrangeFragment;
    OrgCourseLibFragment orgCourseLibFragment;
    MangerCenterFragment mangerCenterFragment;


    /**
     * Starting tab index, read from the "type" extra in getParamsFromBundle; onNewIntent reuses
     * the stored value without reading it again.
     */
    private int tag = 0;

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.company_home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation savedInstanceState is null, so the push payload is acted on; after
        // recreation it is skipped and the target page is not opened a second time.
        handleLaunchData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fragments are removed and the stored tab is reselected before the new intent is handled,
        // so the frame shows a tab again under any page the push opens.
        getFragmentManagerDelegate().removeAllFragment(false);
        setSelect(tag);
        handleLaunchData(intent, null);
    }


    /**
     * Only an int "type" of 1 triggers any work, and then the "KEY_PUSH_BODY" serializable goes to
     * handlePushCustom. A missing key leaves type at 0, which does nothing, and a restored
     * instance returns at once.
     */
    public void handleLaunchData(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            int type = 0;
            // type can become 1 only when bundle is non-null, so the getSerializable call in case
            // 1 never runs on a null bundle.
            if (bundle != null && bundle.containsKey("type")) {
                type = bundle.getInt("type");
            }
            switch (type) {
                case 1:
                    handlePushCustom((HttpPush) bundle.getSerializable("KEY_PUSH_BODY"));
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Dispatches on the push type string to a single destination. A null message, a null type or
     * an unmatched type does nothing, because TextUtils.equals accepts null. Some types share a
     * target: both learn-report types open the same user report, and the evaluate and
     * request-course-detail types add the same fragment inside this activity.
     */
    private void handlePushCustom(HttpPush pushMsg) {
        if (pushMsg == null) {
            return;
        }
        if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_CANKE_QR)) {//课程二维码页面
            Bundle bundle = new Bundle();
            bundle.putString("order_info_id", pushMsg.getOrder_info_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseQrCodeFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_DETAIL)) {//课程详情页面
            HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
            httpCourseDetail.setCourse_id(pushMsg.getCourse_id());
            httpCourseDetail.setPublic_type(pushMsg.getPublic_type());
            httpCourseDetail.setType(pushMsg.getType());
            WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_REFUND_DETAIL)) {//退款详情
            Bundle bundle = new Bundle();
            // The refund page receives its id under "order_id", filled from the push's order info
            // id.
            bundle.putString("order_id", pushMsg.getOrder_info_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, RefundRecordDetailsFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_LEARN_MANAGE)) {//学习管理
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromHome", false);
            SimpleFragmentActivity.gotoFragmentActivity(this, StudyManageFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_LEARN_REPORT_DETAIL)) {//学习报告
            ReportWebActivity.showUserReport(getContext(), pushMsg.getReport_id(), pushMsg.getPublic_type());
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_ORG_LEARN_REPORT_DETAIL)) {//学习报告
            ReportWebActivity.showUserReport(getContext(), pushMsg.getReport_id(), pushMsg.getPublic_type());
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_ASSESSMENT)) {
            WxActivityUtil.goCourseAssessment(getContext(), pushMsg.getCourse_id(), pushMsg.getPublic_type());
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_IMPROVEMENT_LIST)) {//改进方案列表
            Bundle bundle = new Bundle();
            // The improvement fragment gets a fixed relative path, not a value taken from the
            // push.
            bundle.putString("url", "/v1/user/course/improve/index");
            SimpleFragmentActivity.gotoFragmentActivity(this, LandingImprovementFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_PRACTICE_DETAIL)) {//行动实战
            PracticeDetailModel model = new PracticeDetailModel();
            model.setCustomerId(pushMsg.getPractice_customer_id());
            model.setCourseId(pushMsg.getCourse_id());
            Bundle bundle = new Bundle();
            bundle.putSerializable("PracticeDetailModel", model);
            SimpleFragmentActivity.gotoFragmentActivity(this, CoursePracticeDetailFragment.class, bundle);

        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_PRACTICE_ASSESSMENT)) {//实战点评
            Bundle bundle = new Bundle();
            bundle.putString("course_id", pushMsg.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, PracticeManagerFragment.class, bundle);

        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_MANAGE)) {//课程管理
            Bundle bundle = new Bundle();
            bundle.putSerializable("course_id", pushMsg.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseManagerFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_ATTENDANCE_MANAGE)) {//课程签到
            Bundle bundle = new Bundle();
            bundle.putSerializable("course_id", pushMsg.getCourse_id());
            SimpleFragmentActivity.gotoFragmentActivity(this, CourseAttendanceFragment.class, bundle);
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_STUDENT_LIST)) {//组织查课管理
            WxActivityUtil.toOrgAttendSituationActivity(getContext(),pushMsg.getCourse_id());
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_AUDIT)) {//审核页面
            CourseAuditingActivity.show(getContext(), pushMsg.getOrganization_id());
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_EVALUATE)) {//课程评价

            // Unlike most branches, this adds a fragment to this activity instead of starting
            // another screen, so the next back press pops it (see onBackPressed).
            addFragment(ApplyForRegistrationPresenter.newInstance(pushMsg.getCourse_id(), null));
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_REQUEST_COURSE_DETAIL)) {
            addFragment(ApplyForRegistrationPresenter.newInstance(pushMsg.getCourse_id(), null));
        } else if (TextUtils.equals(pushMsg.getType(), HttpPush.TYPE_COURSE_LIVE_MANAGE)) {//语音直播反馈页面
            // Only the course id comes from the push; the other three arguments are empty strings.
            WxActivityUtil.goToVoiceBroadcastToastActivity(getContext(),pushMsg.getCourse_id(),"","","");
        }
    }

    /**
     * The push service is initialised only for a logged-in user; otherwise the login screen is
     * started.
     */
    private void initPush() {
        if (Config.isLogin()) {
            PushService.init();
        } else {
            ActivityChangeUtil.toNextActivity(getHoldingActivity(), UserLoginActivity.class);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // Reads the same "type" key that handleLaunchData checks for a push payload.
        tag = getParamsInt("type");
    }

    @Override
    protected void init() {
        super.init();
        // The tab is selected before initPush, so the frame already has content even when the
        // login screen is started next.
        setSelect(tag);
        initPush();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        organizationApplyCount();
    }

    /**
     * All four tabs are unfocused first, so at most one ends up focused. For example, setSelect(2)
     * focuses mTabLib and shows the course library fragment. An index outside 0 to 3 leaves every
     * tab unfocused and the frame unchanged. The parameter shadows the tag field, which is not
     * updated.
     */
    private void setSelect(int tag) {
        mTabHome.setCurrentFocus(false);
        mTabArrange.setCurrentFocus(false);
        mTabLib.setCurrentFocus(false);
        mTabMe.setCurrentFocus(false);
        switch (tag) {
            case 0:
                mTabHome.setCurrentFocus(true);
                if (commanyHomeFragment == null) {
                    commanyHomeFragment = new NewCompanyHomeFragment();
                }
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, commanyHomeFragment, false, false);
                break;
            case TAG_ARRANGE:
                mTabArrange.setCurrentFocus(true);
                if (studyArrangeFragment == null) {
                    studyArrangeFragment = new StudyArrangeFragment();
                }
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, studyArrangeFragment, false, false);
                // Opening the arrange tab clears its badge; a later organizationApplyCount
                // response can set it again.
                mTabArrange.setUnread(0);
                break;
            case TAG_ENROLL:
                mTabLib.setCurrentFocus(true);
                if (orgCourseLibFragment == null) {
                    orgCourseLibFragment = new OrgCourseLibFragment();
                }
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, orgCourseLibFragment, false, false);
                break;
            case 3:
                mTabMe.setCurrentFocus(true);
                if (mangerCenterFragment == null) {
                    mangerCenterFragment = new MangerCenterFragment();
                }
                getFragmentManagerDelegate().switchFragment(R.id.home_frame, mangerCenterFragment, false, false);
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.tab_company_home, R.id.tab_company_course_arrange, R.id.tab_company_course_lib, R.id.tab_center_manger})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_company_home:
                setSelect(0);
                break;
            case R.id.tab_company_course_arrange:
                setSelect(TAG_ARRANGE);
                break;
            case R.id.tab_company_course_lib:
                setSelect(TAG_ENROLL);
                break;
            case R.id.tab_center_manger:
                setSelect(3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack, back asks for confirmation instead of closing; otherwise the
        // default handling pops the top entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finishNowActivity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Three-button dialog. Confirm finishes the holding activity, the other button switches to the
     * staff home through goStaff, and cancel or a tap outside only dismisses the dialog.
     */
    protected void finishNowActivity() {
        showDialog(new DialogModel("是否要退出微学？")
                .setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getHoldingActivity().finish();
                    }
                }).setOtherText("返回员工端").setOtherClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goStaff();
                    }
                })
                .setCancelText("取消")
                .setCancelable(true));
    }


    public void goStaff() {
        WxActivityUtil.toHomeClear(getContext());
        // Called right after starting the staff home, so the transition applies to that switch.
        overridePendingTransition(R.anim.actiivty_in_from_left_to_center, R.anim.activity_out_from_center_to_right);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    /**
     * Requests the organisation's apply count with an empty parameter map and drives the
     * arrange-tab badge from the "total" field. If the current organisation is marked as clicked
     * in companyCourseApplyClickMap, the badge is set to zero; otherwise it shows total converted
     * by Pub.getInt. A null data block returns before either the badge or the stored count
     * changes.
     */
    protected void organizationApplyCount() {
        WxMap map = new WxMap();
        HttpPackage.newInstance(RetrofitClient.createApi(CourseService.class).organizationApplyCount(map)).subscriber(new BaseNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                if (model.getData() == null) {
                    return;
                }
                Boolean isClicked = Config.companyCourseApplyClickMap.get(Config.getCompany().getOrganization_id());
                // A missing map entry counts as not clicked, so an organisation with no entry
                // shows the count.
                if (isClicked != null && isClicked) {
                    // mTabArrange is checked because the response can arrive after unbind has
                    // cleared the bound fields.
                    if (mTabArrange != null) {
                        mTabArrange.setUnread(0);
                    }
                } else {
                    if (mTabArrange != null) {
                        mTabArrange.setUnread(Pub.getInt(model.getData().get("total")));
                    }
                }
                // The raw "total" string is saved to shared preferences whether or not the badge
                // shows it.
                SpUtils.putString(MainApplication.getContext(), "key_course_apply_count", model.getData().get("total"));
            }

            @Override
            protected BaseView getAttachedView() {
                // This request is not tied to any view.
                return null;
            }
        }).subscribe();
    }

    @Override
    public void event(int eventID) {
        super.event(eventID);
        // Event 2004 reruns the whole refresh, which includes the apply count, while 2005
        // refetches only the count; other ids reach only the base handler.
        switch (eventID) {
            case 2004:
                onRefresh();
                break;
            case 2005:
                organizationApplyCount();
                break;
        }
    }


    /**
     * Inflates the view stub as a guide overlay and uses the first id in animViewId as its image.
     * The array must hold at least one id, and any extra ids are ignored. Inflating also marks the
     * manager-centre guide as shown in Config, before the user taps it. A ViewStub inflates only
     * once, so this is meant to run once per screen.
     */
    public void showGuideView(int... animViewId) {
        ViewStub viewStub = (ViewStub) findViewById(R.id.view_stub);
        ViewParent viewParent = viewStub.getParent();
        View view = viewStub.inflate();
        ImageView ivGuide = view.findViewById(R.id.iv);
        ivGuide.setImageResource(animViewId[0]);
        HttpCourseGuide courseGuide = Config.getCourseGuide();
        courseGuide.setManagerCenterGuide(true);
        Config.setCourseGuide(courseGuide);
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After inflation, setting visibility on the stub applies to the view it inflated,
                // so a tap hides the overlay.
                viewStub.setVisibility(View.GONE);
            }
        });
    }
}
