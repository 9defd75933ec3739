/*
 * Shows a course detail screen: a collapsing header image, a tabbed ViewPager (intro, materials
 * and an optional practice tab) kept in step with a MagicIndicator, and a grid of bottom action
 * buttons whose targets come from the server. getParamsFromBundle reads the extras, init builds
 * the toolbar, pager and indicator, and onRefresh asks the presenter for the course status, detail
 * and config. The presenter answers through setCourseData, setCourseStatus, setCourseConfig and
 * the other view callbacks. The detail field stored by setCourseData, or by event 2009, is shared
 * state that nearly every click handler reads. A Runnable on mHandler counts down a timer button
 * once a second and reloads the page when it reaches zero.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.raltevia.common.adapter.SimpleViewHolderAdapter;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.DragView;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.CourseShareDialogFragment;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.dialog.certificate.CourseDetailCertDialogFragment;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.vp.common.live.TeacherVideoLiveActivity;
import com.raltevia.weixue_rn.vp.common.live.audience.LivePlayerActivity;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.CollageCoursePresenter;
import com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn.CollageFreeLearnPresenter;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;
import com.raltevia.weixue_rn.vp.company.linecoursedetail.CompanyExplainFragment;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent.SetCourseStudentListFragment;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.vp.live_room_manage.MyLiveRoomManageActivity;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.vp.user.courseattendance.CourseAttendanceFragment;
import com.raltevia.weixue_rn.vp.user.courselearningcard.ApplyForRegistrationFragment;
import com.raltevia.weixue_rn.vp.user.courselibrary.CourseLibraryFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail.LineClassCourseDetailDialog;
import com.raltevia.weixue_rn.vp.user.qrcode.CourseQrCodeFragment;
import com.raltevia.weixue_rn.vp.user.registrationlist.RegistrationListActivity;
import com.raltevia.weixue_rn.vp.user.seriescourses.dialog.DialogSeriesCoursesListFragment;
import com.raltevia.weixue_rn.vp.user.seriescourses.dialog.series.SeriesListDialog;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 课程详情界面
 */
public class CourseDetailActivity extends WxActivtiy<HttpCourseDetail, CourseDetailView, CourseDetailPresenter> implements CourseDetailView {

    /**
     * Image path shown instead of the course image for company-side courses whose status is -1
     * (see showImage).
     */
    protected final static String NORMAL_IMAGE = "/img/20180104/56b3b83b9a629a05e120d24b1664c87c.jpg";

