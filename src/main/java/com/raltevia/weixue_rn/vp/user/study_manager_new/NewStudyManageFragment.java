/*
 * Drives a study-management screen: a header with rank, study durations, recently studied courses,
 * pending counts and three tabs, above a paged list from the base list fragment. The presenter
 * loads the data and pushes it back through the view callbacks here, which fill the header
 * widgets. Picking a tab, by a tap or by initTab from the presenter's tab values, sets isCircle
 * and isStudy, passes matching flags and a page value to the presenter, restyles the tab titles
 * and underlines, reloads the list and records selectType. doConvert then reads selectType to
 * choose which of three item views each row shows. onRefresh, onResume, onHiddenChanged and bus
 * events with ids 2004, 2025 or 2030 trigger reloads, and a cancel-course event opens a confirm
 * dialog that asks the presenter to change the course's show state.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.StudyHistoryModel;
import com.raltevia.weixue_rn.vp.PCLearnDialogFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseX5WebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.LCListFragment;
import com.raltevia.weixue_rn.vp.user.homepage.LearningRankFragment;
import com.raltevia.weixue_rn.vp.user.improvement.LandingImprovementNewFragment;
import com.raltevia.weixue_rn.vp.user.learningmanager.LearningManagerFragment;
import com.raltevia.weixue_rn.vp.user.mine.learningreport.LearningReportFragment;
import com.raltevia.weixue_rn.vp.user.study_manage.StudyManageFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;


/**
 * Description:学习管理
 */
public class NewStudyManageFragment extends WxListQuickFragment<LearnManagerCircle, NewStudyManageView, NewStudyManagePresenter> implements NewStudyManageView {

    //头部排名
    LinearLayout rankLayout;
    /**
     * Filled by setRankModel through setRankView, which takes a prefix, the rank and a suffix as
     * three separate strings.
     */
    WxTextView rankView;
    //头部学习主页
    LinearLayout learningHomepage;
    /**
     * Both learningHomepage and this view get a listener, and both open the same study charts
     * screen for Config.getCustomer_id().
     */
    TextView learningHomepageView;
    //头部学习数据
    TextView todayDuration;
    /**
     * forDays and totalDuration, with todayDuration, are set only by setStudyHistoryModel, which
     * appends the day and hour units to the raw values.
     */
    TextView forDays;
    TextView totalDuration;
    //学习记录
    TextView studyRecord;
    RecyclerView recordRecycle;
    /**
     * Built in initRecordAdapter while execHeadView runs, so it is null until the header is set
     * up; setStudyHistory hands it each non-empty recent-course list.
     */
    private EasyAdapter mRecordAdapter;
    //头部学习圈
    LinearLayout learnCircle;
    /**
     * This and the other count views below are written only by setStudyPlan, which the presenter
     * drives from onResume.
     */
    WxTextView circlePendingSales;
    //头部学习计划
    LinearLayout mineCourse;
    WxTextView courseNeedStudy;
    LinearLayout mineExam;
    WxTextView examNum;
    LinearLayout learningReport;
    WxTextView unreadReportNum;
    LinearLayout landingImprovement;
    WxTextView landingImprovementNum;
    LinearLayout practiceView;
    WxTextView practiceNum;
    //学习历史
    TextView planCourse;
    /**
     * Each tab has an underline view; after any tab switch exactly one of the three is VISIBLE and
     * the other two are INVISIBLE, so the row keeps its height.
     */
    View plan_course_line;
    TextView unStudyCourse;
    View unStudyLine;
    TextView circleList;
    View circle_list_line;
    //是否选择我的圈子
    private boolean isCircle;
    //是否是待学任务
    private boolean isStudy = true;
    //0我的学习计划  1待学课程  2学习圈
    private int selectType=0;

    private int tab1 = -1, tab2 = -1, tab3 = -1;
    /**
     * initTab hides each container whose presenter tab value is 0 and shows it for any other
     * value.
     */
    LinearLayout tab1_ll,tab2_ll,tab3_ll;
    /**
     * Bound by ButterKnife from the fragment layout, not from the header, so it can be used in
     * init.
     */
    @BindView(R.id.default_view)
    TextView defaultView;
    @BindView(R.id.pc_learn_ll)
    LinearLayout pcLearnLL;
    @BindView(R.id.pc_learn_tv)
    TextView pcLearnTv;

