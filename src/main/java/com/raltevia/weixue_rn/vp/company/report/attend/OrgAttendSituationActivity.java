/*
 * Shows an organization's attendance report for one course. onRefresh asks the presenter for data,
 * and setData, which receives an OrgAttendSituationData, fills the student avatar grids, the
 * check-in panel, the learning statistics panels and the practice, improvement and rating lists.
 * init builds every adapter up front, so setData only has to put lists into adapters and toggle
 * sections. setData also keeps the data in a field that setOnlineAttendance and the click handlers
 * read later. Sections without data are hidden rather than shown empty.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.company.report.check_records.CheckRecordsDetailActivity;
import com.raltevia.weixue_rn.vp.company.report.check_records.HttpCheckRecordInfo;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportAssessment;
import com.raltevia.weixue_rn.vp.company.report.studentlist.CourseStudentListFragment;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 成员参课情况_机构
 */


public class OrgAttendSituationActivity extends WxActivtiy<OrgAttendSituationData, OrgAttendSituationView, OrgAttendSituationPresenter> implements OrgAttendSituationView {
    /**
     * Rating rows, one per assessment score entry; filled only when the data's assessment carries
     * a score list.
     */
    @BindView(R.id.org_attend_situation_activity_assessment_list)
    protected RecyclerView assessmentList;

    @BindView(R.id.org_attend_situation_activity_assessment_title_ll)
    protected LinearLayout org_attend_situation_activity_assessment_title_ll;

    /**
     * Last data given to setData; null until the first load, which is why the click handlers and
     * toOnlineDetailActvity check it first.
     */
    protected OrgAttendSituationData data;

    @Override
    public String setAppTitle() {
        return "学员参课情况";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.org_attend_situation_activity;
    }

    @Override
    public OrgAttendSituationPresenter createPresenter() {
        return new OrgAttendSituationPresenter();
    }

    @Override
    protected void init() {
        // Every adapter is created here, before any data arrives, because setData calls putList on
        // each of them directly.
        super.init();
        initUserList();
        initOnlineUserList();
        initPracticsList();
        initImproveList();
        initAssessmentList();
    }

    private EasyAdapter<HttpReportAssessment, ViewHolder> assessmentAdapter;