    @BindView(R.id.curriculum_evaluation)
    protected LinearLayout curriculumEvaluation;
    @BindView(R.id.catalog_layout)
    protected LinearLayout mCatalogLayout;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    protected MagicIndicator mMagicIndicator;
    @BindView(R.id.main_image)
    protected WxImageView mWxImageView;
    @BindView(R.id.warn_layout)
    LinearLayout warnLayout;
    @BindView(R.id.button_grid)
    protected GridView button_grid;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_learn_circle)
    ImageView ivLearnCircle;

    /**
     * Filled by setCourseConfig after each refresh; this class itself does not read it.
     */
    protected HttpCourseConfig mCourseConfig;
    protected CommonNavigator commonNavigator;

    /**
     * Current tab index. It starts from the "tab_pos" extra, onPageSelected keeps it updated,
     * bindViews and setPracticeView select it, and getShareFrom maps it to the share path segment.
     */
    protected int statue = 0;                           // 0：介绍、 1：内容、 2 : 练习
    /**
     * When 1, setCourseData opens the share dialog every time course data arrives, refreshes
     * included.
     */
    protected int handleShare = 0;                      // 是否该分享 1分享
    protected String courseId = "";                     // 课程ID
    protected String seriesId = "";                     // 系列课id
    protected String mapId = "";
    protected String stageId = "";
    /**
     * Besides hiding or showing the catalog entry, this decides the presenter source ("1" or "")
     * and the catalog flag passed to the voice broadcast screen.
     */
    protected boolean isShowCatalog = false;            // 是否展示目录 控制整个是否展示目录

    protected FragmentPagerAdapter mAdapter;
    /**
     * Created once in bindViews and then reused, so setPracticeView can append the practice
     * fragment to the same fragment list the pager shows.
     */
    protected CourseDetailAdapter adapter = null;
    /**
     * Seconds left on the style-7 countdown button. Once it is negative, mRunnable stops at its
     * guard.
     */
    private int duration = 0;
    WxTextView mTimerView;

    /**
     * Set by setMbaInfo. Its status decides which page a tap on the banner image opens.
     */
    private HttpMba mbaData;
    ImageView mbaClose;
    LinearLayout mbaLayout;

    DragView floatView;
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * activity. mRunnable reposts itself on it.
     */
    Handler mHandler = new Handler();
    protected boolean fromCompanyAuditing = false;      // 是否是企业审核界面进来的
    /**
     * Buttons 9 and 10 set this to true before calling buttonSkipUserLineCoursePayMoney. That
     * method returns at once while it is false, so event 2047 only places an order after one of
     * those buttons was tapped.
     */
    public boolean payStatus = false;                   // 是否是通过支付按钮从这里进入支付的
    ImageView mbaIv;
    // 倒计时，每秒刷新一次按钮上的剩余时间，结束时刷新页面
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers duration, shows it clamped at zero, and either reloads at exactly
            // zero or reposts itself. Example: duration 3 shows 2, 1 and then 0, then calls
            // onRefresh and stops. If it starts at 0, the first tick makes it -1 and shows 0
            // without a reload, and the next tick stops here.
            if (duration < 0 || mTimerView == null) return;
            duration--;
            mTimerView.setText(TimeUtil.formatSecondToHhmmss(duration < 0 ? 0 : duration));
            if (duration == 0) {
                onRefresh();
                mHandler.removeCallbacks(mRunnable);
            } else
                mHandler.postDelayed(this, 1000);
        }

    };

    protected String lastCourseId;

    /**
     * Set by setCollageModel and passed on by the group-course buttons 26 to 29.
     */
    protected String pinke_order_id;
    protected String pinKeId;
    /**
     * The list last built by getFragmentList. setCourseData checks its first item to push the
     * ticket intro into it.
     */
    List<Fragment> list;

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_detail;
    }

    /**
     * The order matters. bindViewPager attaches the page listener before bindViews sets the
     * adapter. initMagicIndicator runs while detail is still null, so only the two base labels
     * appear, and setPracticeView later rebuilds it with a third. The presenter source follows
     * isShowCatalog.
     */
    @Override
    protected void init() {
        super.init();
        mCatalogLayout.setVisibility(isShowCatalog ? View.VISIBLE : View.GONE);
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_b_xh);
        commonNavigator = new CommonNavigator(this);
        // Looked up by id rather than bound. initButtonStatus shows it only when the server sets
        // add_button to "Y".
        floatView = (DragView) findViewById(R.id.float_view);
        bindViewPager();
        initActionBar();
        initMagicIndicator(getLabelsList());
        bindViews();
        getPresenter().setSource(isShowCatalog ? "1" : "");
    }

    /**
     * Does nothing while courseId is empty. Otherwise it sends three independent requests, whose
     * results come back through setCourseStatus, setCourseData and setCourseConfig.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        ViewTool.closeKeybord(getContext());
        if (Pub.isStringNotEmpty(courseId)) {
            getPresenter().getCourseStatus(courseId);
            courseDetailReq(courseId, mapId);
            getPresenter().getCourseConfig();
        }
    }

    /**
     * Overridable hook, so subclasses can change how the detail is requested. The map id is
     * forwarded with the course id.
     */
    protected void courseDetailReq(String courseId, String map_id) {
        getPresenter().getCourseDetail(courseId, map_id);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        statue = getParamsInt("tab_pos");
        handleShare = getParamsInt("handleShare");
        isShowCatalog = getParamsBoolean("is_show_catalog");
        fromCompanyAuditing = getParamsBoolean("from_company_auditing");
        seriesId = getParamsString("series_id");
        mapId = getParamsString("map_id");
        stageId = getParamsString("stage_id");
    }

    /**
     * Left empty because initActionBar sets up the layout's own Toolbar as the action bar instead.
     */
    @Override
    protected void setActionBar() {
    }

    private void initActionBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_back_bg_ac_b_xh);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mToolbar.setContentInsetsAbsolute(0, 0);
        collapsingToolbarLayout.setTitle("");

        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                                        int verticalOffset) {
                // Example: with a 600 px header image, an offset of -300 or lower shows the title
                // on a white bar, while -299 keeps an empty title on a transparent bar.
                if (verticalOffset <= -mWxImageView.getHeight() / 2) {// 滑过图片一半高度时显示标题和白色背景
                    titleTv.setText(setAppTitle());
                    mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
                } else {
                    titleTv.setText("");
                    mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                }
            }
        });
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    /**
     * 浮动按钮显示状态
     */
    private void initButtonStatus(HttpCourseDetail detail) {
        // An empty add_button value leaves the floating view at whatever visibility it already
        // has.
        if (TextUtils.isEmpty(detail.getAdd_button())) {
            return;
        }
        if (detail.getAdd_button().equals("Y")) {
            floatView.setVisibility(View.VISIBLE);
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A release after dragging the floating button must not count as a tap.
                    if (floatView.isDrag()) return;
                    OrderModel model = new OrderModel();
                    // Reads the activity's detail field rather than the method parameter, so the
                    // click uses the latest course data loaded.
                    model.setEncoll(BoolEnum.isTrue(CourseDetailActivity.this.detail.getHas_other_enroll()));
                    model.setHas_enroll(CourseDetailActivity.this.detail.getHas_enroll());
                    model.setCourseDetail(CourseDetailActivity.this.detail);
                    model.setCourse_id(CourseDetailActivity.this.detail.getCourse_id());
                    model.setAddCustomer(false);
                    Intent intent = new Intent(getContext(), RegistrationListActivity.class);
                    intent.putExtra("orderModel", model);
                    startActivity(intent);
                }
            });
        } else {
            floatView.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.search_more,
            R.id.catalog_layout,
            R.id.curriculum_evaluation,
            R.id.iv_learn_circle,
            R.id.ivLeftBack
    })
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any navigation.
        if (Pub.isFastDoubleClick()) return;
        Bundle bundle = new Bundle();
        if (detail != null) {
            bundle.putString("course_id", detail.getCourse_id());
            bundle.putString("public_type", detail.getPublic_type());
        }
        switch (view.getId()) {
            case R.id.catalog_layout:
                Bundle bulder = new Bundle();
                bulder.putString("course_id", courseId);
                bulder.putString("series_id", seriesId);
                SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, DialogSeriesCoursesListFragment.class, bulder);
                break;
            // This case and the learn-circle case dereference detail directly, so they expect
            // setCourseData or event 2009 to have already run.
            case R.id.curriculum_evaluation:
                WxActivityUtil.goCourseAssessment(getContext(), detail.getCourse_id(), detail.getPublic_type());
                break;
            case R.id.search_more:
                if (Config.isCompany())
                    WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                else
                    SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, CourseLibraryFragment.class, new Bundle());
                break;
            case R.id.iv_learn_circle:
                // Exactly one circle opens it directly. Otherwise the user picks from a popup, and
                // popSelectLearnCircle returns quietly if the list is missing.
                if (detail.getCircle_list().size() == 1) {
                    LearnCircleActivity.show(getContext(), detail.getCircle_list().get(0).getLearn_id());
                } else
                    popSelectLearnCircle(ivLearnCircle, detail);
                break;
            case R.id.ivLeftBack:
                OnLeftMenuClick();
                break;
        }
    }

    /**
     * Each circle's learn_id, parsed to an int, becomes the menu item id. The click handler turns
     * that id back into a string for LearnCircleActivity, so no separate lookup table is needed.
     */
    private void popSelectLearnCircle(View view, HttpCourseDetail detail) {
        List<HttpLCDetail> circleList = detail.getCircle_list();
        if (!Pub.isListExists(circleList)) return;
        PopupMenu popupMenu = new PopupMenu(getHoldingActivity(), view);
        for (int i = 0; i < circleList.size(); i++) {
            popupMenu.getMenu().add(0, Pub.getInt(circleList.get(i).getLearn_id()), 1, circleList.get(i).getTitle());
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LearnCircleActivity.show(getHoldingActivity(), item.getItemId() + "");
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        share();
    }

    /**
     * 底部按钮区域
     */
    protected void initButton(HttpCourseDetail detail) {
        // The grid shows only when the server sent buttons. It then gets one column per button so
        // they all share a single row. Example: three buttons give three columns.
        button_grid.setVisibility(Pub.isListExists(detail.getButton()) ? View.VISIBLE : View.GONE);
        if (Pub.isListExists(detail.getButton())) {
            button_grid.setNumColumns(Pub.getListSize(detail.getButton()));
            SimpleViewHolderAdapter<CourseDetailButton> adapter = new SimpleViewHolderAdapter<CourseDetailButton>(getContext()) {
                @Override
                public void onBindViewHolder(SimpleViewHolder holder, int pos) {
                    // Reads from the button list of the detail passed in, by adapter position.
                    final CourseDetailButton model = detail.getButton().get(pos);

                    ((LinearLayout) holder.getView(R.id.button_one_layout)).setVisibility(model.isShowIconLayout() ? View.GONE : View.VISIBLE);
                    ((LinearLayout) holder.getView(R.id.icon_item_layout)).setVisibility(model.isShowIconLayout() ? View.VISIBLE : View.GONE);
                    ((WxTextView) holder.getView(R.id.small_text)).setVisibility(model.isShowSmallText() ? View.VISIBLE : View.GONE);
                    ((LinearLayout) holder.getView(R.id.button_one_layout)).setBackgroundColor(model.getButtonBackColor());
                    ((WxTextView) holder.getView(R.id.button_text)).setTextColor(model.getTextColorStyle());
                    ((WxTextView) holder.getView(R.id.small_text)).setTextColor(model.getSmallTextColor());

                    // Style 7 is the countdown button. Any pending tick is removed first, so
                    // rebinding the cell does not start a second ticker, and duration is reset
                    // from the server's smallText seconds. The cell's small text view is kept in
                    // mTimerView for mRunnable to update.
                    if (Pub.getInt(model.getStyle()) == 7) {
                        mHandler.removeCallbacks(mRunnable);
                        duration = Pub.getInt(model.getSmallText());
                        mTimerView = ((WxTextView) holder.getView(R.id.small_text));
                        ((WxTextView) holder.getView(R.id.small_text)).setText(TimeUtil.formatSecondToHhmmss(duration));
                        mHandler.postDelayed(mRunnable, 1000);
                    } else {
                        ((WxTextView) holder.getView(R.id.small_text)).setText(model.getSmallText());
                    }
                    ((WxTextView) holder.getView(R.id.button_text)).setText(model.getText());
                    ((WxTextView) holder.getView(R.id.item_name)).setText(model.getText());
                    ((ImageView) holder.getView(R.id.image_icon)).setImageResource(model.getImageIcon());

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initButtonClickSkipTo(model);
                        }
                    });
                }

                @Override
                public int getItemLayoutRes(ViewGroup viewGroup, int i) {
                    return R.layout.activity_course_detail_button_item;
                }
            };
            adapter.replaceAll(detail.getButton());
            button_grid.setAdapter(adapter);
            // The evaluation entry only changes visibility when buttons exist. With no buttons it
            // keeps its previous state.
            curriculumEvaluation.setVisibility(BoolEnum.isTrue(detail.getCan_assessment()) ? View.VISIBLE : View.GONE);
        }
        // Uses the detail field. That is the same object as the parameter when called from
        // setCourseData or event 2009.
        ivLearnCircle.setVisibility(Pub.isListExists(this.detail.getCircle_list()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 底部按钮--------跳转
     */
    protected void initButtonClickSkipTo(final CourseDetailButton model) {
        // Dispatches on the server's "to" code string. An empty code or a rapid repeat tap does
        // nothing, and unknown codes match no case. "-3" always toasts, "-1" toasts only a
        // non-empty message, and "-2" shows a confirm dialog with no click listener attached.
        if (Pub.isStringEmpty(model.getTo()) || Pub.isFastDoubleClick()) return;
        switch (model.getTo()) {
            // 显示提示
            case "-3":
                showToast(model.getMsg());
                break;
            case "-2":
                if (Pub.isStringNotEmpty(model.getMsg())) {
                    showDialog(new DialogModel(model.getMsg()).setSureText("确定").setCancelText("取消"));
                }
                break;
            case "-1":
                if (Pub.isStringNotEmpty(model.getMsg()))
                    showToast(model.getMsg());
                break;
            // 去登录
            case "0":
                toLogin();
                break;
            // 立即报名
            case "1":
                // 立即购买
            case "2":
                // Codes 1 and 2 share this path. The enrollment flags, change flags and whole
                // detail go to the order screen inside the OrderModel.
                OrderModel model2 = new OrderModel();
                model2.setEncoll(BoolEnum.isTrue(detail.getHas_other_enroll()));
                model2.setHas_enroll(detail.getHas_enroll());
                model2.setCourseDetail(detail);
                model2.setCourse_id(detail.getCourse_id());
                model2.setIs_chagne(detail.getIs_change());
                model2.setIs_change_time(detail.getIs_change_time());
                WxActivityUtil.toMakeOrderActivity(getContext(), model2);
                break;
            // 查看二维码
            case "3":
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_info_id", detail.getOrder_info_id());
                    SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, CourseQrCodeFragment.class, bundle);
                }
                break;
            // 考勤情况
            case "4":
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", detail.getCourse_id());
                    SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, CourseAttendanceFragment.class, bundle);
                }
                break;
            // 去练习
            case "5":
                CourseDetailPracticePresenterV2.goActivity(getContext(), detail.getCourse_id());
                break;
            case "6":
                LandingImprovementWebActivity.showImprove(getContext(), this.detail.getCourse_id());
                break;
            // 报名成功 立即学习
            case "7":
                // Enrolls only the current customer through an internal order. On success the
                // presenter calls makeInternalOrderSuccess, which reloads the page.
                OrderModel order = new OrderModel();
                order.setCourse_id(courseId);
                HttpContacts contacts = new HttpContacts();
                contacts.setContact_id(Config.getCustomer_id());
                List<HttpContacts> list = new ArrayList<>();
                list.add(contacts);
                order.setTraineeList(list);
                getPresenter().makeInternalOrder(order.getUserMakeOrdermap());
                break;
            case "8":
                SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, CourseLibraryFragment.class, new Bundle());
                break;
            case "9":
            case "10":
                // Sets payStatus first, because the pay method returns at once while it is false.
                payStatus = true;
                buttonSkipUserLineCoursePayMoney();
                break;
            case "11":
                SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, LineClassCourseDetailDialog.class, new Bundle());
                break;
            case "12":
                MyLiveRoomManageActivity.show(getContext());
                break;
            // 进入音频直播间
            case "13":
                // On the company side the user needs at least one of: being the publisher, having
                // come from auditing, or approve_auth. Example: publisher N, auditing false and
                // approve Y passes, and the next check switches auditing mode on. Publisher N,
                // auditing false and approve N gets the toast and stops.
                if (Config.isCompany()) {
                    if (!BoolEnum.isTrue(detail.getIs_promulgator()) && !fromCompanyAuditing && !BoolEnum.isTrue(detail.getApprove_auth())) {
                        showToast("您未拥有此权限");
                        return;
                    }
                    if (!BoolEnum.isTrue(detail.getIs_promulgator()) && BoolEnum.isTrue(detail.getApprove_auth())) {
                        fromCompanyAuditing = true;
                    }
                    WxActivityUtil.goToVoiceBroadcastActivity(getContext(), courseId, isShowCatalog ? "1" : "",
                            true, fromCompanyAuditing, false, mapId, stageId);
                } else {
                    WxActivityUtil.goToVoiceBroadcastActivity(getContext(), courseId, isShowCatalog ? "1" : "", isTeacherOrStudent(), mapId, stageId);
                }
                break;
            case "14":
            case "15":
            case "16":
            case "17":
                OrderModel order1 = new OrderModel();
                order1.setAddCustomer(false);
                // The order goes into waiting mode when no places remain. For example, a surplus
                // of "0" or a negative value sets waiting to true.
                order1.setWaiting(Pub.getInt(detail.getSurplus()) <= 0);
                order1.setEncoll(BoolEnum.isTrue(detail.getHas_org_enroll()));
                order1.setCourseDetail(detail);
                order1.setCourse_id(detail.getCourse_id());
                order1.setIs_chagne(detail.getIs_change());
                order1.setIs_change_time(detail.getIs_change_time());
                WxActivityUtil.toMakeOrderActivity(getContext(), order1);
                break;
            case "18":
                // 考勤详情
                WxActivityUtil.toOrgAttendSituationActivity(getContext(), detail.getCourse_id());
                break;
            case "19":
                // 学员名单
                if (TextUtils.equals("3", detail.getPublic_type())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("course_id", detail.getCourse_id());
                    bundle2.putBoolean("isLineCourse", false);
                    SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, SetCourseStudentListFragment.class, bundle2);
                } else {
                    WxActivityUtil.toSetCourseStudentListActivity(getContext(), detail.getCourse_id());
                }
                break;
            case "20":
                // 学习管理
                if (TextUtils.equals("6", detail.getPublic_type())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("course_id", detail.getCourse_id());
                    bundle3.putString("sale", detail.getSale());
                    bundle3.putBoolean("isOnline", true);
                    bundle3.putBoolean("isSeries", true);
                    SimpleFragmentActivity.gotoFragmentActivity(this, CompanyManagementFragment.class, bundle3);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("course_id", detail.getCourse_id());
                    bundle.putString("sale", detail.getSale());
                    bundle.putBoolean("isOnline", true);
                    SimpleFragmentActivity.gotoFragmentActivity(this, CompanyManagementFragment.class, bundle);
                }
                break;
            case "21":
                // 课程管理
                WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                break;
            case "22":
                // 企业培训
                WxActivityUtil.goToCompanyLineCourseMakeOrderActivity(getContext(), detail);
                break;
            case "23":
                // 课程介绍
                SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, CompanyExplainFragment.class, new Bundle());
                break;
            case "24":
                // 课程报名
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseId);
                bundle.putString("applyId", null);
                SimpleFragmentActivity.gotoFragmentActivity(CourseDetailActivity.this, ApplyForRegistrationFragment.class, bundle);
                break;
            case "25":
                // 去报名(m版)
                WxActivityUtil.goToCourseDetailActivityNormal(getContext(), detail, true, 0);
                break;
            case "26":
                // Joining a group course needs a logged-in user, so others are sent to login after
                // a short toast.
                if (!Config.isLogin()) {
                    ToastTool.showShortToast(getContext(), "您尚未登陆");
                    toLogin();
                    return;
                }
                // 去参团
                CollageCoursePresenter.show(getContext(), pinKeId, courseId);
                break;
            case "27":
                // 开团报名
                CollageCoursePresenter.showEnroll(getContext(), pinKeId, courseId, pinke_order_id);
                break;
            case "28":
                // 单独购买
                CollageFreeLearnPresenter.show(getContext(), pinKeId, courseId);
                break;
            // Codes 28 and 29 open the same free-learn screen with the same arguments.
            case "29":
                // 返回拼课
                CollageFreeLearnPresenter.show(getContext(), pinKeId, courseId);
                break;
            case "30":
                // 讲师视频直播间
                TeacherVideoLiveActivity.show(getContext(), courseId);
                break;
            case "31":
                // 学员视频直播间
                LivePlayerActivity.show(getContext(), courseId, mapId, stageId);
                break;
            case "32":
                //系列课列表
                if (Pub.getListSize(detail.getSeries_course()) > 1) {
                    Bundle bundles = new Bundle();
                    bundles.putSerializable("model", detail);
                    SimpleFragmentActivity.gotoFragmentActivity(this, SeriesListDialog.class, bundles);
                } else if (Pub.getListSize(detail.getSeries_course()) == 1) {
                    HttpCourseDetail courseDetail = detail.getSeries_course().get(0);
                    courseDetail.setShowCatalog(false);
                    WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail, true, 1);
                }
                break;
            case "34":
                //跳转到h5的考试页
                ExamWebViewActivity.showExamPublicType(getContext(), detail.getCourse_id(), "", detail.getPublic_type(), seriesId);
                break;
            case "40":
                BaseWebViewActivity.toUserPoster(getContext(), courseId);
                break;
        }
    }

    /**
     * 支付按钮的跳转：收费类型为2时打开线下课弹窗，否则直接下单
     */
    protected void buttonSkipUserLineCoursePayMoney() {
        // Reached from buttons 9 and 10 and from event 2047. It only proceeds after a pay button
        // has set payStatus.
        if (!payStatus) return;
        // Charge type 2 opens the line-course dialog. Any other value places an online order for
        // the current customer alone.
        if (Pub.getInt(detail.getCharge()) == 2) {
            SimpleFragmentActivity.gotoFragmentActivity(this, LineClassCourseDetailDialog.class, new Bundle());
        } else {
            OrderModel order = new OrderModel();
            order.setCourse_id(courseId);
            List<HttpContacts> list = new ArrayList<>();
            HttpContacts contacts = new HttpContacts();
            contacts.setContact_id(Config.getCustomer_id());
            list.add(contacts);
            order.setTraineeList(list);
            // The organization id is attached only when the course is flagged for organization
            // orders and the user has a non-empty organization id.
            if (BoolEnum.isTrue(detail.getIs_organization_order()) && Pub.isStringNotEmpty(Config.getUserOrganization_id()))
                order.setOrganization_id(Config.getUserOrganization_id());
            getPresenter().makeOnlineOrder(order.getUserMakeOrdermap());
        }
    }

    /**
     * 当前用户是教师或学员
     */
    private boolean isTeacherOrStudent() {
        // True when either the guest flag or the publisher flag is set. The user-side voice
        // broadcast call receives this value.
        return BoolEnum.isTrue(detail.getIs_guest()) || BoolEnum.isTrue(detail.getIs_promulgator());
    }

    /**
     * 初始化MagicIndicator
     */
    protected void initMagicIndicator(final List<String> labels) {
        // Adjust mode spreads the titles evenly across the width. Calling this again with a new
        // label list installs a fresh adapter, which is how setPracticeView adds the third title.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(labels.get(index));
                colorTransitionPagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                colorTransitionPagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager. The indicator then follows through
                        // the page listener set in bindViewPager.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The indicator line uses the same color as the selected title.
                indicator.setColors(Pub.FONT_COLOR_MAIN);// 指示器的颜色和标题颜色一致就好了
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * 初始化ViewPager和Indicator
     */
    protected void bindViews() {
        // 给ViewPager添加适配器
        if (adapter == null)
            adapter = new CourseDetailAdapter(getSupportFragmentManager());
        // Reuses the existing adapter when there is one, so its fragment list is replaced rather
        // than a second adapter being created.
        adapter.setFragments(getFragmentList(courseId));
        mAdapter = adapter;
        mAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mAdapter);
        // The range check stops a tab_pos beyond the current page count from being applied.
        // setPracticeView repeats it once the practice page exists.
        if (statue >= 0 && statue < adapter.getCount())
            mViewPager.setCurrentItem(statue);
        // The banner views are looked up by id and null-checked, so layouts that lack them still
        // work.
        mbaIv = (ImageView) findViewById(R.id.mba_iv);
        mbaClose = (ImageView) findViewById(R.id.mba_close);
        mbaLayout = (LinearLayout) findViewById(R.id.mba_layout);
        if (mbaLayout != null && mbaClose != null) {
            mbaClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mbaLayout.setVisibility(View.GONE);
                    // Recording the close in MainApplication makes setCourseData stop requesting
                    // banner info afterwards.
                    MainApplication.setIsShowMba(true);
                }
            });
        }
        if (mbaIv != null) {
            mbaIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Banner status 2 opens the user's own page, -1 or missing data opens the
                    // apply message page, and any other status opens the create page.
                    if (mbaData != null)
                        if (Pub.parseInt(mbaData.getStatus()) == 2)
                            BaseWebViewActivity.toMyMba(getContext());
                        else if (Pub.parseInt(mbaData.getStatus()) == -1)
                            BaseWebViewActivity.toMbaApplyMessage(getContext());
                        else
                            BaseWebViewActivity.toMbaApplyCreate(getContext());
                    else
                        BaseWebViewActivity.toMbaApplyMessage(getContext());
                }
            });
        }
    }

    /**
     * 切换Fragment
     */
    private void bindViewPager() {
        // Clearing first means repeated calls do not stack listeners. Each page event is forwarded
        // to the indicator so the title highlight tracks swipes.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int statue) {
                CourseDetailActivity.this.mMagicIndicator.onPageSelected(statue);
                // Keeping statue in sync here is what lets share() build the link for the visible
                // tab.
                CourseDetailActivity.this.statue = statue;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
        mViewPager.setCurrentItem(statue);
        // Aligns the navigator's highlight with statue before the adapter is attached. bindViews
        // then selects the page itself.
        commonNavigator.onPageSelected(statue);
    }

    /**
     * 对事件的处理
     */
    @Override
    public void event(int requestCode) {
        // Codes 2045 and 2067 both reload the page. Code 2047 resumes the pending payment, which
        // only proceeds if a pay button set payStatus earlier.
        super.event(requestCode);
        switch (requestCode) {
            case 2045:
                onRefresh();
                break;
            case 2047:
                buttonSkipUserLineCoursePayMoney();
                break;
            case 2067:
                onRefresh();
                break;
        }
    }

    @Override
    public void event(int requestCode, String response) {
        // Event 2009 carries course detail JSON. It replaces detail and redraws only the image and
        // bottom buttons, not the tabs, the floating button or the intro. A null parse result
        // leaves the screen unchanged.
        if (requestCode == 2009) {
            detail = new Gson().fromJson(response, HttpCourseDetail.class);
            if (detail != null) {
                showImage(detail);
                initButton(detail);
            }
        }
    }

    /**
     * Null until the first load. share and the options menu check it, but most button and click
     * paths read it without a check, so they expect a course to be loaded.
     */
    protected HttpCourseDetail detail;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is always consumed, even when nothing is shared because detail is missing
        // or the tap came too fast.
        if (item.getItemId() == R.id.menu_share) {
            if (detail != null && !Pub.isFastDoubleClick())
                share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 点击分享按钮的分享操作
     */
    protected void share() {
        if (detail == null) return;
        // Builds "start~end" from the short forms of the course start and end times.
        String timeRange = String.format("%s~%s", TimeUtils.getShortTime(detail.getTime_start()), TimeUtils.getShortTime(detail.getTime_end()));
        String title = String.format("%s|%s", detail.getTitle(), detail.getType_str());
        // The location shows the area when area_pro is true and the city otherwise, followed by
        // the time range.
        String desc = String.format("地点：%s，时间：%s", BoolEnum.isTrue(detail.getArea_pro()) ? detail.getArea() : detail.getCity(), timeRange);
        // When agency_id is 1, the title and description are replaced with fixed promotional text.
        if (Pub.getInt(detail.getAgency_id()) == 1) {
            title = String.format("星河公开课：%s", detail.getTitle());
            desc = "欢迎加入星河学院的课堂，讲干货、接地气、有效果，15年来，我们一直坚持高品质！";
        }
        boolean isComActivityData = TextUtils.equals(detail.getPublic_type(), "1");
        boolean isShowPic = !TextUtils.isEmpty(detail.getPoster());
        // The link path is /course/{courseId}/{tab}?source_customer_id={customer}. For example,
        // course 42 viewed on tab 1 gives "/course/42/content?source_customer_id=" followed by the
        // customer id. The poster option is offered only when a poster is present.
        CourseShareDialogFragment fragment = CourseShareDialogFragment.getPosterInstance(title,
                desc,
                detail.getThumb(),
                String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id()),
                isShowPic, detail.getPoster());
        fragment.show(getSupportFragmentManager(), getClass().getSimpleName());
        fragment.setOnPosterListener(new ShareDialogFragment.OnSetPosterListener() {
            @Override
            public void onSetPoster() {
            }
        });
    }

    protected String getShareFrom() {
        // Tabs 0, 1 and 2 map to intro, content and practice. Any other index leaves the segment
        // empty.
        String shareFrom = "";
        switch (statue) {
            case 0:
                shareFrom = "intro";
                break;
            case 1:
                shareFrom = "content";
                break;
            case 2:
                shareFrom = "practice";
                break;
        }
        return shareFrom;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * 标签页标题
     */
    public List<String> getLabelsList() {
        // The practice label is added only once a loaded detail reports practice. At init time
        // detail is null, so only two labels exist.
        List<String> maps = new ArrayList<String>();
        maps.add("简介");
        maps.add("资料");
        if (detail != null && BoolEnum.isTrue(detail.getHave_practice())) {
            maps.add("练习");
        }
        return maps;
    }

    /**
     * 获取页面Fragment列表,子类根据需求重写
     */
    public List<Fragment> getFragmentList(String courseId) {
        // Also stored in the list field. Index 0 is the description page and index 1 the
        // information page. setPracticeView appends practice as the third, matching the label
        // order.
        list = new ArrayList<>();
        list.add(CourseDescriptionPresenter.newInstance(courseId, mapId));
        list.add(CourseInformationPresenter.newInstance(courseId));
        return list;
    }

    @Override
    public void setCourseData(HttpCourseDetail detail) {
        // Stored first, because initButtonStatus, initButton and share all read the field rather
        // than the parameter.
        this.detail = detail;
        setPracticeView(BoolEnum.isTrue(detail.getHave_practice()));
        showImage(detail);
        initButtonStatus(detail);
        initButton(detail);
        // The check is on the runtime type, since the list holds whatever getFragmentList (or a
        // subclass) created.
        if (Pub.isListExists(list) && list.get(0) instanceof CourseDescriptionFragment) {
            ((CourseDescriptionFragment) list.get(0)).setIntro(this.detail.getTicket_intro());
        }
        if (handleShare == 1) {
            share();
        }
        // Banner info is fetched only for public type "1", and only until the user has closed the
        // banner.
        if (TextUtils.equals(detail.getPublic_type(), "1") && !MainApplication.isIsShowMba()) {
            getPresenter().getMineMba();
        }
        // The certificate check runs on the user side only.
        if (!Config.isCompany())
            setCert(detail);
    }

    /**
     * 设置证书
     */
    private void setCert(HttpCourseDetail detail) {
        // Without a certificate nothing is asked. Otherwise the presenter queries and answers
        // through popCert.
        if (detail == null || detail.getCert() == null) {
            return;
        }
        getPresenter().certPopup(detail);
    }

    /**
     * 动态添加练习模块
     */
    public void setPracticeView(boolean havePractice) {
        // Rebuilds the indicator with three labels. The practice fragment is appended only while
        // fewer than three exist, so repeated refreshes never add duplicates. Company users get
        // the exercise summary and other users the practice page. When havePractice is false,
        // nothing is removed.
        if (havePractice) {
            initMagicIndicator(getLabelsList());
            if (adapter != null && Pub.getListSize(adapter.getFragments()) < 3) {
                if (Config.isCompany())
                    adapter.getFragments().add(ExerciseSummaryPresenter.newInstance(courseId, true));
                else
                    adapter.getFragments().add(CourseDetailPracticePresenterV2.newInstance(courseId));
                adapter.notifyDataSetChanged();
            }
            // Re-selects statue now that a third page may exist. Example: a tab_pos of 2 is
            // skipped in bindViews while only two pages exist, and lands on the practice tab here.
            if (statue >= 0 && statue < adapter.getCount())
                mViewPager.setCurrentItem(statue);
        }
    }

    @Override
    public void makeInternalOrderSuccess() {
        showToast("报名成功");
        // Tells other screens with code 2005 before reloading this one.
        notifyOtherOnRefresh(2005);
        onRefresh();
    }

    @Override
    public void setCourseStatus(String status) {
        // The warning is shown only for course status 2 and hidden for any other value.
        warnLayout.setVisibility(View.GONE);
        if (Pub.getInt(status) == 2)
            warnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCollageModel(CollageModel model) {
        pinKeId = model.getPinke_id();
        pinke_order_id = model.getPinke_order_id();
    }

    @Override
    public void setUpDateWatchData(HttpUpdateWatched model) {
        // Only on the user side and only when is_exams is true. The prompt includes the deadline
        // when exams_end_time is present, and otherwise just asks the user to take the exam.
        if (model != null && BoolEnum.isTrue(model.getIs_exams()) && !Config.isCompany()) {
            showDialog(new DialogModel(String.format("恭喜您，当前课程已经学完，%s",
                    Pub.isStringNotEmpty(model.getExams_end_time()) ? String.format("请在%s之前完成考试！", model.getExams_end_time()) : "请及时完成考试！"))
                    .setSureText("去考试")
                    .setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ExamWebViewActivity.showExam(getContext(), courseId);
                        }
                    }));
        }
    }

    @Override
    public void setCourseConfig(HttpCourseConfig model) {
        mCourseConfig = model;
    }

    @Override
    public void setMbaInfo(HttpMba model) {
        mbaData = model;
    }

    @Override
    public void popCert(String certStr, HttpCourseDetail detail) {
        // Only the result "1" shows the certificate dialog for the given course.
        if (Pub.parseInt(certStr) == 1) {
            CourseDetailCertDialogFragment.getCourseCertificate(getContext(), true, detail).show(getSupportFragmentManager(), "CourseDetailCertDialogFragment");
        }
    }

    @Override
    public void makeOrder(WxMap model) {

    }

    public HttpCourseDetail getDetail() {
        return detail;
    }

    @Override
    public String setAppTitle() {
        return "课程详情";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public void screenChanges(boolean isScreenOn) {

    }

    /**
     * 显示图片
     */
    protected void showImage(HttpCourseDetail detail) {
        // 企业端的草稿课程展示默认图片
        if (Pub.getInt(detail.getStatus()) == -1 && Config.isCompany()) {
            mWxImageView.show(NORMAL_IMAGE);
        } else {
            mWxImageView.show(detail.getImage());
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick, so mRunnable cannot call onRefresh after the
        // activity is destroyed.
        if (mHandler != null && mRunnable != null)
            mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    public boolean isShowCatalog() {
        return isShowCatalog;
    }

    /**
     * Changes only the field. The catalog visibility and presenter source were already applied in
     * init, so a later call does not update them.
     */
    public void setShowCatalog(boolean showCatalog) {
        isShowCatalog = showCatalog;
    }
}
