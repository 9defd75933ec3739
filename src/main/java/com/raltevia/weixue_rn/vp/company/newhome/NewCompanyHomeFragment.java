/*
 * Company-admin home screen that shows organisation counters, a learning-report list, a
 * course-arrangement grid and a course-management chart, and opens a management screen for each
 * tile. A refresh, from a swipe or an event, asks NewCompanyHomePresenter for several pieces of
 * data. The presenter answers through the NewCompanyHomeView callbacks, which fill text, adapters
 * and visibility. Both adapters are created in init, so init must run before any data callback
 * arrives. The only UI state kept here is the company-list overlay toggle (mFragment and isSelect)
 * and the last group-permission flag.
 */
package com.raltevia.weixue_rn.vp.company.newhome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.QuestionnaireDialogFragment;
import com.raltevia.weixue_rn.global.tool.SpannableUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionnairePopup;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningReport;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.RankWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.question.QuestionWebViewActivity;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.vp.company.arrange.OrgLCircleManagerFragment;
import com.raltevia.weixue_rn.vp.company.arrange.StaffCourseApplyListFragment;
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.InOfflineActivity;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.InOnlineActivity;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.OutOfflineActivity;
import com.raltevia.weixue_rn.vp.company.arrange.new_arrange.OutOnlineActivity;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.OrgOnlineCourseFragment;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollFragment;
import com.raltevia.weixue_rn.vp.company.exam.ExamManageActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyHomeActivity;
import com.raltevia.weixue_rn.vp.company.home.CompanyListFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.ranking.EmployeeLearningRankingFragment;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.vp.company.newhome.work.PracticeManagementFragment;
import com.raltevia.weixue_rn.vp.company.organization.OrganizationalStructureActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.outuser.OutUserListFragment;
import com.raltevia.weixue_rn.vp.user.homepage.notice.NoticePresenter;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpCourseManage;
import com.raltevia.weixue_rn.vp.user.mine.auditing.CourseAuditingActivity;
import com.raltevia.weixue_rn.vp.user.mine.recommend.RecommendCourseActivity;
import com.raltevia.weixue_rn.vp.user.mine.staff_group.list.StaffGroupListActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class NewCompanyHomeFragment extends WxFragment<HttpCourseDetail,NewCompanyHomeView, NewCompanyHomePresenter> implements NewCompanyHomeView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_company_home_page_logo)
    WxImageView mLogo;
    @BindView(R.id.fragment_company_home_page_organization_name)
    WxTextView mOrganizationName;
    @BindView(R.id.company_select_organization_image)
    ImageView mSelectOrganizationImage;

    @BindView(R.id.apply_count_layout)
    LinearLayout applyCountLayout;
    @BindView(R.id.check_course_count_layout)
    LinearLayout checkCourseCountLayout;
    @BindView(R.id.apply_count_view)
    View applyCountView;
    @BindView(R.id.check_course_count_view)
    View checkCourseCountView;
    @BindView(R.id.operation)
    TextView operation;
    @BindView(R.id.hint_name)
    TextView hintName;
    @BindView(R.id.hint_message_layout)
    LinearLayout hintMessageLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.map_count)
    TextView mapCount;
    @BindView(R.id.practice_score_count)
    TextView practiceScoreCount;

    @BindView(R.id.practice_count)
    TextView practiceCount;
    @BindView(R.id.apply_count)
    TextView applyCount;
    @BindView(R.id.check_course_count)
    TextView checkCourseCount;
    @BindView(R.id.recommend_course_count)
    TextView recommendCourseCount;
    @BindView(R.id.learn_circle_count)
    TextView learnCircleCount;
    @BindView(R.id.exams_count)
    TextView examsCount;
    @BindView(R.id.improve_count)
    TextView improveCount;
    @BindView(R.id.notice_count)
    TextView noticeCount;
    @BindView(R.id.ask_count)
    TextView askCount;
    @BindView(R.id.user_count)
    TextView userCount;
    @BindView(R.id.group_count)
    TextView groupCount;
    @BindView(R.id.out_user_count)
    TextView outUserCount;
    @BindView(R.id.learning_report)
    TextView learningReport;
    @BindView(R.id.learning_report_layout)
    LinearLayout learningReportLayout;
    @BindView(R.id.learning_report_recycle)
    RecyclerView learningReportRecycle;
    @BindView(R.id.ranking_count1)
    TextView ranking_count1;
    @BindView(R.id.ranking_count2)
    TextView ranking_count2;
    @BindView(R.id.ranking_count3)
    TextView ranking_count3;
    @BindView(R.id.v_draw_course_manager)
    DrawCourseManagerView mVDrawCourseManager;
    @BindView(R.id.arrange_recycle)
    RecyclerView arrangeRecycle;
    /**
     * Company picker overlay, created on the first title tap and then reused for every later
     * toggle.
     */
    private CompanyListFragment mFragment;
    /**
     * True while the company picker overlay is shown; it drives both the overlay toggle and the
     * selected state of the arrow image.
     */
    private boolean isSelect;
    private EasyAdapter arrangeAdapter;
    private EasyAdapter mAdapter;
    /**
     * Holds the last value from setHasGroupPermission; it is only written and published on the
     * bus, never read back here.
     */
    private boolean mHasPermission;
    @BindView(R.id.click_course_manager_1)
    View mClickCourseManager1;
    @BindView(R.id.click_course_manager_2)
    View mClickCourseManager2;
    @BindView(R.id.click_course_manager_3)
    View mClickCourseManager3;
    @BindView(R.id.click_course_manager_4)
    View mClickCourseManager4;

    /**
     * Each id in this list has a matching case in the switch below. Most cases start a separate
     * activity, while notice and study rank push a fragment inside the current host with
     * addFragment.
     */
    @OnClick({R.id.recommend_course_count_layout,
            R.id.learn_circle_count_layout,
            R.id.exams_count_layout,
            R.id.practice_count_layout,
            R.id.improve_count_layout,
            R.id.map_count_layout,
            R.id.practice_score_layout,
            R.id.notice_count_layout,
            R.id.ll_ask_count_layout,
            R.id.user_count_layout,
            R.id.group_count_layout,
            R.id.out_user_count_layout,
            R.id.fragment_company_home_page_company_title,
            R.id.study_rank_layout,
            R.id.course_rank_layout,
            R.id.course_commend_rank_layout,
            R.id.apply_count_layout,
            R.id.check_course_count_layout,
            R.id.learning_report_layout,
            R.id.hint_message_layout,
            R.id.to_user,
    })
    void onClick(View v) {
       switch (v.getId()){
           case R.id.recommend_course_count_layout:
               RecommendCourseActivity.show(getContext());
               break;
           case R.id.learn_circle_count_layout:
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), OrgLCircleManagerFragment.class, null);
               break;
           case R.id.map_count_layout:
               BaseWebViewActivity.showOrgMapList(getContext(), "");
               break;
           case R.id.exams_count_layout:
               ExamManageActivity.show(getContext());
               break;
           case R.id.practice_count_layout:
               // The practice-count tile opens PracticeManagementFragment with position 1, while
               // the practice-score tile opens the same fragment with no bundle, so the two tiles
               // land on different starting positions.
               Bundle bundle = new Bundle();
               bundle.putInt("position", 1);
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), PracticeManagementFragment.class, bundle);
               break;
           case R.id.improve_count_layout:
               // This tile only shows a toast pointing the user to the desktop site; no screen
               // opens on the device.
               showToast("请用电脑登录pc.example查看");
               break;
           case R.id.notice_count_layout:
               addFragment(NoticePresenter.newInstance());
               break;
           case R.id.user_count_layout:
               ActivityChangeUtil.toNextActivity(getContext(), OrganizationalStructureActivity.class);
               break;
           case R.id.out_user_count_layout:
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), OutUserListFragment.class);
               break;
           case R.id.study_rank_layout:
               addFragment(new EmployeeLearningRankingFragment());
               break;
           case R.id.check_course_count_layout:
               CourseAuditingActivity.show(getContext());
               break;
           case R.id.ll_ask_count_layout:
               QuestionWebViewActivity.showCompanyList(getContext());
               break;
           case R.id.course_rank_layout:
               RankWebViewActivity.showCompanyLearningRank(getContext());
               break;
           case R.id.course_commend_rank_layout:
               RankWebViewActivity.showCompanyCourseRank(getContext());
               break;
           case R.id.apply_count_layout:
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), StaffCourseApplyListFragment.class);
               break;
           case R.id.practice_score_layout:
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), PracticeManagementFragment.class);
               break;
           case R.id.learning_report_layout:
               WxActivityUtil.toLearnReportActivity(getContext());
               break;
           case R.id.group_count_layout:
               StaffGroupListActivity.show(getContext());
               // Opening the group list also writes false under a key made of the current customer
               // id plus "group", so the flag is stored per customer.
               SpUtils.putBoolean(getContext(), Config.getCustomer_id() + "group", false);
               break;
           case R.id.to_user:
               ((CompanyHomeActivity)getActivity()).goStaff();
               break;
           case R.id.fragment_company_home_page_company_title:
               // Toggle: if the picker is marked open and still attached, mark it closed and pop
               // one fragment from the top. This assumes the picker is the topmost fragment.
               // Otherwise the picker is created if needed and pushed.
               if (isSelect && mFragment != null && mFragment.isAdded()) {
                   isSelect = false;
                   getFragmentManagerDelegate().removeFragmentsTop(1);
               } else {
                   isSelect = true;
                   if (null == mFragment) {
                       mFragment = new CompanyListFragment();
                   }
                   // The listener is set again on each open, so a reused picker always forwards
                   // its clear-notice action to the current presenter.
                   mFragment.setOnClearNoticeListener(new CompanyListFragment.OnClearNoticeListener() {
                       @Override
                       public void onClearNotice() {
                           getPresenter().clearNotice();
                       }
                   });
                   getFragmentManagerDelegate().addFragment(mFragment);
               }
               // The arrow image mirrors isSelect after either branch, so it points the right way
               // for open and closed.
               mSelectOrganizationImage.setSelected(isSelect);
               break;
           case R.id.hint_message_layout:
               SimpleFragmentActivity.gotoFragmentActivity(getContext(), CapacityUpgradeFragment.class);
               break;
       }
    }

    @Override
    protected void init() {
        super.init();
        // The arrangement entries are laid out as a grid with four columns.
        RecyclerViewUtils.InitGridRecyclerView(arrangeRecycle,getContext(),4);
        initArrangeAdapter();
        arrangeRecycle.setAdapter(arrangeAdapter);
        RecyclerViewUtils.initRecyclerView(learningReportRecycle, getContext());
        // The report list sits inside the page layout, so it is kept from taking focus and from
        // handling nested scrolls on its own.
        learningReportRecycle.setFocusable(false);
        learningReportRecycle.setNestedScrollingEnabled(false);
        initAdapter();
        learningReportRecycle.setAdapter(mAdapter);
        // A pull-to-refresh goes through the same onRefresh used by the event handlers, so every
        // path reloads the same set of data.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NewCompanyHomeFragment.this.onRefresh();
            }
        });
    }
    private void initArrangeAdapter(){
        // Grid of arrangement entries built from the presenter's brand list. A tap is routed on
        // model.getType(). Types 1 to 4 each open an arrangement screen, and any other type does
        // nothing.
        arrangeAdapter=new EasyAdapter<HomeBrandModel, ViewHolder>(getContext(), R.layout.fragment_new_company_home_arrange_item) {
            @Override
            public void convert(ViewHolder holder, HomeBrandModel model, int position) {
                ((ImageView) holder.getView(R.id.arrange_icon)).setImageResource(model.getResource());
                ((TextView) holder.getView(R.id.arrange_name)).setText(model.getName());
                holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (model.getType()){
                            case 1:
                                // Type 1 opens the online course library in arrange mode, with
                                // course_type "1".
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isArrange", true);
                                bundle.putString("course_type", "1");
                                SimpleFragmentActivity.gotoFragmentActivity(NewCompanyHomeFragment.this.getContext(), OrgOnlineCourseFragment.class, bundle);
                               break;
                            case 2:
                                Bundle bundle2 = new Bundle();
                                // Type 2 passes httptaglist and pageAttr explicitly as null, and
                                // sets arrange mode with the create entry shown.
                                bundle2.putSerializable("httptaglist", null);
                                bundle2.putString("pageAttr", null);
                                bundle2.putBoolean("isArrange", true);
                                bundle2.putBoolean("isShowCreate", true);
                                SimpleFragmentActivity.gotoFragmentActivity(NewCompanyHomeFragment.this.getContext(), InOfflineCourseArrageFragment.class, bundle2);
                                break;
                            case 3:
                                // Type 3 opens the enrolment screen with no arguments.
                                SimpleFragmentActivity.gotoFragmentActivity(NewCompanyHomeFragment.this.getContext(), CourseEnrollFragment.class);
                                break;
                            case 4:
                                Bundle bundle3 = new Bundle();
                                // Type 4 passes the status filter as the single string "3,4", not
                                // as a list.
                                bundle3.putString("status", "3,4");
                                bundle3.putString("pageAttr", null);
                                bundle3.putBoolean("isShowCreate",true);
                                SimpleFragmentActivity.gotoFragmentActivity(NewCompanyHomeFragment.this.getContext(), OutCourseFragment.class, bundle3);
                        }
                    }
                });
            }
        };
    }




    private void initAdapter() {
        // Rows of the learning-report list. A tap hands the report's public_type, report_id and
        // course_id to WxActivityUtil to open its detail.
        mAdapter = new EasyAdapter<HttpLearningReport.ReportListBean, ViewHolder>(getContext(), R.layout.company_index_report_item) {
            @Override
            public void convert(ViewHolder holder, HttpLearningReport.ReportListBean model, int position) {
                ((TextView) holder.getView(R.id.title)).setText(model.getTitle());
                ((TextView) holder.getView(R.id.up_time)).setText(model.getUp_time());
                ((LinearLayout) holder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.toCompanyReportDetail(model.getPublic_type(), model.getReport_id(), model.getCourse_id(), NewCompanyHomeFragment.this.getContext());
                    }
                });
            }
        };
    }

    @Override
    public void onRefresh() {
        // Fires five presenter requests, plus the questionnaire request when isShowNotice is true.
        // It also repaints the company header at once from the cached Config.getCompany(), without
        // waiting for any response.
        super.onRefresh();
        getPresenter().getOrgAdminInfo("");
        getPresenter().getCompanyIndex();
        getPresenter().checkOrganization();
        getPresenter().getCompanyInfos();
        getPresenter().getCompanyUserInfos();
        setOrganization(Config.getCompany());
        if (getPresenter().isShowNotice()) {
            getPresenter().getQuestionnairePopup();
        }
    }

    @Override
    public NewCompanyHomePresenter createPresenter() {
        return new NewCompanyHomePresenter();
    }
    @Override
    public void setCompanyIndex(CompanyIndexModel model) {
        // A null model returns early, so every counter keeps its previous text.
        if(null==model){
            return;
        }
        // Each counter cell pairs a status label with its count through SpannableUtils.getG1_G.
        mapCount.setText(SpannableUtils.getG1_G("全部",model.getStudy_map_count()));
        practiceScoreCount.setText(SpannableUtils.getG1_G("待评分",model.getPractice_score_count()));
        applyCount.setText(SpannableUtils.getG1_G("待处理",model.getApply_count()));
        checkCourseCount.setText(SpannableUtils.getG1_G("待处理",model.getCheck_course_count()));
        recommendCourseCount.setText(SpannableUtils.getG1_G("已推荐",model.getRecommend_course_count()));
        learnCircleCount.setText(SpannableUtils.getG1_G("全部",model.getLearn_circle_count()));
        examsCount.setText(SpannableUtils.getG1_G("全部",model.getExams_count()));
        practiceCount.setText(SpannableUtils.getG1_G("全部",model.getPractice_count()));
        improveCount.setText(SpannableUtils.getG1_G("全部",model.getNew_improve_count()));
        noticeCount.setText(SpannableUtils.getG1_G("全部",model.getNotice_count()));
        askCount.setText(SpannableUtils.getG1_G("进行中",model.getSurvey_count()));
        // These three use plain String.format with %s, so a null count would render as the text
        // "null" before the unit suffix.
        userCount.setText(String.format("%s人", model.getUser_count()));
        groupCount.setText(String.format("%s组", model.getGroup_count()));
        outUserCount.setText(String.format("%s人", model.getOut_user_count()));
        // With no learning_report, the title shows a count of "0" rather than failing.
        learningReport.setText(String.format("学习报告（%s份）", null != model.getLearning_report() ? model.getLearning_report().getTotal_num() : "0"));
        // The report header and list are shown only when total_num parses to more than 0. For
        // example, total "3" shows both, while "0" or a missing report hides both with GONE.
        learningReportLayout.setVisibility(null != model.getLearning_report() && Pub.getInt(model.getLearning_report().getTotal_num()) > 0 ? View.VISIBLE : View.GONE);
        learningReportRecycle.setVisibility(null != model.getLearning_report() && Pub.getInt(model.getLearning_report().getTotal_num()) > 0 ? View.VISIBLE : View.GONE);
        mAdapter.putList(null != model.getLearning_report() ? model.getLearning_report().getReport_list() : null);
        ranking_count1.setText(model.getRanking_count1());
        ranking_count2.setText(model.getRanking_count2());
        ranking_count3.setText(model.getRanking_count3());

        // Redraws the report rows after the new list is set.
        mAdapter.notifyDataSetChanged();
        HttpCourseManage course_manage = model.getCourse_manage();
        if(null!=course_manage){
            // Chart values are positional: index 0 exterior online, 1 interior online, 2 interior
            // offline, 3 exterior offline. Each matches the name at the same index in name_arr and
            // the ARGB colour at the same index in the colour array.
            String[] arr = {course_manage.getExterior().getOnline_num(),
                    course_manage.getInterior().getOnline_num(),
                    course_manage.getInterior().getOffline_num(),
                    course_manage.getExterior().getOffline_num()};
            String[] name_arr = {"线上外部课程", "线上内部课程", "线下内部课程", "线下外部课程"};
            mVDrawCourseManager.setDataNum(null, arr, name_arr, new int[]{0xFFFFB64D, 0xFF56D398, 0xFF0E9EFF, 0xFFE736C4});
            // The four click areas are wired only when course_manage is present, so with no course
            // data they keep any listener set by an earlier response.
            mClickCourseManager1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InOnlineActivity.show(getContext());
                }
            });
            mClickCourseManager2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OutOnlineActivity.show(getContext());
                }
            });
            mClickCourseManager3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InOfflineActivity.show(getContext());
                }
            });
            mClickCourseManager4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OutOfflineActivity.show(getContext());
                }
            });
        }

    }

    @Override
    public void setCertificateModel(CertificateModel model) {
        // The arrangement grid content comes from the presenter's getBrandList for this
        // certificate model.
        arrangeAdapter.putList(getPresenter().getBrandList(model));
        // The audit tile and its divider use INVISIBLE rather than GONE, so their space is kept
        // even when the card is not open.
        checkCourseCountLayout.setVisibility(isOPenCard(model) ? View.VISIBLE : View.INVISIBLE);
        checkCourseCountView.setVisibility(isOPenCard(model) ? View.VISIBLE : View.INVISIBLE);
        // The apply tile and its divider follow show_open, and emptyView takes the opposite state
        // so that one of them is always shown.
        applyCountLayout.setVisibility(BoolEnum.isTrue( model.getShow_open())?View.VISIBLE:View.GONE);
        applyCountView.setVisibility(BoolEnum.isTrue( model.getShow_open())?View.VISIBLE:View.GONE);
        emptyView.setVisibility(BoolEnum.isTrue( model.getShow_open())?View.GONE:View.VISIBLE);
        // && binds tighter than ||, so the hint shows for type 2 regardless of days, or for type 1
        // with end_day under 30. Examples: type "1" with end_day "12" is shown, type "1" with "45"
        // is hidden, type "2" with "100" is shown.
        hintMessageLayout.setVisibility(Pub.getInt(model.getType())==2 || Pub.getInt(model.getType())==1 && Pub.getDouble(model.getEnd_day())<30?View.VISIBLE:View.GONE);
        if(Pub.getInt(model.getType())==2) {
            // For type 2 and type 1 alike, an end_day of 0 gets the expired sentence, and any
            // other value is inserted as remaining days. Types other than 1 and 2 leave hintName
            // unchanged.
            hintName.setText(Pub.getDouble(model.getEnd_day()) == 0 ? String.format("您的试用已到期") : String.format("您的试用还剩%s天到期", model.getEnd_day()));
        }else if(Pub.getInt(model.getType())==1){
            hintName.setText(Pub.getDouble(model.getEnd_day()) == 0 ? String.format("您的套餐已过期") : String.format("您的套餐还剩%s天到期", model.getEnd_day()));
        }
        // The action label depends only on end_day. A value of 0 gives the renewal label, and any
        // other value gives the opening label, whatever the type.
        operation.setText( Pub.getDouble(model.getEnd_day())==0?"去续费":" 去开通");


    }

    @Override
    public void closeSwipeRefresh() {
        // Checks both for null and for an active refresh, so calling this when no refresh is
        // running, or before the view is bound, does nothing.
        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setHasGroupPermission(boolean hasPermission) {
        mHasPermission = hasPermission;
        // The flag is published under the key COMPANY_HAS_GROUP_PERMISSION so that observers
        // elsewhere receive the latest value.
        LiveDataBus.get().with("COMPANY_HAS_GROUP_PERMISSION").setValue(mHasPermission);
    }

    @Override
    public void setQuestionnairePopup(HttpQuestionnairePopup httpQuestionnairePopup) {
        // A null response or an is_popup value that is not true shows nothing. The dialog is
        // tagged with its simple class name.
        if (null == httpQuestionnairePopup) {
            return;
        }
        if (BoolEnum.isTrue(httpQuestionnairePopup.getIs_popup())) {
            QuestionnaireDialogFragment.getInstance(httpQuestionnairePopup).show(getFragmentManager(), QuestionnaireDialogFragment.class.getSimpleName());
        }
    }

    /**
     * True only for a non-null model whose type is 1 or 2 and whose status parses to 0. For
     * example, type "2" with status "0" gives true, and the same with status "1" gives false.
     */
    boolean isOPenCard(CertificateModel model){
        return model!= null
                && (Pub.getInt(model.getType())==1 || Pub.getInt(model.getType())==2)
                && Pub.getInt(model.getStatus())==0;
    }

    private void setOrganization(HttpCompany company) {
        // A null company leaves the header as it was.
        if (null == company) {
            return;
        }
        mLogo.show(company.getLogo());
        mOrganizationName.setText(company.getOrganizationShortName());
        // The arrow is reset to unselected, and it is shown only when Config.isMoreCompany says
        // the user belongs to more than one company.
        mSelectOrganizationImage.setSelected(false);
        mSelectOrganizationImage.setVisibility(Config.isMoreCompany ? View.VISIBLE : View.GONE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_company_home;
    }

    @Override
    public String setAppTitle() {
        // Returning null gives this fragment no app title of its own.
        return null;
    }

    @Override
    public void event(int _id) {
        // Event ids 2004 and 2089 both trigger a full reload, and every other id is passed to the
        // base class.
        switch (_id) {
            case 2004:
                onRefresh();
                break;
            case 2089:
                onRefresh();
                break;
            default:
                super.event(_id);
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // A capacity-update event reloads the page so the new capacity figures appear, and other
        // event ids are ignored here.
        switch (event._id) {
            case R.id.event_org_capacity_update_success://企业容量
                onRefresh();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        // Returns true for every instance, so this fragment takes part in event delivery.
        return true;
    }


}