    /**
     * The calendar opens StudyManageFragment inside a SimpleFragmentActivity host. The PC-learning
     * entry shows a dialog in the child fragment manager under the tag "PCLearnDialogFragment".
     */
    @OnClick({R.id.calendar_view,R.id.pc_learn_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_view:
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), StudyManageFragment.class);
                break;
            case R.id.pc_learn_ll:
                PCLearnDialogFragment.newInstance().show(getChildFragmentManager(),"PCLearnDialogFragment");
                break;
        }
    }

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments.
     */
    public static NewStudyManageFragment newInstance() {
        Bundle args = new Bundle();
        NewStudyManageFragment fragment = new NewStudyManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean setLoadEnable() {
        return true;
    }

    /**
     * Layout for each row of the main list; it holds the plan, unstudied and circle item views
     * that doConvert switches between.
     */
    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_new_study_manage_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_study_manage;
    }

    @Override
    public int setViewInVisible() {
        return View.VISIBLE;
    }

    @Override
    public String setAppTitle() {
        return "学习管理";
    }

    @Override
    protected View setHeadView() {
        // Inflated with a null parent and stored in mHeadView as well as being returned, so
        // execHeadView's domHeadView lookups have a header to search.
        mHeadView = View.inflate(getContext(), R.layout.fragment_new_study_manage_head, null);
        return mHeadView;
    }

    @Override
    protected void execHeadView() {
        // super runs first; every lookup below depends on the header already inflated by
        // setHeadView.
        super.execHeadView();
        rankLayout = domHeadView(R.id.study_rank);
        rankView = domHeadView(R.id.rank_view);
        learningHomepage = domHeadView(R.id.learning_homepage);
        learningHomepageView = domHeadView(R.id.learning_homepage_view);
        todayDuration = domHeadView(R.id.today_duration);
        forDays = domHeadView(R.id.for_days);
        totalDuration = domHeadView(R.id.total_duration);
        studyRecord = domHeadView(R.id.study_record);
        recordRecycle = domHeadView(R.id.record_recycle);
        learnCircle = domHeadView(R.id.learn_circle);
        circlePendingSales = domHeadView(R.id.circle_pending_sales);
        mineCourse = domHeadView(R.id.mine_course);
        courseNeedStudy = domHeadView(R.id.course_need_study);
        mineExam = domHeadView(R.id.mine_exam);
        examNum = domHeadView(R.id.exam_num);
        learningReport = domHeadView(R.id.learning_report);
        unreadReportNum = domHeadView(R.id.unread_report_num);
        landingImprovement = domHeadView(R.id.landing_improvement);
        landingImprovementNum = domHeadView(R.id.landing_improvement_num);
        practiceView = domHeadView(R.id.practice_view);
        practiceNum = domHeadView(R.id.practice_num);
        planCourse = domHeadView(R.id.plan_course);
        plan_course_line = domHeadView(R.id.plan_course_line);
        unStudyCourse = domHeadView(R.id.unstudy_course);
        unStudyLine = domHeadView(R.id.unstudy_course_line);
        circleList = domHeadView(R.id.circle_list);
        circle_list_line = domHeadView(R.id.circle_list_line);
        tab1_ll = domHeadView(R.id.tab1_ll);
        tab2_ll = domHeadView(R.id.tab2_ll);
        tab3_ll = domHeadView(R.id.tab3_ll);

        //最近学习的课程
        RecyclerViewUtils.initHorizotalRecyclerView(recordRecycle, getContext());
        // The recent-course list sits inside the header of the outer list. Turning off focus and
        // nested scrolling stops it from taking focus and scrolling the page, and lets vertical
        // drags go to the outer list.
        recordRecycle.setFocusable(false);
        recordRecycle.setNestedScrollingEnabled(false);
        // The adapter has to exist before setAdapter below and before any setStudyHistory call
        // puts data into it.
        initRecordAdapter();
        recordRecycle.setAdapter(mRecordAdapter);

        // Each call builds a new listener, but all of them run the same switch on the clicked
        // view's id, so one shared handler covers the header entries and the three tab titles.
        rankLayout.setOnClickListener(getListener(getContext()));
        learningHomepage.setOnClickListener(getListener(getContext()));
        learningHomepageView.setOnClickListener(getListener(getContext()));
        learnCircle.setOnClickListener(getListener(getContext()));
        mineCourse.setOnClickListener(getListener(getContext()));
        mineExam.setOnClickListener(getListener(getContext()));
        learningReport.setOnClickListener(getListener(getContext()));
        landingImprovement.setOnClickListener(getListener(getContext()));
        practiceView.setOnClickListener(getListener(getContext()));

        planCourse.setOnClickListener(getListener(getContext()));
        unStudyCourse.setOnClickListener(getListener(getContext()));
        circleList.setOnClickListener(getListener(getContext()));
    }

    /**
     * Binds one recent course. Type 1 uses getImage, and its sign layout is hidden when both
     * sign_type and sign_status are 0. Otherwise it shows "签到" when sign_type is 1 and "签退" for
     * any other value, with last_time as the label, red when sign_status is 2 and the main color
     * otherwise. Any other type shows the time layout and progress bar with getThumb. Every branch
     * sets all three visibilities because recycled rows keep the previous row's state.
     */
    private void initRecordAdapter() {
        mRecordAdapter = new EasyAdapter<HttpRecommendList, ViewHolder>(getContext(), R.layout.fragment_new_study_manage_head_item) {
            @Override
            public void convert(ViewHolder holder, HttpRecommendList model, int position) {
                if (Pub.parseInt(model.getType()) == 1) {
                    ((WxImageView) holder.getView(R.id.course_image)).show(model.getImage());
                    if (Pub.parseInt(model.getSign_type())==0&&Pub.parseInt(model.getSign_status())==0){
                        ((FrameLayout) holder.getView(R.id.time_layout)).setVisibility(View.GONE);
                        ((FrameLayout) holder.getView(R.id.sign_layout)).setVisibility(View.GONE);
                        ((ProgressBar) holder.getView(R.id.view_progress)).setVisibility(View.GONE);
                    }else{
                        ((FrameLayout) holder.getView(R.id.time_layout)).setVisibility(View.GONE);
                        ((FrameLayout) holder.getView(R.id.sign_layout)).setVisibility(View.VISIBLE);
                        ((ProgressBar) holder.getView(R.id.view_progress)).setVisibility(View.GONE);
                        ((TextView) holder.getView(R.id.sign_type)).setText(Pub.getInt(model.getSign_type())==1?"签到":"签退");
                        ((TextView) holder.getView(R.id.sign_time)).setText(TimeUtils.getMMDDtTime2(model.getLast_time()));
                        // The sign_status check uses Pub.getInt, while the branch above parses
                        // with Pub.parseInt; both read the same string field.
                        if (Pub.getInt(model.getSign_status())==2){
                            ((TextView) holder.getView(R.id.sign_time)).setTextColor(NewStudyManageFragment.this.getResources().getColor(R.color.red1));
                        }else{
                            ((TextView) holder.getView(R.id.sign_time)).setTextColor(NewStudyManageFragment.this.getResources().getColor(R.color.main));
                        }
                    }

                } else {
                    ((FrameLayout) holder.getView(R.id.time_layout)).setVisibility(View.VISIBLE);
                    ((ProgressBar) holder.getView(R.id.view_progress)).setVisibility(View.VISIBLE);
                    ((FrameLayout) holder.getView(R.id.sign_layout)).setVisibility(View.GONE);
                    ((WxImageView) holder.getView(R.id.course_image)).show(model.getThumb());
                }
                ((TextView) holder.getView(R.id.course_name)).setText(model.getTitle());
                ((ProgressBar) holder.getView(R.id.view_progress)).setMax(Pub.getInt(model.getDuration()));
                ((ProgressBar) holder.getView(R.id.view_progress)).setProgress(Pub.getInt(model.getWatched_duration()));
                ((TextView) holder.getView(R.id.learn_time)).setText(TimeUtil.formatSecond(Pub.getInt(model.getWatched_duration())));
                ((TextView) holder.getView(R.id.all_time)).setText(TimeUtil.formatSecond(Pub.getInt(model.getDuration())));
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole HttpRecommendList row model is handed to the course-detail
                        // launcher, whatever its type.
                        WxActivityUtil.goToCourseDetailActivity(NewStudyManageFragment.this.getContext(), model);
                    }
                });

            }

        };
    }

    /**
     * The context argument is captured for the fragment-host navigations, while the charts, exam
     * and practice entries call getContext() when clicked.
     */
    private View.OnClickListener getListener(Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.study_rank://我的排名
                        //学习排行榜
                        SimpleFragmentActivity.gotoFragmentActivity(context, LearningRankFragment.class);
                        break;
                    case R.id.learning_homepage://学习主页
                    case R.id.learning_homepage_view:
                        WxActivityUtil.toStudyChartsActivity(getContext(),Config.getCustomer_id());
                        break;
                    case R.id.learn_circle://学习圈
                        SimpleFragmentActivity.gotoFragmentActivity(context, LCListFragment.class);
                        break;
                    case R.id.mine_course://我的课程
                        // fromHome is set to false for LearningManagerFragment.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("fromHome", false);
                        SimpleFragmentActivity.gotoFragmentActivity(context, LearningManagerFragment.class, bundle);
                        break;
                    case R.id.mine_exam://我的考试
                        BaseX5WebViewActivity.showExamCenter(getContext());
                        break;
                    case R.id.learning_report://学习报告
                        SimpleFragmentActivity.gotoFragmentActivity(context, LearningReportFragment.class);
                        break;
                    case R.id.landing_improvement://落地完善
                        SimpleFragmentActivity.gotoFragmentActivity(context, LandingImprovementNewFragment.class);
                        break;
                    case R.id.practice_view://打卡练习
                        PracticeWebViewActivity.showUserMyPractice(getContext());
                        break;

                    // The three tab cases each set the fragment's flags and the presenter's page
                    // value, learnCircle and study flags, then restyle the selected title at 18
                    // with the main color and the others at 16 in black. They reload through
                    // doListHttpGoError(false, false) and finally set selectType. The same styling
                    // is repeated in initTab, so a style change must be made in all six places.
                    case R.id.plan_course://我的学习计划
                        isCircle = false;
                        isStudy = false;
                        // The plan and unstudied tabs pass 10 here and the circle tab passes 999;
                        // the presenter interprets the value.
                        getPresenter().setCurrentPage(10);
                        getPresenter().setLearnCircle(false);
                        getPresenter().setStudy(false);
                        planCourse.setTextColor(Pub.FONT_COLOR_MAIN);
                        planCourse.setTextSize(18);
                        circle_list_line.setVisibility(View.INVISIBLE);
                        plan_course_line.setVisibility(View.VISIBLE);
                        unStudyLine.setVisibility(View.INVISIBLE);
                        circleList.setTextColor(Pub.FONT_COLOR_BLACK);
                        circleList.setTextSize(16);
                        unStudyCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                        unStudyCourse.setTextSize(16);

                        getPresenter().doListHttpGoError(false,false);
                        // selectType is what doConvert reads when rows bind; 0 selects
                        // PlanCourseItemVIew.
                        selectType = 0;
                        break;
                    case R.id.unstudy_course://待学课程
                        isCircle = false;
                        isStudy = true;
                        getPresenter().setCurrentPage(10);
                        getPresenter().setLearnCircle(false);
                        getPresenter().setStudy(true);
                        unStudyCourse.setTextColor(Pub.FONT_COLOR_MAIN);
                        unStudyCourse.setTextSize(18);
                        planCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                        planCourse.setTextSize(16);
                        circleList.setTextColor(Pub.FONT_COLOR_BLACK);
                        circleList.setTextSize(16);
                        unStudyLine.setVisibility(View.VISIBLE);
                        circle_list_line.setVisibility(View.INVISIBLE);
                        plan_course_line.setVisibility(View.INVISIBLE);
                        getPresenter().doListHttpGoError(false,false);
                        // 1 selects UnStudyCourseItemView in doConvert.
                        selectType = 1;
                        break;
                    case R.id.circle_list:
                        isCircle = true;
                        isStudy = false;
                        // Paired with setLearnCircle(true), this is the only tab that uses 999.
                        getPresenter().setCurrentPage(999);
                        getPresenter().setLearnCircle(true);
                        getPresenter().setStudy(false);
                        circleList.setTextColor(Pub.FONT_COLOR_MAIN);
                        circleList.setTextSize(18);
                        planCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                        planCourse.setTextSize(16);
                        unStudyCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                        unStudyCourse.setTextSize(16);
                        circle_list_line.setVisibility(View.VISIBLE);
                        plan_course_line.setVisibility(View.INVISIBLE);
                        unStudyLine.setVisibility(View.INVISIBLE);
                        getPresenter().doListHttpGoError(false,false);
                        // 2 selects SingleCourseItemView, which is filled through setCircleModel
                        // rather than setData.
                        selectType = 2;
                        break;
                }
            }
        };
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(), which is where the base fragment does its set-up, so
        // defaultView is already bound.
        defaultView.setSelected(true);
    }

    @Override
    public NewStudyManagePresenter createPresenter() {
        return new NewStudyManagePresenter();
    }

    /**
     * Every row holds all three item views, and only the one matching selectType is shown. For
     * example, with selectType 1 the plan and circle views are GONE and the unstudied view gets
     * setCanCancel(true) and the row data. A selectType outside 0 to 2 leaves the row's
     * visibilities as they were.
     */
    @Override
    protected void doConvert(BaseViewHolder holder, LearnManagerCircle learnManagerCircle, int position) {
        if (selectType==0){//我的学习计划
            ((PlanCourseItemVIew) holder.getView(R.id.plan_course_view)).setVisibility(View.VISIBLE);
            ((SingleCourseItemView) holder.getView(R.id.sing_course_view)).setVisibility(View.GONE);
            ((PlanCourseItemVIew) holder.getView(R.id.plan_course_view)).setCanCancel(true);
            ((PlanCourseItemVIew) holder.getView(R.id.plan_course_view)).setData(learnManagerCircle);
            ((UnStudyCourseItemView) holder.getView(R.id.unstudy_course_view)).setVisibility(View.GONE);
        }else if (selectType==1){//待学课程
            ((PlanCourseItemVIew) holder.getView(R.id.plan_course_view)).setVisibility(View.GONE);
            ((SingleCourseItemView) holder.getView(R.id.sing_course_view)).setVisibility(View.GONE);
            ((UnStudyCourseItemView) holder.getView(R.id.unstudy_course_view)).setVisibility(View.VISIBLE);
            ((UnStudyCourseItemView) holder.getView(R.id.unstudy_course_view)).setCanCancel(true);
            ((UnStudyCourseItemView) holder.getView(R.id.unstudy_course_view)).setData(learnManagerCircle);
        }else if (selectType==2){//我的圈子
            ((PlanCourseItemVIew) holder.getView(R.id.plan_course_view)).setVisibility(View.GONE);
            ((SingleCourseItemView) holder.getView(R.id.sing_course_view)).setVisibility(View.VISIBLE);
            ((UnStudyCourseItemView) holder.getView(R.id.unstudy_course_view)).setVisibility(View.GONE);
            ((SingleCourseItemView) holder.getView(R.id.sing_course_view)).setCircleModel(learnManagerCircle);
        }
    }

    /**
     * A null model leaves the rank blank but still shows the total. For example, rank "5" with
     * size 120 renders "(您的排名第", "5" and "名/共120人)".
     */
    @Override
    public void setRankModel(HttpLearningRank model,int size) {
        String rankStr = "";
        if (model != null) rankStr = model.getRank();
        String isHave = String.format("名/共%s人)", size);
        rankView.setRankView("(您的排名第", rankStr, isHave);
    }

    /**
     * A null model is ignored, and the previous figures stay. Values are shown as the presenter
     * gives them; for example, today_duration 30 becomes "30分钟".
     */
    @Override
    public void setStudyHistoryModel(StudyHistoryModel model) {
        if (model == null) return;
        todayDuration.setText(String.format("%s分钟", model.getToday_duration()));
        forDays.setText(String.format("%s天", model.getFor_days()));
        totalDuration.setText(String.format("%s小时", model.getTotal_duration()));
    }

    /**
     * Both views are hidden first, so a null or empty list leaves the section hidden. The adapter
     * then keeps its old rows, which are simply not visible. Only a list that Pub.isListExists
     * accepts re-shows the section and replaces the adapter's data.
     */
    @Override
    public void setStudyHistory(List<HttpRecommendList> list) {
        studyRecord.setVisibility(View.GONE);
        recordRecycle.setVisibility(View.GONE);
        if (list == null) return;
        if (Pub.isListExists(list)) {
            studyRecord.setVisibility(View.VISIBLE);
            recordRecycle.setVisibility(View.VISIBLE);
            mRecordAdapter.putList(list);
        }
    }

    /**
     * Each count is rendered by SpannableUtils.getG1_G_G1 as a label, the number and an empty
     * suffix. A null model keeps the previous counts.
     */
    @Override
    public void setStudyPlan(StudyHistoryModel model) {
        if (model == null) return;
        circlePendingSales.setText(SpannableUtils.getG1_G_G1("待完成", model.getLearn_num(), ""));
        courseNeedStudy.setText(SpannableUtils.getG1_G_G1("待学", model.getCourse_num(), ""));
        examNum.setText(SpannableUtils.getG1_G_G1("待考", model.getExams_num(), ""));
        unreadReportNum.setText(SpannableUtils.getG1_G_G1("未读", model.getReport_num(), ""));
        landingImprovementNum.setText(SpannableUtils.getG1_G_G1("待完成", model.getNew_improve_num(), ""));
        practiceNum.setText(SpannableUtils.getG1_G_G1("待完成", model.getPractice_num(), ""));
    }

    @Override
    public void onResume() {
        // The pending counts are reloaded every time the fragment resumes, so returning from one
        // of the header's target screens shows updated numbers.
        super.onResume();
        getPresenter().getStudyPlan();
    }

    /**
     * Only the change to visible is handled. It asks the presenter for tab status again, which
     * leads to initTab, and shows the PC-learning label.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            initTabStatus();
            pcLearnTv.setVisibility(View.VISIBLE);
        }
    }

    private void initTabStatus() {
        // The presenter is expected to answer through initTab, which reads getTab1 to getTab3 from
        // it.
        getPresenter().geTabStatus();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Reloads the header and tabs. The pending counts are not part of this and come from onResume.
     */
    @Override
    public void onRefresh() {
        initTabStatus();
        //学习排行
        getPresenter().getRank();
        //学习总时长
        getPresenter().getStudyTime();
        //最近学习的课程
        getPresenter().getStudyHistory();
    }

    @Override
    public void event(int _Id) {
        super.event(_Id);
        // Any of these three event ids leads to a full onRefresh; all other ids are left to super.
        if (_Id == 2004 || _Id == 2025 || _Id == 2030) {
            onRefresh();
        }
    }

    /**
     * POSTING runs this handler on the thread that posted the event, and the handler goes on to
     * show a dialog. The cancel event therefore has to be posted from the main thread. It is
     * reached through WxFragment's subscriber (a third annotated level makes EventBus throw).
     */
    @Override
    public void onEventPosting(Event event) {
        // Only the user_manange_cancel_course event is handled, and its HttpCourseDetail parameter
        // is passed straight to the confirm dialog.
        if (event._id == R.id.user_manange_cancel_course) {
            HttpCourseDetail cDetail = event.getParam(HttpCourseDetail.class);
            cancelLearning(cDetail);
        }
    }

    /**
     * 取消学习
     */
    protected void cancelLearning(final HttpCourseDetail cDetail) {
        // Only the confirm button gets a listener. Confirming calls changeShowState with the
        // course's order_info_id and "0", and cancelling sends nothing to the presenter.
        DialogModel dialogModel = new DialogModel("取消学习后，课程将不在提醒学习。也无法做练习和课程评估。并移到“取消学习”标签下");
        dialogModel = dialogModel.setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().changeShowState(cDetail.getOrder_info_id(), "0");
            }
        });
        NewStudyManageFragment.this.showDialog(dialogModel);
    }


    /**
     * Picks the starting tab from the presenter's three tab values. A non-zero tab1, or all three
     * at 0, selects the plan tab (selectType 0). tab1 at 0 with a non-zero tab2 selects the
     * unstudied tab (1), and only tab1 and tab2 both at 0 with a non-zero tab3 selects the circle
     * tab (2). For example, values (0, 3, 1) select the unstudied tab, hide tab1_ll and show
     * tab2_ll and tab3_ll.
     */
    @Override
    public void initTab() {
        if (getPresenter().getTab1()==0){
            if (getPresenter().getTab2()==0){
                if (getPresenter().getTab3()==0){
                    isCircle = false;
                    isStudy = false;
                    getPresenter().setCurrentPage(10);
                    getPresenter().setLearnCircle(false);
                    getPresenter().setStudy(false);
                    planCourse.setTextColor(Pub.FONT_COLOR_MAIN);
                    planCourse.setTextSize(18);
                    circle_list_line.setVisibility(View.INVISIBLE);
                    plan_course_line.setVisibility(View.VISIBLE);
                    unStudyLine.setVisibility(View.INVISIBLE);
                    circleList.setTextColor(Pub.FONT_COLOR_BLACK);
                    circleList.setTextSize(16);
                    unStudyCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                    unStudyCourse.setTextSize(16);
                    selectType = 0;
                }else{
                    isCircle = true;
                    isStudy = false;
                    getPresenter().setCurrentPage(999);
                    getPresenter().setLearnCircle(true);
                    getPresenter().setStudy(false);
                    circleList.setTextColor(Pub.FONT_COLOR_MAIN);
                    circleList.setTextSize(18);
                    planCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                    planCourse.setTextSize(16);
                    unStudyCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                    unStudyCourse.setTextSize(16);
                    circle_list_line.setVisibility(View.VISIBLE);
                    plan_course_line.setVisibility(View.INVISIBLE);
                    unStudyLine.setVisibility(View.INVISIBLE);
                    getPresenter().doListHttpGoError(false,false);
                    selectType = 2;
                }
            }else{
                isCircle = false;
                isStudy = true;
                getPresenter().setCurrentPage(10);
                getPresenter().setLearnCircle(false);
                getPresenter().setStudy(true);
                unStudyCourse.setTextColor(Pub.FONT_COLOR_MAIN);
                unStudyCourse.setTextSize(18);
                planCourse.setTextColor(Pub.FONT_COLOR_BLACK);
                planCourse.setTextSize(16);
                circleList.setTextColor(Pub.FONT_COLOR_BLACK);
                circleList.setTextSize(16);
                unStudyLine.setVisibility(View.VISIBLE);
                circle_list_line.setVisibility(View.INVISIBLE);
                plan_course_line.setVisibility(View.INVISIBLE);
                getPresenter().doListHttpGoError(false,false);
                selectType = 1;
            }
        }else{
            isCircle = false;
            isStudy = false;
            getPresenter().setCurrentPage(10);
            getPresenter().setLearnCircle(false);
            getPresenter().setStudy(false);
            planCourse.setTextColor(Pub.FONT_COLOR_MAIN);
            planCourse.setTextSize(18);
            circle_list_line.setVisibility(View.INVISIBLE);
            plan_course_line.setVisibility(View.VISIBLE);
            unStudyLine.setVisibility(View.INVISIBLE);
            circleList.setTextColor(Pub.FONT_COLOR_BLACK);
            circleList.setTextSize(16);
            unStudyCourse.setTextColor(Pub.FONT_COLOR_BLACK);
            unStudyCourse.setTextSize(16);
            selectType = 0;
        }
        // The containers are shown or hidden separately from the choice above, so a tab whose
        // value is 0 is hidden even when every value is 0 and the plan tab is chosen.
        if (getPresenter().getTab1()==0){
            tab1_ll.setVisibility(View.GONE);
        }else{
            tab1_ll.setVisibility(View.VISIBLE);
        }
        if (getPresenter().getTab2()==0){
            tab2_ll.setVisibility(View.GONE);
        }else{
            tab2_ll.setVisibility(View.VISIBLE);
        }
        if (getPresenter().getTab3()==0){
            tab3_ll.setVisibility(View.GONE);
        }else{
            tab3_ll.setVisibility(View.VISIBLE);
        }
        // This reload runs whichever branch was taken, so the list matches the chosen tab. The
        // circle and unstudied branches have already requested one above.
        getPresenter().doListHttpGoError(false, false);
    }

    private void setCurrentTab(int current){
    }
}
