/*
 * Shows one learner's study home page. The header holds a profile, a four-segment course
 * distribution with rates, a recent-activity chart with week/month/all tags and a three-way
 * course-category indicator, and a list of learning-log rows sits below it. The presenter drives
 * the data: onRefresh requests the home index and the chart, and setV1UserHomeIndex fills the
 * header, starts the list request for non-visitors and refreshes the chart again once a start
 * timestamp arrives. getRole reads Config on every call, and its result decides button visibility,
 * empty-view content and whether chart and segment clicks navigate. The chart view holds the date
 * range that refreshRecentData reads, and that range is updated from onActivityResult or from the
 * chart's own listener.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningBase;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.arrange.InCoureArrangerFragment;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange.ArrangeOfflineActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange.ArrangeOnlineActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration.SelfRegistrationOfflineActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration.SelfRegistrationOnlineActivity;
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.chart.RecentJoinClassView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.math.BigDecimal;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Acts as the view for StudyChartsPresenter, which calls back into setV1UserHomeIndex,
 * setUserLearnChart and setUserLearningStatus; each list item is an HttpUserLearningLog bound in
 * doConvert.
 */
public class StudyChartsActivity extends WxListQuickActivity<HttpUserLearningLog, StudyChartsView, StudyChartsPresenter> implements StudyChartsView {
    /**
     * These are the values getRole returns, and the code compares them against getRole to decide
     * what each kind of user sees and can click.
     */
    public static final int ROLE1 = 1;//企业管理员，员工
    public static final int ROLE2 = 2;//企业成员
    public static final int ROLE3 = 3;//游客

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isSetEmptyViewAfterData = true;
        // The head layout supplies every view that execHeadView looks up, the item layout is what
        // doConvert binds, and the user empty view is enabled so that execEmptyView can customise
        // it.
        return new BaseQuickControl.Builder()
                .setHeadViewId(R.layout.head_study_charts_activity)
                .setAppTitle("学习主页")
                .setUserEmptyView(true)
                .setItemResourceId(R.layout.item_user_learning_log)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle);
    }

    @Override
    public void onRefresh() {
        // Reloads the header data and the chart for whatever range the chart view holds right now;
        // setV1UserHomeIndex may trigger a second chart refresh when it delivers a start
        // timestamp.
        getPresenter().v1UserHomeIndex();
        refreshRecentData(mViewRecent.getStartDate(), mViewRecent.getEndDate());
    }

    WxUserHeadView mAvatar;//个人头像
    TextView mNickname;//个人昵称
    TextView mFullname;//姓名
    TextView mPositionJob;//职务
    TextView mTotalCourse;//言课数量
    LinearLayout mLayoutLearningLog;//首页顶部
    LinearLayout mBatchCourseBtn;//批量安排
    DrawCourseManagerView mVDrawCourseManager;//组织，个人线上线下课程
    View mClickCourseManager1;//组织安排线上
    View mClickCourseManager2;//自主报名
    View mClickCourseManager3;//线下
    View mClickCourseManager4;//线下
    View mVCircle1, mVCircle2, mVCircle3, mVCircle4;
    TextView mUserOnlineRate;//个人线上课程
    TextView mOrgOnlineRate;//组织安排线上
    TextView mOrgOfflineRate;//组织安排线下
    TextView mUserOfflineRate;//个人下线课程
    /**
     * Holds the chart type and the selected start and end dates, which refreshRecentData and
     * onRefresh read back.
     */
    protected RecentJoinClassView mViewRecent;//图表
    /**
     * The last header payload received from the presenter; it is stored even when null.
     */
    HttpUserLearningBase userLearningBase;
    /**
     * Handed to the chart view through setCurrentActivity; onActivityResult only reacts to
     * RESULT_OK results that carry this code.
     */
    int mRequestCode = 1;

    @Override
    protected void init() {
        super.init();
        // studentId comes from the launch parameters, and in this class it is only passed on to
        // the batch-cancel screen.
        studentId = getParamsString("studentId");
        mBatchCourseBtn = ((LinearLayout) dom(R.id.batch_cancel_course_btn));
        // The batch-cancel button shows for company accounts only, which is the same condition
        // getRole uses to return ROLE1.
        if (Config.isCompany()) {
            mBatchCourseBtn.setVisibility(View.VISIBLE);
        } else {
            mBatchCourseBtn.setVisibility(View.GONE);
        }
        mBatchCourseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toBatchCancelCourseActivity(getContext(), studentId);
            }
        });
    }

    /**
     * Always requests chart data for the chart's current type; the learning-status request for the
     * range is skipped when either date is null or empty (TextUtils.isEmpty covers both cases).
     */
    protected void refreshRecentData(String startTime, String endTime) {
        getPresenter().v1UserHomeLearnChart(mViewRecent.getType());
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            getPresenter().v1UserHomeLearning(startTime, endTime);
        }
    }

    /**
     * The empty view changes with the role. Admins get a prompt and a configured add-course button
     * wired to addCourseClick, members get a plain message, and visitors have the whole empty view
     * hidden.
     */
    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        if (getRole() == ROLE1) {
            getmEmptyLayout().getLlIcon().setVisibility(View.VISIBLE);
            getmEmptyLayout().getWxFirstTextView().setVisibility(View.VISIBLE);
            getmEmptyLayout().setWxFirstTextView("员工学习记录为空，点击按钮可为员工添加课程");
            getmEmptyLayout().getWxSecondTextView().setVisibility(View.GONE);
            getmEmptyLayout().getWxSecondTextView().setText("添加课程");
            getmEmptyLayout().getWxSecondTextView().setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
            getmEmptyLayout().getWxSecondTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCourseClick(v);
                }
            });
        } else if (getRole() == ROLE2) {
            getmEmptyLayout().getLlIcon().setVisibility(View.VISIBLE);
            getmEmptyLayout().getWxFirstTextView().setVisibility(View.VISIBLE);
            getmEmptyLayout().setWxFirstTextView("学习记录为空");
            getmEmptyLayout().getWxSecondTextView().setVisibility(View.GONE);
        } else {
            getmEmptyLayout().getEmptyView().setVisibility(View.GONE);
        }
    }

    /**
     * Binds every header view to a field. This has to happen before initMagicIndicator and before
     * any presenter callback runs, because both of them use these fields.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        mAvatar = (WxUserHeadView) domHeadView(R.id.avatar);
        mNickname = (TextView) domHeadView(R.id.nickname);
        mFullname = (TextView) domHeadView(R.id.fullname);
        mPositionJob = (TextView) domHeadView(R.id.position_job);
        mTotalCourse = (TextView) domHeadView(R.id.total_course);
        mLayoutLearningLog = (LinearLayout) domHeadView(R.id.layout_learning_log);
        mVDrawCourseManager = (DrawCourseManagerView) domHeadView(R.id.v_draw_course_manager);
        mClickCourseManager1 = domHeadView(R.id.click_course_manager_1);
        mClickCourseManager2 = domHeadView(R.id.click_course_manager_2);
        mClickCourseManager3 = domHeadView(R.id.click_course_manager_3);
        mClickCourseManager4 = domHeadView(R.id.click_course_manager_4);
        mVCircle1 = domHeadView(R.id.v_circle_1);
        mVCircle2 = domHeadView(R.id.v_circle_2);
        mVCircle3 = domHeadView(R.id.v_circle_3);
        mVCircle4 = domHeadView(R.id.v_circle_4);
        mUserOnlineRate = (TextView) domHeadView(R.id.user_online_rate);
        mOrgOnlineRate = (TextView) domHeadView(R.id.org_online_rate);
        mOrgOfflineRate = (TextView) domHeadView(R.id.org_offline_rate);
        mUserOfflineRate = (TextView) domHeadView(R.id.user_offline_rate);
        mViewRecent = (RecentJoinClassView) domHeadView(R.id.view_recent);
        mTagWeek = (WxTextView) domHeadView(R.id.tag_week);
        mTagMonth = (WxTextView) domHeadView(R.id.tag_month);
        mTagAll = (WxTextView) domHeadView(R.id.tag_all);
        mMagicIndicator = (MagicIndicator) domHeadView(R.id.magic_indicator);
        mIvAddCourse = (ImageView) domHeadView(R.id.iv_add_course);

        // Visitors cannot act on a chart selection; for other roles the selected entry's payload
        // is passed back to the chart view.
        mViewRecent.getmCourseDistriChartJob().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (getRole() == ROLE3) {
                    return;
                }
                mViewRecent.setOnValueSelectClick(e.getData());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Registers this activity and mRequestCode with the chart view, so that results returned
        // with this code reach onActivityResult.
        mViewRecent.setCurrentActivity(this, mRequestCode);
        //周、月 切换
        mTagWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate(0);
            }
        });
        mTagMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate(1);
            }
        });
        mTagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDate(2);
            }
        });

        // Must come after the tag views and mMagicIndicator are assigned above, because
        // initMagicIndicator uses them directly.
        initMagicIndicator();
        mIvAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCourseClick(mIvAddCourse);
            }
        });

        // Date-range changes made inside the chart view go through the same refresh path as
        // onRefresh.
        mViewRecent.setOnRefreshRecentData(new RecentJoinClassView.onRefreshRecentDataListener() {
            @Override
            public void onRefresh(String startDate, String endDate) {
                refreshRecentData(startDate, endDate);
            }
        });
    }

    private String studentId;

    /**
     * Evaluated fresh from Config on each call, so the result follows any change in login or
     * company. A company account gives 1, a login with a selected company gives 2, and anything
     * else gives 3; the initial 1 is always overwritten.
     */
    public int getRole() {
        int role = 1;
        if (Config.isCompany()) {
            role = 1;
        } else if (Config.isLogin() && Config.getCompany() != null) {//登录并且选择企业
            role = 2;
        } else {
            role = 3;//ROLE3:游客
        }
        return role;
    }

    /**
     * A label's index becomes the presenter style as a string: "0" for all courses, "1" for
     * arranged and "2" for self-registered.
     */
    String[] labels = {"全部课程", "组织安排", "自主报名"};
    protected CommonNavigator commonNavigator;

    /**
     * Marks the week tag as checked without calling setParamDate, so the presenter's date
     * parameter is not changed here. It then builds a three-title indicator that has no pager
     * behind it.
     */
    protected void initMagicIndicator() {
        mTagWeek.setCheckType2(true);
        mTagMonth.setCheckType2(false);
        mTagAll.setCheckType2(false);
        commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return labels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(labels[index]);
                simplePagerTitleView.setNormalColor(Pub.FONT_COLOR_BLACK);
                simplePagerTitleView.setSelectedColor(Pub.FONT_COLOR_MAIN);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no ViewPager driving the indicator, each click updates the
                        // presenter style and then moves the indicator by hand; onPageScrolled
                        // with a zero offset snaps the line under the tapped title.
                        getPresenter().setStyle(String.valueOf(index));
                        mMagicIndicator.onPageSelected(index);
                        mMagicIndicator.onPageScrolled(index, 0, 0);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Pub.FONT_COLOR_MAIN);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Highlights the first title on start, but does not set a style on the presenter.
        mMagicIndicator.onPageSelected(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying mRequestCode with non-null data is handled. A missing isWeek
        // defaults to true, and if the dates are missing, refreshRecentData reloads only the
        // chart.
        if (resultCode == RESULT_OK && requestCode == mRequestCode) {
            if (data != null) {
                boolean isWeek = data.getBooleanExtra("isWeek", true);
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                String title = data.getStringExtra("title");

                mViewRecent.setDateInfo(isWeek, title, startDate, endDate);
                refreshRecentData(startDate, endDate);
            }
        }
    }

    /**
     * Type 0 selects week, 1 selects month and 2 selects all. Each case checks one tag, unchecks
     * the other two and passes the same number to the presenter, while any other value does
     * nothing. No data request is made here.
     */
    public void changeDate(int type) {
        switch (type) {
            case 0:
                mTagWeek.setCheckType2(true);
                mTagMonth.setCheckType2(false);
                mTagAll.setCheckType2(false);
                getPresenter().setParamDate(0);
                break;
            case 1:
                mTagWeek.setCheckType2(false);
                mTagMonth.setCheckType2(true);
                mTagAll.setCheckType2(false);
                getPresenter().setParamDate(1);
                break;
            case 2:
                mTagWeek.setCheckType2(false);
                mTagMonth.setCheckType2(false);
                mTagAll.setCheckType2(true);
                getPresenter().setParamDate(2);
                break;
        }
    }

    /**
     * Builds a new oval drawable filled with the given colour on each call; it is used for the
     * legend dots so they match the segment colours.
     */
    protected void setCircleBg(View view, int backgroudColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroudColor);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        view.setBackground(gradientDrawable);
    }

    WxTextView mTagWeek;//w以周展示
    WxTextView mTagMonth;//以月展示
    WxTextView mTagAll;//全部展示
    MagicIndicator mMagicIndicator;//指示器
    ImageView mIvAddCourse;//添加按钮

    @Override
    public void setV1UserHomeIndex(HttpUserLearningBase item, long startTime) {
        if (item != null && item.getLearning() != null && startTime != 0) {
            mViewRecent.setTimeStamp(startTime);
            refreshRecentData(mViewRecent.getStartDate(), mViewRecent.getEndDate());
            mViewRecent.setVisibility(View.VISIBLE);
        } else {
            mViewRecent.setVisibility(View.GONE);
        }
        // The payload is stored before the null check, so a null item clears the previous one and
        // the method returns after hiding only the chart.
        this.userLearningBase = item;
        if (item == null) {
            return;
        }

        // Non-visitors load the log list through the presenter, while visitors get an empty list
        // set directly with no request.
        if (getRole() != ROLE3) {
            getPresenter().doListHttpGoError(false, true);
        } else {
            setList(null, false, true);
        }
        // The add-course icon is hidden for every role. The learning-log header is shown for
        // members, hidden for visitors and left as laid out for admins.
        if (getRole() == ROLE1) {
            mIvAddCourse.setVisibility(View.GONE);
        } else if (getRole() == ROLE2) {//普通用户
            mIvAddCourse.setVisibility(View.GONE);
            mLayoutLearningLog.setVisibility(View.VISIBLE);
        } else {
            mIvAddCourse.setVisibility(View.GONE);
            mLayoutLearningLog.setVisibility(View.GONE);
        }
        if (userLearningBase.getCustomer() != null) {
            // Prefers the full name and falls back to the nickname. The nickname label and the
            // title follow the same rule, so with an empty full name and nickname "Amy" the title
            // reads "Amy的学习主页".
            String studentName = "";
            if (Pub.isStringNotEmpty(userLearningBase.getCustomer().getFullname())) {
                studentName = userLearningBase.getCustomer().getFullname();
            } else {
                studentName = userLearningBase.getCustomer().getNickname();
            }
            mAvatar.show(studentName, this.userLearningBase.getCustomer().getAvatar());
            mNickname.setText(Pub.isStringNotEmpty(userLearningBase.getCustomer().getFullname()) ? userLearningBase.getCustomer().getFullname() : userLearningBase.getCustomer().getNickname());
            mTitleLayout.setAppTitle(String.format("%s的学习主页", Pub.isStringNotEmpty(userLearningBase.getCustomer().getFullname()) ? userLearningBase.getCustomer().getFullname() : userLearningBase.getCustomer().getNickname()));
            // Visitors get no organisation line and an empty position line.
            if (getRole() == ROLE3) {
                mFullname.setVisibility(View.GONE);
                mPositionJob.setText("");
            } else {
                mFullname.setVisibility(View.VISIBLE);

                mFullname.setText(userLearningBase.getCustomer().getOrganization_name());
                // Joins position and job with " | " only when the job is present. Position "经理"
                // and job "销售" give "经理 | 销售", a job alone gives " | 销售" and a position alone
                // gives "经理".
                mPositionJob.setText(String.format("%s%s", Pub.isStringEmpty(userLearningBase.getCustomer().getPosition()) ? "" : userLearningBase.getCustomer().getPosition(), Pub.isStringEmpty(userLearningBase.getCustomer().getJob()) ? "" : " | " + userLearningBase.getCustomer().getJob()));
            }
        }
        String[] training_course;
        // The distribution is filled only when learning, org_course and user_course are all
        // present; otherwise training_course is null and the draw view gets null counts.
        if (userLearningBase.getLearning() != null && userLearningBase.getLearning().getOrg_course() != null && userLearningBase.getLearning().getUser_course() != null) {
            mTotalCourse.setText(String.format("（累计参课%s门）", userLearningBase.getLearning().getTotal_course()));
            // The order is user online, org online, org offline, then user offline. It has to line
            // up index by index with courseTypes_course, colors and mVCircle1 to mVCircle4.
            training_course = new String[]{
                    userLearningBase.getLearning().getUser_course().getOnline(),//个人线上
                    userLearningBase.getLearning().getOrg_course().getOnline(),//组织线上
                    userLearningBase.getLearning().getOrg_course().getOffline(),//组织线下
                    userLearningBase.getLearning().getUser_course().getOffline()//个人线下
            };
            // "%s%%" adds a literal percent sign, so a rate of "35" is shown as "35%".
            mUserOnlineRate.setText(String.format("%s%%", userLearningBase.getLearning().getUser_course().getOnline_rate()));
            mOrgOnlineRate.setText(String.format("%s%%", userLearningBase.getLearning().getOrg_course().getOnline_rate()));
            mOrgOfflineRate.setText(String.format("%s%%", userLearningBase.getLearning().getOrg_course().getOffline_rate()));
            mUserOfflineRate.setText(String.format("%s%%", userLearningBase.getLearning().getUser_course().getOffline_rate()));
        } else {
            training_course = null;
        }
        String[] courseTypes_course = {
                "自主报名线上",//自主线上
                "组织安排线上",//组织线上
                "组织安排线下",//组织线下
                "自主报名线下",//个人线下
        };
        // These are ARGB values, and index i colours both segment i and the legend dot
        // mVCircle(i+1) set below.
        int[] colors = new int[]{0xffffb64d, 0xff56d398, 0xff0e9eff, 0xffe736c4};
        mVDrawCourseManager.setDataNum(null, training_course, courseTypes_course, colors);

        // One model is shared by all four click listeners. Each click overwrites position, title
        // and style before launching, with position 1 for the online screens, 0 for the offline
        // ones, style "1" for arranged and "2" for self-registration.
        EmployeeLearnStatusModel model = new EmployeeLearnStatusModel();
        // Without a customer, the model keeps no student id and the chart view gets none either.
        if (item.getCustomer() != null) {
            mViewRecent.setStudentId(item.getCustomer().getCustomer_id());
            model.setStudent_id(item.getCustomer().getCustomer_id());
        }
        // The listeners are set again on every header callback, each time replacing the previous
        // ones together with their captured model.
        mClickCourseManager1.setOnClickListener(new View.OnClickListener() {//组织安排线上
            @Override
            public void onClick(View v) {
                if (getRole() == ROLE3) {
                    return;
                }
                model.setPosition(1);
                model.setTitle("组织安排课程");
                model.setStyle("1");
                ArrangeOnlineActivity.show(getContext(), model);
            }
        });
        mClickCourseManager2.setOnClickListener(new View.OnClickListener() {//自主报名
            @Override
            public void onClick(View v) {
                if (getRole() == ROLE3) {
                    return;
                }
                model.setPosition(1);
                model.setStyle("2");
                model.setTitle("自主报名课程");
                SelfRegistrationOnlineActivity.show(getContext(), model);
            }
        });
        mClickCourseManager3.setOnClickListener(new View.OnClickListener() {//组织安排线下
            @Override
            public void onClick(View v) {
                if (getRole() == ROLE3) {
                    return;
                }
                model.setPosition(0);
                model.setTitle("组织安排课程");
                model.setStyle("1");
                ArrangeOfflineActivity.show(getContext(), model);
            }
        });
        mClickCourseManager4.setOnClickListener(new View.OnClickListener() {//自主报名
            @Override
            public void onClick(View v) {
                if (getRole() == ROLE3) {
                    return;
                }
                model.setPosition(0);
                model.setStyle("2");
                model.setTitle("自主报名课程");
                SelfRegistrationOfflineActivity.show(getContext(), model);
            }
        });
        setCircleBg(mVCircle1, colors[0]);
        setCircleBg(mVCircle2, colors[1]);
        setCircleBg(mVCircle3, colors[2]);
        setCircleBg(mVCircle4, colors[3]);
    }

    /**
     * item is dereferenced with no null check, so the presenter must pass a non-null list model.
     */
    @Override
    public void setUserLearnChart(HttpListModel<HttpUserLearnChart> item) {
        mViewRecent.setRecentData(item.getData());
    }

    @Override
    public void setUserLearningStatus(HttpUserLearningBase.LearningBean item) {
        mViewRecent.setLearningStatus(item);
    }

    @Override
    public StudyChartsPresenter createPresenter() {
        return new StudyChartsPresenter();
    }

    /**
     * Rows with public_type 1 use the plan-course view. Every other row uses the default layout,
     * whose content then depends on public_type: 7, 4 to 6, or anything else.
     */
    @Override
    protected void doConvert(BaseViewHolder helper, HttpUserLearningLog item, int pos) {
        RecyclerView recySign = helper.getView(R.id.recy_sign);
        if (Pub.parseInt(item.getPublic_type()) == 1) {//计划课程
            ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setVisibility(View.VISIBLE);
            ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setCanCancel(false);
            ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setData2(item);
            // Views are recycled, so this clears any row click that an earlier default-course
            // binding may have left on this view.
            helper.getConvertView().setOnClickListener(null);
            ((LinearLayout) helper.getView(R.id.default_course_ll)).setVisibility(View.GONE);
        } else {//默认课程
            ((LinearLayout) helper.getView(R.id.default_course_ll)).setVisibility(View.VISIBLE);
            ((PlanCourseItemVIew) helper.getView(R.id.plan_course_view)).setVisibility(View.GONE);

            WxImageView photo = helper.getView(R.id.defalut_course_iv);
            WxTextView title = helper.getView(R.id.course_title);
            WxTextView startTime = helper.getView(R.id.start_time);
            WxTextView endTime = helper.getView(R.id.end_time);
            WxTextView progress = helper.getView(R.id.progress);
            WxTextView duration = helper.getView(R.id.duration);
            TextView reportButton = helper.getView(R.id.learning_report);
            WxTextView statusIcon = helper.getView(R.id.course_status);

            progress.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
            startTime.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
            photo.show(item.getImage());

            if (Pub.parseInt(item.getPublic_type()) == 1) {
                //精品和王牌的标签
                if (Pub.parseInt(item.getRecommend_type()) == 1) {
                    title.setBrandText3("精品", item.getTitle(), 18, R.color.green);
                } else if (Pub.parseInt(item.getRecommend_type()) == 2) {
                    title.setBrandText3("王牌", item.getTitle(), 18, R.color.red1);
                } else {
                    title.setBrandText(item.getType_str(), item.getTitle());
                }
            } else {
                title.setBrandText(item.getType_str(), item.getTitle());
            }
            // Both dates go through TimeUtils.getShortTime before the labels are added.
            startTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(item.getTime_start())));
            endTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(item.getTime_end())));
            // The row opens course details only when the course id is non-empty; the detail
            // request carries the id, public type and type.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Pub.isStringNotEmpty(item.getCourse_id())) {
                        HttpCourseDetail courseBase = new HttpCourseDetail();
                        courseBase.setCourse_id(item.getCourse_id());
                        courseBase.setPublic_type(item.getPublic_type());
                        courseBase.setType(item.getType());
                        WxActivityUtil.goToCourseDetailActivity(getContext(), courseBase);
                    }
                }
            });
            // For type 7, the section count and the number of sections done are shown, and the
            // start-time view is reused for the teacher line, which is hidden when there are no
            // teachers.
            if (Pub.getInt(item.getPublic_type()) == 7) {//展示 精课数据
                progress.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.GONE);//状态存在时间上
                duration.setVisibility(View.VISIBLE);
                duration.setText(String.format("共%s小讲", item.getSection_num()));
                startTime.setVisibility(Pub.isStringNotEmpty(item.getTeachers()) ? View.VISIBLE : View.GONE);
                startTime.setText(String.format("讲师：%s", item.getTeachers()));
                endTime.setVisibility(View.GONE);
                progress.setText(String.format("已学%s讲", item.getDone_section_num()));
            } else if (TextUtils.equals("4", item.getPublic_type()) || TextUtils.equals("5", item.getPublic_type()) || TextUtils.equals("6", item.getPublic_type())) {//展示 实操数据，直播，线下数据
                progress.setVisibility(View.VISIBLE);//进度
                statusIcon.setVisibility(View.GONE);//状态存在时间上
                if (Pub.getInt(item.getStatus()) == 5) {//是实操课程，报名状态，展示时长，不展示时间
                    duration.setVisibility(View.VISIBLE);
                    // The duration is divided by 3600 and rounded half-up to two places. For
                    // example, 5400 becomes 1.5 and reads "预计时长：1.5h", while 4000 becomes 1.111…
                    // and reads "1.11h".
                    double sum = Pub.getDouble(item.getDuration()) / 3600d;
                    BigDecimal bg = new BigDecimal(sum);
                    double bigSum = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    duration.setText(String.format("预计时长：%sh", String.valueOf(bigSum)));
                    startTime.setVisibility(View.GONE);
                    endTime.setVisibility(View.GONE);
                    progress.setText(String.format("已学%s", item.getProgress()) + "%");
                } else {//不是实操课程，或者已报名状态，展示日期，不展示时长
                    startTime.setVisibility(View.VISIBLE);
                    endTime.setVisibility(View.VISIBLE);
                    // Outside status 5, progress is always shown as 0% whatever the item reports.
                    progress.setText(String.format("已学%s", "0") + "%");
                }
            } else {//展示 普通课数据
                // All other types show the status text that the item converts for itself.
                statusIcon.setVisibility(View.VISIBLE);//状态存在时间上
                statusIcon.setText(item.convert_status());
            }

            // The report id is parsed with 0 as the fallback, so a missing or zero id hides the
            // report button.
            if (Pub.getLong(item.getReport_id(), new Long(0)) == 0) {
                reportButton.setVisibility(View.GONE);//强行隐藏
            } else {//学习报告、学习反馈
                // Only ROLE1 sees the report button, and only when a report id exists.
                if (getRole() == 1) {
                    reportButton.setVisibility(View.VISIBLE);
                } else {
                    reportButton.setVisibility(View.GONE);//隐藏
                }
            }
            // The click handler is attached even when the button is hidden; it passes the report
            // id and public type on.
            reportButton.setOnClickListener(new View.OnClickListener() {//点击学习报告
                @Override
                public void onClick(View v) {
                    ReportWebActivity.showUserReport(getContext(), item.getReport_id(), item.getPublic_type());
                }
            });
        }

        // Sign-in records are shown in a horizontal list, and each bind creates a new adapter for
        // the row.
        if (Pub.isListExists(item.getSign_info())) {
            recySign.setVisibility(View.VISIBLE);
            RecyclerViewUtils.initHorizotalRecyclerView(recySign, getContext());
            BaseQuickAdapter<HttpUserLearningLog.SignInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<HttpUserLearningLog.SignInfoBean, BaseViewHolder>(R.layout.item_texts_vertical) {
                @Override
                protected void convert(BaseViewHolder helper, HttpUserLearningLog.SignInfoBean item) {
                    helper.setText(R.id.tv_content_1, item.getSign_date());
                    // Each record shows its date on the first line and "start/end" on the second.
                    helper.setText(R.id.tv_content_2, String.format("%s/%s", item.getSign_start(), item.getSign_end()));
                }
            };
            recySign.setAdapter(adapter);
            adapter.setNewData(item.getSign_info());
        } else {
            recySign.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is anchored to the given view. Id 1 adds the internal-course arrangement fragment
     * and id 2 opens the external-course screen; returning false leaves the click unconsumed.
     */
    protected void addCourseClick(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenu().add(0, 1, 1, "内部课程");
        popupMenu.getMenu().add(0, 2, 1, "外部课程");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    addFragment(InCoureArrangerFragment.newInstance("0", true));
                } else if (item.getItemId() == 2) {
                    WxActivityUtil.toOutCourse(getContext(), 0);
                }
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * The same text as the builder's title; setV1UserHomeIndex replaces it with the learner's name
     * once a customer is present.
     */
    @Override
    public String setAppTitle() {
        return "学习主页";
    }
}