    /**
     * Binds the rating list: the first text is a label built from the rating type, the second is
     * the average score followed by the unit 分.
     */
    private void initAssessmentList() {
        assessmentAdapter = new EasyAdapter<HttpReportAssessment, ViewHolder>(getContext(), R.layout.text_text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpReportAssessment data, int position) {
                // Type "t" marks a lecturer rating and puts the lecturer's name inside the label;
                // any other type, including null, gets the service-rating label.
                holder.setText(R.id.text_text_moreicon_tv1, TextUtils.equals("t", data.getType()) ? "对讲师“" + data.getName() + "”的评价" : "对服务的评价");
                holder.setText(R.id.text_text_moreicon_tv2, data.getAvg_score() + "分");
                // The view with id text_text_moreicon is hidden, and no click listener is set on
                // these rows.
                holder.setVisible(R.id.text_text_moreicon,false);
            }
        };
        RecyclerViewUtils.initRecyclerView(assessmentList, getContext());
        assessmentList.setAdapter(assessmentAdapter);
    }


    @BindView(R.id.org_attend_situation_activity_improvement_title)
    protected TextView mImprovementTitle;
    @BindView(R.id.org_attend_situation_activity_practice_title)
    protected TextView mPracticeTitle;
    @BindView(R.id.org_attend_situation_activity_improvement_list)
    protected RecyclerView mImprovementList;
    @BindView(R.id.org_attend_situation_activity_practice_list)
    protected RecyclerView mPracticeList;
    /**
     * Improvement rows show a student name and that student's improvement text.
     */
    private EasyAdapter<HttpSituationPractice, ViewHolder> improveAdapter;

    private void initImproveList() {
        improveAdapter = new EasyAdapter<HttpSituationPractice, ViewHolder>(getContext(), R.layout.text_text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpSituationPractice practice, int position) {
                holder.setText(R.id.text_text_moreicon_tv1, practice.getStudent_name());
                holder.setText(R.id.text_text_moreicon_tv2, practice.getImproveString());
                // Tapping an improvement row opens nothing in the app; it only shows a message
                // pointing to the desktop site.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("请用电脑登录pc.learning.example查看");
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(mImprovementList, getContext());
        mImprovementList.setAdapter(improveAdapter);
    }

    private EasyAdapter<HttpSituationPractice, ViewHolder> practicsAdapter;

    /**
     * Practice rows show each student's name and practice summary text.
     */
    private void initPracticsList() {
        practicsAdapter = new EasyAdapter<HttpSituationPractice, ViewHolder>(getContext(), R.layout.text_text_moreicon) {
            @Override
            public void convert(ViewHolder holder, final HttpSituationPractice practice, int position) {
                holder.setText(R.id.text_text_moreicon_tv1, practice.getStudent_name());
                holder.setText(R.id.text_text_moreicon_tv2, practice.getPracticeString());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row opens the same exercise summary for the presenter's course id;
                        // the tapped row and position do not change the target.
                        addFragment(ExerciseSummaryPresenter.newInstance(getPresenter().getCourse_id(), false));
                    }
                });
            }
        };
        RecyclerViewUtils.initRecyclerView(mPracticeList, getContext());
        mPracticeList.setAdapter(practicsAdapter);
    }

    @BindView(R.id.org_attend_situation_activity_userlist)
    protected RecyclerView mUserlist;
    @BindView(R.id.org_attend_situation_activity_usercount_ll)
    protected View mUsercountLL;
    @BindView(R.id.org_attend_situation_activity_usermore)
    protected TextView mUsermore;
    @BindView(R.id.org_attend_situation_activity_usercount)
    protected TextView mUsercount;
    @BindView(R.id.org_attend_situation_activity_improvement_ll)
    protected View improvement_ll;
    @BindView(R.id.org_attend_situation_activity_practice_ll)
    protected LinearLayout org_attend_situation_activity_practice_ll;
    /**
     * Five-tab check-in panel filled by setAttendance.
     */
    @BindView(R.id.org_attend_situation_activity_five_rate)
    protected FourTabView mFiveRate;

    /**
     * Three-tab panel for online learning progress, filled only by setOnlineAttendance.
     */
    @BindView(R.id.online_org_attend_situation_activity_five_rate)

    protected FourTabView mOnlineFiveRate;
    @BindView(R.id.online_org_attend_situation_activity_kq_layout)

    protected LinearLayout mOnlineFiveRateTitle;
    @BindView(R.id.org_attend_situation_activity_kq_layout)
    protected LinearLayout mFiveRateTitle;
    private EasyAdapter<HttpContacts, ViewHolder> userAdapter;

    private void initUserList() {

        // Offline student avatars, one cell per contact, showing the head image and the student
        // name.
        userAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.user_image_list) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts contact, int position) {
                WxUserHeadView img = holder.getView(R.id.user_image_list_image);
                img.show(contact);
                holder.setText(R.id.user_image_list_name, contact.getStudent_name());
            }

            // Caps the grid at 30 cells. For example, with 45 students the adapter draws 30 cells,
            // which is 5 rows of 6, and setData shows the "more" link because 45 > 30.
            @Override
            public int getItemCount() {
                //最多显示30个学员头像
                if (super.getItemCount() > 30)
                    return 30;
                return super.getItemCount();
            }
        };
        // Six columns, so the 30-cell cap fills exactly five rows.
        RecyclerViewUtils.InitGridRecyclerView(mUserlist, getContext(), 6);
        mUserlist.setAdapter(userAdapter);
    }

    @BindView(R.id.online_ll_userlist_layout)
    protected LinearLayout mOnlineLlUserListLayout;
    @BindView(R.id.online_org_attend_situation_activity_usercount)
    protected TextView mOnlineUsercount;

    @BindView(R.id.online_org_attend_situation_activity_usercount_ll)
    protected View mOnlineUsercountLL;
    @BindView(R.id.online_org_attend_situation_activity_userlist)
    protected RecyclerView mOnlineUserlist;
    @BindView(R.id.online_org_attend_situation_activity_usermore)
    protected TextView mOnlineUsermore;
    private EasyAdapter<HttpContacts, ViewHolder> onlineUserAdapter;

    /**
     * Same avatar grid as initUserList but fed from the online student list; it only receives data
     * for a live public course.
     */
    private void initOnlineUserList() {
        onlineUserAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.user_image_list) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts contact, int position) {
                WxUserHeadView img = holder.getView(R.id.user_image_list_image);
                img.show(contact);
                holder.setText(R.id.user_image_list_name, contact.getStudent_name());
            }

            // Same 30-item cap as the offline grid, matched by the check in setData that shows
            // mOnlineUsermore.
            @Override
            public int getItemCount() {
                //最多显示30个学员头像
                if (super.getItemCount() > 30)
                    return 30;
                return super.getItemCount();
            }
        };
        RecyclerViewUtils.InitGridRecyclerView(mOnlineUserlist, getContext(), 6);
        mOnlineUserlist.setAdapter(onlineUserAdapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // getSituationInfo runs before the presenter request; in this class it does nothing.
        getSituationInfo();
        getPresenter().getInfo();
    }

    /**
     * Empty here; because it is protected, a subclass may override it to run extra work on each
     * refresh.
     */
    protected void getSituationInfo() {
    }

    /**
     * Three cases decide which avatar grids are filled. If public_type and is_live both parse to
     * 1, both the offline and online grids are filled. Otherwise an online course hides the
     * offline grid, and any other course fills it. For example, public_type "1", is_live "0" and
     * isOnline true hides the offline grid and leaves the online grid untouched.
     */
    @Override
    public void setData(OrgAttendSituationData data) {
        super.setData(data);

        // Must be stored before setOnlineAttendance and the click listeners run, since they read
        // this field and not the parameter.
        this.data = data;
        if (Pub.parseInt(data.getPublic_type()) == 1) {
            if (Pub.parseInt(data.getIs_live()) == 1) {
                List<HttpContacts> org_student_list = data.getOrg_student_list();

                userAdapter.putList(org_student_list);
                UIUtil.setVisibility(mLlUserListLayout, Pub.isListExists(data.getOrg_student_list()));
                UIUtil.setVisibility(mUsercountLL, Pub.isListExists(data.getOrg_student_list()));
                // The "more" link appears only past 30 students, the same limit the adapter's
                // getItemCount applies.
                UIUtil.setVisibility(mUsermore, Pub.getListSize(data.getOrg_student_list()) > 30);

                List<HttpContacts> org_student_list_online = data.getOrg_student_list_online();
                onlineUserAdapter.putList(org_student_list_online);
                UIUtil.setVisibility(mOnlineLlUserListLayout, Pub.isListExists(org_student_list_online));
                UIUtil.setVisibility(mOnlineUsermore, Pub.getListSize(org_student_list_online) > 30);

            } else {
                if (data.isOnline()) {
                    UIUtil.setVisibility(mLlUserListLayout, false);
                } else {
                    List<HttpContacts> org_student_list = data.getOrg_student_list();

                    userAdapter.putList(org_student_list);
                    UIUtil.setVisibility(mLlUserListLayout, Pub.isListExists(data.getOrg_student_list()));
                    UIUtil.setVisibility(mUsercountLL, Pub.isListExists(data.getOrg_student_list()));
                    UIUtil.setVisibility(mUsermore, Pub.getListSize(data.getOrg_student_list()) > 30);

                }
            }
        } else {
            if (data.isOnline()) {
                UIUtil.setVisibility(mLlUserListLayout, false);
            } else {
                List<HttpContacts> org_student_list = data.getOrg_student_list();

                userAdapter.putList(org_student_list);
                UIUtil.setVisibility(mLlUserListLayout, Pub.isListExists(data.getOrg_student_list()));
                UIUtil.setVisibility(mUsercountLL, Pub.isListExists(data.getOrg_student_list()));
                UIUtil.setVisibility(mUsermore, Pub.getListSize(data.getOrg_student_list()) > 30);

            }
        }
        // Teacher and price information comes from the same data object.
        mNormalCourseView.showTeacher(data);
        // Counts use the full list size, not the capped grid size: 45 students show "(45)" while
        // the grid draws 30.
        mUsercount.setText(String.format("(%s)", Pub.getListSize(data.getOrg_student_list())));
        mOnlineUsercount.setText(String.format("(%s)", Pub.getListSize(data.getOrg_student_list_online())));

        setAttendance(data.getAttendance());
        // The online progress panel exists only for live public courses, the same condition as the
        // first branch above.
        if (Pub.parseInt(data.getPublic_type()) == 1 && Pub.parseInt(data.getIs_live()) == 1) {
            setOnlineAttendance();
        }
        setLearningStat(data.isOnline(), data.getLearning_stat(), data.getLearning_stat2());
        setPracticeInfo(data.getPractice());
        // The improvement section is hidden when Pub.isListExists rejects the list; the title
        // shows the list size in parentheses.
        improveAdapter.putList(data.getImprove_list());
        UIUtil.setVisibility(improvement_ll, Pub.isListExists(data.getImprove_list()));
        mImprovementTitle.setText(String.format("(%s)", Pub.getListSize(data.getImprove_list())));

        // Ratings show when the score list is non-null, even if that list is empty; in that case
        // only the title row is visible.
        if (data.getAssessment() != null && data.getAssessment().getScore() != null) {
            org_attend_situation_activity_assessment_title_ll.setVisibility(View.VISIBLE);
            assessmentAdapter.putList(data.getAssessment().getScore());
        } else {
            org_attend_situation_activity_assessment_title_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the practice section. It hides the section when the info is null, or when the response
     * list is null or has no entries.
     */
    private void setPracticeInfo(final HttpSituationPracticeInfo data) {
        if (data == null) {
            org_attend_situation_activity_practice_ll.setVisibility(View.GONE);
            return;
        }

        // The title is written before the response check, so it is set even when the section is
        // then hidden. Example: 3 practices, 20 questions and a total of 100 give
        // "（3个练习,总共20题,总分100分）".
        mPracticeTitle.setText(String.format("（%s个练习,总共%s题,总分%s分）", data.getPractice_num(), data.getQuestion_num(), data.getTotal_score()));
        List<HttpSituationPractice> response = data.getResponse();
        if (response == null || response.size() == 0) {
            org_attend_situation_activity_practice_ll.setVisibility(View.GONE);
            return;
        }
        org_attend_situation_activity_practice_ll.setVisibility(View.VISIBLE);
        practicsAdapter.putList(response);
    }

    /**
     * Shows five check-in counts: full attendance, late, left early, truant and missed check-in. A
     * null record hides both the panel and its title.
     */
    private void setAttendance(final HttpCheckRecordInfo data) {
        if (data == null) {
            mFiveRateTitle.setVisibility(View.GONE);
            mFiveRate.setVisibility(View.GONE);
            return;
        }

        // The order of these values must match the names list below, because the tapped tab index
        // is passed on as the detail "type".
        final ArrayList<String> tiems = new ArrayList<>(Arrays.asList(
                data.getQuanqin_num(),
                data.getChidao_num(),
                data.getZaotui_num(),
                data.getKuangke_num(),
                data.getQueka_num()

        ));

        ArrayList<String> names = new ArrayList<>(Arrays.asList(
                "全勤",
                "迟到",
                "早退",
                "旷课",
                "缺卡"
        ));


        // Pub.getInt turns each count string into a number before summing. For example, "2", "1",
        // "0", "0", "0" sum to 3, so the panel is shown. A total of 0 hides it, but data and
        // listeners are still bound.
        int count = Pub.getInt(data.getQuanqin_num()) +
                Pub.getInt(data.getChidao_num()) +
                Pub.getInt(data.getZaotui_num()) +
                Pub.getInt(data.getKuangke_num()) +
                Pub.getInt(data.getQueka_num());

        UIUtil.setVisibility(mFiveRate, count > 0);
        UIUtil.setVisibility(mFiveRateTitle, count > 0);

        mFiveRate.setAverageData(tiems, names);

        // The tapped tab index, 0 to 4, selects which category the detail screen opens on.
        mFiveRate.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                toDetailActvity(data, position);
            }
        });
    }

    /**
     * Reads the data field set in setData, so it must be called after that assignment. When the
     * online array is null, the visibility of both views is left unchanged.
     */
    private void setOnlineAttendance() {
        if (data.getOrg_student_list_online_arr() != null) {
            mOnlineFiveRateTitle.setVisibility(View.VISIBLE);
            mOnlineFiveRate.setVisibility(View.VISIBLE);

            final OrgStudentListOnlineData arr = data.getOrg_student_list_online_arr();

            // The three counts are finished, not finished and not attended, in the same order as
            // the names below.
            final ArrayList<String> tiems = new ArrayList<>(Arrays.asList(
                    arr.getCount1(),
                    arr.getCount2(),
                    arr.getCount3()

            ));

            ArrayList<String> names = new ArrayList<>(Arrays.asList(
                    "已学完",
                    "未学完",
                    "未参课"
            ));

            mOnlineFiveRate.setAverageData(tiems, names);
            mOnlineFiveRate.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The zero-based tab index becomes a one-based string: tapping the second tab
                    // sends "2".
                    BaseWebViewActivity.toStudySituationOnlineList(getContext(), getPresenter().getCourse_id(), "" + (1 + position));
                }
            });
        }
    }

    /**
     * Opens the management fragment for this course. It combines public_type and isOnline from the
     * data with the launch parameters "sale", "isCertificate" and "is_platform_course".
     */
    protected void toOnlineDetailActvity() {
        if (data == null) return;
        addFragment(CompanyManagementFragment.newOutPlatformInstance(getPresenter().getCourse_id(), data.getPublic_type(),
                getParamsString("sale"), data.isOnline(), getParamsBoolean("isCertificate"), getParamsBoolean("is_platform_course")));
    }

    /**
     * Sends the whole check-in record, serialized, under "CheckRecordInfo" and the tapped tab
     * index under "type" to the detail screen.
     */
    void toDetailActvity(HttpCheckRecordInfo data, int position) {
        if (data == null) return;
        Intent intent = new Intent(getContext(), CheckRecordsDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("CheckRecordInfo", data);//序列化
        mBundle.putInt("type", position);
        intent.putExtras(mBundle);
        startActivity(intent);
    }


    /**
     * A single handler for five views. The two "more" links open the same student list fragment,
     * "1" for the offline list and "2" for the online list.
     */
    @OnClick({R.id.org_attend_situation_activity_kq_tv, R.id.org_attend_situation_activity_button, R.id.org_attend_situation_activity_usermore,R.id.org_attend_situation_activity_kq_online_layout,R.id.online_org_attend_situation_activity_usermore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.org_attend_situation_activity_kq_tv:
                WxActivityUtil.toCheckRecordsActivtiy(getContext(), getPresenter().getCourse_id());
                break;
            case R.id.org_attend_situation_activity_usermore:
                addFragment(CourseStudentListFragment.newInstance(getPresenter().getCourse_id(), "", "1"));
                break;
            case R.id.online_org_attend_situation_activity_usermore:
                addFragment(CourseStudentListFragment.newInstance(getPresenter().getCourse_id(), "", "2"));
                break;
            case R.id.org_attend_situation_activity_kq_online_layout:
                // Both data-dependent cases return early before the first load, so taps are
                // ignored until setData has run.
                if (data == null) return;
                toOnlineDetailActvity();
                break;
            case R.id.org_attend_situation_activity_button:
                if (data == null) return;
                // With a report id the report page opens; without one a message says the report is
                // generated seven days after the course ends.
                if (Pub.isStringNotEmpty(data.getCourse_learning_report_id()))
                    ReportWebActivity.showUserReport(getContext(), data.getCourse_learning_report_id(), data.getPublic_type());
                else
                    showToast("学习报告将在课程结束7天后生成，请耐心等待");
                break;
        }
    }


    /**
     * Sets up the learning statistics panels. An online course shows the first panel and its title
     * when learning_stat exists, and the second when learning_stat2 exists. Any other course
     * toggles only the first panel and its layout, so the second panel and both titles keep their
     * earlier visibility.
     */
    public void setLearningStat(final boolean isOnline, HttpLearningStat learning_stat, HttpLearningStat learning_stat2) {
        if (isOnline) {
            UIUtil.setVisibility(mOnlineKqLayout, learning_stat != null);
            UIUtil.setVisibility(kqOnlineFtv, learning_stat != null);
            UIUtil.setVisibility(kqOnlineFtv2, learning_stat2 != null);
            UIUtil.setVisibility(mKqOnlineFtvTitle, learning_stat != null);
            UIUtil.setVisibility(mKqOnlineFtvTitle2, learning_stat2 != null);
        } else {
            UIUtil.setVisibility(mOnlineKqLayout, learning_stat != null);
            UIUtil.setVisibility(kqOnlineFtv, learning_stat != null);
        }
        if (learning_stat != null) {
            // Four counts in tab order: enrolled, have listened, finished and never listened; they
            // must stay aligned with the names list.
            ArrayList<String> arr1 = new ArrayList<>(Arrays.asList(
                    learning_stat.getTotal_num(),
                    learning_stat.getHeard_num(),
                    learning_stat.getFinish_num(),
                    learning_stat.getNo_heard_num()

            ));

            ArrayList<String> names = new ArrayList<>(Arrays.asList(
                    "参课人数",
                    "听过课人数",
                    "已学完人数",
                    "未听课人数"
            ));

            kqOnlineFtv.setAverageData(arr1, names);
            kqOnlineFtv.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
                @Override
                public void onClick(int position) {

                    // For an online course, public_type 7 is a series course: it opens the series
                    // screen fixed on tab 0, with 1 marking this first panel, and ignores the
                    // tapped position. Other online courses pass the tapped position. Non-online
                    // courses open the online summary fragment instead.
                    if (isOnline) {
                        // 系列课
                        if (data != null && Pub.getInt(data.getPublic_type()) == 7) {
                            WxActivityUtil.toLearningSeriesSituationActivity(getContext(), getPresenter().getCourse_id(), 0, 1, 7);
                        } else {
                            WxActivityUtil.toLearningSituationActivity(getContext(), getPresenter().getCourse_id(), position, 1);
                        }
                    } else {
                        // 线上汇总
                        toOnlineDetailActvity();
                    }

                }
            });

        }

        // The second panel builds the same four counts from learning_stat2.
        if (learning_stat2 != null) {
            ArrayList<String> arr1 = new ArrayList<>(Arrays.asList(
                    learning_stat2.getTotal_num(),
                    learning_stat2.getHeard_num(),
                    learning_stat2.getFinish_num(),
                    learning_stat2.getNo_heard_num()

            ));

            ArrayList<String> names = new ArrayList<>(Arrays.asList(
                    "参课人数",
                    "听过课人数",
                    "已学完人数",
                    "未听课人数"
            ));

            kqOnlineFtv2.setAverageData(arr1, names);

            // Same routing as the first panel, with 2 instead of 1 to identify this panel.
            kqOnlineFtv2.setOnItemClickListeners(new FourTabView.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (isOnline) {
                        if (data != null && Pub.getInt(data.getPublic_type()) == 7) {
                            WxActivityUtil.toLearningSeriesSituationActivity(getContext(), getPresenter().getCourse_id(), 0, 2, 7);
                        } else {
                            WxActivityUtil.toLearningSituationActivity(getContext(), getPresenter().getCourse_id(), position, 2);
                        }
                    } else {
                        // 线上汇总
                        toOnlineDetailActvity();
                    }
                }
            });
        }
    }


    @BindView(R.id.kq_online_ftv_title)
    protected TextView mKqOnlineFtvTitle;
    @BindView(R.id.kq_online_ftv_title2)
    protected TextView mKqOnlineFtvTitle2;
    /**
     * The first learning statistics layout; also bound in onViewClicked, where tapping it opens
     * the online summary.
     */
    @BindView(R.id.org_attend_situation_activity_kq_online_layout)
    protected LinearLayout mOnlineKqLayout;
    @BindView(R.id.org_attend_situation_kq_online_ftv)
    protected FourTabView kqOnlineFtv;
    @BindView(R.id.org_attend_situation_kq_online_ftv2)
    protected FourTabView kqOnlineFtv2;

    /**
     * Wraps the offline avatar grid; setData hides it for online courses outside the live public
     * case.
     */
    @BindView(R.id.ll_userlist_layout)
    protected LinearLayout mLlUserListLayout;


    /**
     * Course header view; setData passes it the whole data object through showTeacher.
     */
    @BindView(R.id.price_course)
    protected PriceCourseView mNormalCourseView;
}
