/*
 * Shows a company's study arrangement screen: three short lists (plan courses, learn circles,
 * learning maps) plus a row of entry tags that open other screens. init wires pull-to-refresh to
 * onRefresh, gives each RecyclerView its own EasyAdapter and applies the Config-based tag
 * visibility. onRefresh asks the presenter for four loads, and the results come back through
 * showPlanCourses, showLearnCircles, showMapList and setCompanyIndex. Each list callback hides its
 * whole section when Pub.isListExists reports no data. Event 2004 reloads everything, and event
 * 3021 only re-applies the tag visibility.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpMapDetail;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseFragment;
import com.raltevia.weixue_rn.vp.company.arrange.study_plan.CompanyStudyPlanActivity;
import com.raltevia.weixue_rn.vp.company.courselibray.OrgOnlineCourseFragment;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollFragment;
import com.raltevia.weixue_rn.vp.learncircle.LearnCircleActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * Acts as the StudyArrangeView of its presenter, which calls the show and set methods below after
 * each load started in onRefresh.
 */
public class StudyArrangeFragment extends WxFragment<Object, StudyArrangeView, StudyArrangePresenter> implements StudyArrangeView {


    /**
     * Tags 3 and 4 and their dividers are shown or hidden together in showTagByPermission, so a
     * tag never appears without its divider.
     */
    @BindView(R.id.item_tag_3)
    WxTextView item_tag_3;

    @BindView(R.id.item_tag_4)
    WxTextView item_tag_4;

    @BindView(R.id.v_divide_3)
    View v_divide_3;

    @BindView(R.id.v_divide_4)
    View v_divide_4;

    /**
     * Pull-to-refresh container; its spinner is stopped only in showPlanCourses, not by the other
     * three load callbacks.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public StudyArrangePresenter createPresenter() {
        return new StudyArrangePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_study_arrange;
    }


    @BindView(R.id.layout_study_plan)
    LinearLayout layoutStudyPlan;

    @BindView(R.id.recycle_study_plan)
    RecyclerView recycleStudyPlan;

    @BindView(R.id.layout_study_circle)
    LinearLayout layoutStudyCircle;

    @BindView(R.id.recycle_study_circle)
    RecyclerView recycleStudyCircle;

    @BindView(R.id.layout_study_map)
    LinearLayout layoutStudyMap;

    @BindView(R.id.recycle_study_map)
    RecyclerView recycleStudyMap;
    /**
     * The three adapters are created in init before the presenter can deliver data, because each
     * show callback calls putList on them directly.
     */
    EasyAdapter mAdapterPlan;
    EasyAdapter mAdapterLCircle;
    EasyAdapter mAdapterMap;

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                getHoldingActivity().addFragment(new StaffCourseApplyListFragment());
            }
        });
        // The call is qualified with StudyArrangeFragment.this because a bare onRefresh() inside
        // this anonymous listener would call the listener's own method and recurse.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StudyArrangeFragment.this.onRefresh();
            }
        });

        recycleStudyPlan.setNestedScrollingEnabled(true);
        recycleStudyCircle.setNestedScrollingEnabled(true);
        recycleStudyMap.setNestedScrollingEnabled(true);

        RecyclerViewUtils.initRecyclerView(recycleStudyPlan, getContext());
        initPlanAdapter();
        recycleStudyPlan.setAdapter(mAdapterPlan);

        RecyclerViewUtils.initRecyclerView(recycleStudyCircle, getContext());
        initLCircleAdapter();
        recycleStudyCircle.setAdapter(mAdapterLCircle);

        RecyclerViewUtils.initRecyclerView(recycleStudyMap, getContext());
        initMapAdapter();
        recycleStudyMap.setAdapter(mAdapterMap);

        // Runs last so the title's right text exists before its visibility is set.
        showTagByPermission();
    }

    /**
     * Reads the Config flags afresh on each call, so calling it again from event 3021 updates the
     * tags without rebuilding the view. isShowOpen drives the title's right text and tag 4 with
     * its divider; checkCombo drives tag 3 with its divider.
     */
    private void showTagByPermission() {
        mTitleLayout.setRightText2("公开课申请", Config.isShowOpen() ? View.VISIBLE : View.GONE); // 公开课
        item_tag_3.setVisibility(Config.checkCombo() ? View.VISIBLE : View.GONE);
        v_divide_3.setVisibility(Config.checkCombo() ? View.VISIBLE : View.GONE);
        item_tag_4.setVisibility(Config.isShowOpen() ? View.VISIBLE : View.GONE); // 公开课
        v_divide_4.setVisibility(Config.isShowOpen() ? View.VISIBLE : View.GONE); // 公开课
    }

    private void initPlanAdapter() {
        // Binds a plan course into item_learn_plan, which has three label rows, each with a label
        // text and an optional second text.
        mAdapterPlan = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.item_learn_plan) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail model, int position) {
                WxImageView courseImage = ((WxImageView) holder.getView(R.id.course_image));
                WxTextView courseTitle = ((WxTextView) holder.getView(R.id.course_title));
                // The separator line is hidden only on the first row, so it appears between rows
                // and never above the list.
                holder.getView(R.id.view_bottom_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                TextView tvStatus = holder.getView(R.id.tv_status);
                View firstLayout = holder.getView(R.id.first_layout);
                View secondLayout = holder.getView(R.id.second_layout);
                View thirdLayout = holder.getView(R.id.third_layout);

                TextView firstLayoutText = holder.getView(R.id.first_layout_text);
                TextView secondLayoutText = holder.getView(R.id.second_layout_text);
                TextView thirdLayoutText = holder.getView(R.id.third_layout_text);

                TextView firstLayoutText2 = holder.getView(R.id.first_layout_text2);
                TextView secondLayoutText2 = holder.getView(R.id.second_layout_text2);
                TextView thirdLayoutText2 = holder.getView(R.id.third_layout_text2);

                // Rows are recycled, so every row first restores the defaults: all three rows
                // visible, second texts hidden, status hidden. Without this, a row that hid its
                // third row or showed a status would pass that state on to the next model bound to
                // it.
                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);

                firstLayoutText2.setVisibility(View.GONE);
                secondLayoutText2.setVisibility(View.GONE);
                thirdLayoutText2.setVisibility(View.GONE);

                tvStatus.setVisibility(View.GONE);
                courseImage.show(model.getImage());
                // The badge depends on both fields: public_type 1 with recommend_type 1 shows a
                // green 精品 badge, and with recommend_type 2 a red 王牌 badge. Any other combination
                // falls back to the model's type_str as the badge text.
                if (Pub.parseInt(model.getPublic_type()) == 1) {
                    if (Pub.parseInt(model.getRecommend_type()) == 1) {
                        courseTitle.setBrandText3("精品", model.getTitle(), 12, R.color.green);
                    } else if (Pub.parseInt(model.getRecommend_type()) == 2) {
                        courseTitle.setBrandText3("王牌", model.getTitle(), 12, R.color.red1);
                    } else {
                        courseTitle.setBrandText(model.getType_str(), model.getTitle());
                    }
                } else {
                    courseTitle.setBrandText(model.getType_str(), model.getTitle());
                }
                // Chooses one of three layouts. Public types 1 to 3 show address, participants and
                // start time. Types 3 or 5 with status 3 or 4 show deadline, live time and
                // participants. Everything else shows deadline, unfinished count, and hides the
                // third row.
                if (Pub.getInt(model.getPublic_type()) == 1 || Pub.getInt(model.getPublic_type()) == 2 || Pub.getInt(model.getPublic_type()) == 3) {
                    firstLayoutText.setText("开课地址：");
                    firstLayoutText2.setText(model.getAddress());
                    firstLayoutText2.setMaxLines(2);
                    firstLayoutText2.setEllipsize(TextUtils.TruncateAt.END);
                    firstLayoutText2.setVisibility(View.VISIBLE);

                    // The count is coloured through Html.fromHtml. For example, user_count "12"
                    // renders as 参课人员：12人 with 12 in green.
                    secondLayoutText.setText(Html.fromHtml(String.format("参课人员：<font color=\"#56d398\">%s</font>人", model.getUser_count())));

                    thirdLayoutText.setText("开课时间：");
                    // When start_remind is present, it goes on a new line in orange after the
                    // short start time. When it is empty, only the time is shown, followed by a
                    // trailing space.
                    thirdLayoutText2.setText(Html.fromHtml(String.format("%s %s", TimeUtils.getShortTime(model.getTime_start()), Pub.isStringNotEmpty(model.getStart_remind()) ? "<br/><font color=\"#ffbf57\">" + model.getStart_remind() + "</font>" : "")));
                    thirdLayoutText2.setVisibility(View.VISIBLE);

                    // Status 1 shows 开课中 and status 2 shows 待开课; any other status leaves the badge
                    // hidden from the reset above.
                    if (Pub.getInt(model.getStatus()) == 1) {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("开课中");
                    } else if (Pub.getInt(model.getStatus()) == 2) {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待开课");
                    }
                } else if ((Pub.getInt(model.getType()) == 3 || Pub.getInt(model.getType()) == 5) && (Pub.getInt(model.getStatus()) == 3 || Pub.getInt(model.getStatus()) == 4)) {
                    firstLayoutText.setText("学习截止：");
                    firstLayoutText2.setText(model.getPlan_time_end());
                    firstLayoutText2.setVisibility(View.VISIBLE);
                    // Here the deadline text is the raw plan_time_end string, not a formatted
                    // time. The whole row is hidden when that string is empty.
                    firstLayout.setVisibility(Pub.isStringEmpty(model.getPlan_time_end()) ? View.GONE : View.VISIBLE);
                    secondLayoutText.setText("直播时间：");
                    secondLayoutText2.setText(Html.fromHtml(String.format("%s %s", TimeUtils.getShortTime(model.getTime_start()), Pub.isStringNotEmpty(model.getStart_remind()) ? "<br/><font color=\"#ffbf57\">" + model.getStart_remind() + "</font>" : "")));
                    secondLayoutText2.setVisibility(View.VISIBLE);
                    thirdLayoutText.setText(Html.fromHtml(String.format("参课人员：<font color=\"#56d398\">%s</font>人", model.getUser_count())));
                    // The branch condition already limits status to 3 or 4, so one of these two
                    // badges is always shown in this branch.
                    if (Pub.getInt(model.getStatus()) == 4) {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("直播中");
                    } else if (Pub.getInt(model.getStatus()) == 3) {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待直播");
                    }

                } else {
                    // In the fallback layout, the orange remind line follows the formatted plan
                    // end time rather than the start time.
                    String time = String.format("%s %s", TimeUtils.getShortTime(model.getPlan_time_end()), Pub.isStringNotEmpty(model.getStart_remind()) ? "<br/><font color=\"#ffbf57\">" + model.getStart_remind() + "</font>" : "");
                    firstLayoutText.setText("学习截止：");
                    firstLayoutText2.setText(Html.fromHtml(time));
                    firstLayoutText2.setVisibility(View.VISIBLE);

                    // As in the live branch, an empty plan_time_end removes the deadline row, even
                    // though the remind text was built into it.
                    firstLayout.setVisibility(Pub.isStringEmpty(model.getPlan_time_end()) ? View.GONE : View.VISIBLE);

                    // Shows unfinished out of total. For example, un_done "3" and user_count "10"
                    // render as 未学完：3 人/共10人 with the 3 in green.
                    secondLayoutText.setText(Html.fromHtml(String.format("未学完：<font color=\"#56d398\">%s</font> 人/共%s人", model.getUn_done(), model.getUser_count())));
                    thirdLayout.setVisibility(View.GONE);
                }
                // Every plan row opens the course person manager page with the course id, public
                // type and sale value of the model bound at that moment.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.toCoursePersonManagerPage(getHoldingActivity(), model.getCourse_id(), model.getPublic_type(), model.getSale());
                    }
                });
            }
        };
    }

    private void initLCircleAdapter() {
        // Reuses the plan row layout but only fills the first text of each row, so circles show
        // progress, member count and creation day.
        mAdapterLCircle = new EasyAdapter<HttpLCDetail, ViewHolder>(getContext(), R.layout.item_learn_plan) {
            @Override
            public void convert(ViewHolder holder, final HttpLCDetail model, int position) {
                WxImageView courseImage = ((WxImageView) holder.getView(R.id.course_image));
                WxTextView courseTitle = ((WxTextView) holder.getView(R.id.course_title));

                holder.getView(R.id.view_bottom_line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                TextView tvStatus = holder.getView(R.id.tv_status);
                View firstLayout = holder.getView(R.id.first_layout);
                View secondLayout = holder.getView(R.id.second_layout);
                View thirdLayout = holder.getView(R.id.third_layout);

                TextView firstLayoutText = holder.getView(R.id.first_layout_text);
                TextView secondLayoutText = holder.getView(R.id.second_layout_text);
                TextView thirdLayoutText = holder.getView(R.id.third_layout_text);

                firstLayout.setVisibility(View.VISIBLE);
                secondLayout.setVisibility(View.VISIBLE);
                thirdLayout.setVisibility(View.VISIBLE);

                // The status badge is reset to hidden and never shown for circles.
                tvStatus.setVisibility(View.GONE);

                GlideHelps.showImage(model.getImage(), courseImage);
                courseTitle.setText(model.getTitle());

                // For example, course_unlock "2" and course_total "5" render as 已解锁：2门/共5门.
                firstLayoutText.setText(String.format("已解锁：%s门/共%s门", model.getCourse_unlock(), model.getCourse_total()));
                secondLayoutText.setText(String.format("圈成员：%s人", model.getCustomer_total()));
                thirdLayoutText.setText(TimeUtils.getDayTime(model.getCreated_at()));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the learn circle screen for this circle's learn_id.
                        LearnCircleActivity.show(getContext(), model.getLearn_id());
                    }
                });
            }
        };
    }

    private void initMapAdapter() {
        // Binds a learning map into its own item_learn_map layout, with stage, course and student
        // counts and a creation time.
        mAdapterMap = new EasyAdapter<HttpMapDetail, ViewHolder>(getContext(), R.layout.item_learn_map) {
            @Override
            public void convert(ViewHolder holder, final HttpMapDetail model, int position) {
                WxImageView course_image = ((WxImageView) holder.getView(R.id.course_image));
                WxTextView course_title = ((WxTextView) holder.getView(R.id.course_title));
                WxTextView stage_num = ((WxTextView) holder.getView(R.id.stage_num));
                WxTextView course_num = ((WxTextView) holder.getView(R.id.course_num));
                WxTextView user_num = ((WxTextView) holder.getView(R.id.user_num));
                WxTextView time = ((WxTextView) holder.getView(R.id.time));
                WxTextView status = ((WxTextView) holder.getView(R.id.status));

                course_image.show(model.getCover());
                course_title.setText(model.getMap_name());
                stage_num.setText(String.format("学习阶段: %s个", model.getStage_num()));
                course_num.setText(String.format("课程数量: %s个", model.getCourse_num()));
                user_num.setText(String.format("参加人员: %s人", model.getTotal_students()));
                time.setText(String.format("创建时间: %s", TimeUtils.getShortTime(model.getCreated_at())));
                // Status 2 shows 启用中 in the main colour and status 3 shows 已停用 in yellow5; any
                // other status gets empty text.
                if (Pub.parseInt(model.getStatus()) == 2) {
                    status.setTextColor(getResources().getColor(R.color.main));
                    status.setText("启用中");
                } else if (Pub.parseInt(model.getStatus()) == 3) {
                    status.setTextColor(getResources().getColor(R.color.yellow5));
                    status.setText("已停用");
                } else {
                    status.setText("");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the map detail web page for this map's id, passing "1" as the
                        // second argument.
                        BaseWebViewActivity.showMaptail(getContext(), model.getMap_id(), "1");
                    }
                });
            }
        };
    }

    /**
     * Returns a relative label for a future date: whole days if at least one day is left,
     * otherwise the minute difference divided by 60 and labelled h. For example, a difference of
     * 150 gives (2h后), and a zero or negative difference gives an empty string.
     */
    private String formatDiffDate(String date) {
        int diffDay = TimeUtils.getDiffDay(System.currentTimeMillis(), TimeUtils.getStamp(date));
        if (diffDay > 0) {
            return "(" + diffDay + "天后)";
        } else {
            int diffM = TimeUtils.getDiffmm(System.currentTimeMillis(), TimeUtils.getStamp(date));
            if (diffM > 0) {
                return "(" + (diffM / 60) + "h后)";
            } else {
                return "";
            }
        }
    }

    /**
     * Routes the tags and section headers. Most open a fragment in a new SimpleFragmentActivity
     * with arguments in a Bundle; tag 4 instead adds CourseEnrollFragment to the current holder.
     */
    @OnClick({R.id.item_tag_1, R.id.item_tag_2, R.id.item_tag_3, R.id.item_tag_4, R.id.layout_study_plan, R.id.layout_study_circle, R.id.layout_study_map})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.item_tag_1:
                bundle = new Bundle();
                // Passes both status codes as one comma-separated string, "3,4", together with a
                // null pageAttr and the create button enabled.
                bundle.putString("status", "3,4");
                bundle.putString("pageAttr", null);
                bundle.putBoolean("isShowCreate", true);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OutCourseFragment.class, bundle);
                break;
            case R.id.item_tag_2:
                bundle = new Bundle();
                // The tag list is passed as a null serializable, and isArrange tells the offline
                // course screen it was opened from arrangement.
                bundle.putSerializable("httptaglist", null);
                bundle.putString("pageAttr", null);
                bundle.putBoolean("isArrange", true);
                bundle.putBoolean("isShowCreate", true);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), InOfflineCourseArrageFragment.class, bundle);
                break;
            case R.id.item_tag_3:
                bundle = new Bundle();
                bundle.putBoolean("isArrange", true);
                // Opens the organisation's online course library in arrangement mode with
                // course_type "1".
                bundle.putString("course_type", "1");
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OrgOnlineCourseFragment.class, bundle);
                break;

            case R.id.item_tag_4:
                addFragment(new CourseEnrollFragment());
                break;
            case R.id.layout_study_plan:
                CompanyStudyPlanActivity.show(getContext());
                break;
            case R.id.layout_study_circle:
                // The circle manager opens with a null bundle, so it starts without arguments.
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OrgLCircleManagerFragment.class, null);
                break;
            case R.id.layout_study_map:
                // The map list web page is opened with an empty string argument.
                BaseWebViewActivity.showOrgMapList(getContext(), "");
                break;
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().orgOnlineCoursePlanCourses();
        getPresenter().orgLearnCircleList();
        getPresenter().orgLearnMapList();
        getPresenter().getCompanyIndex();
    }

    @Override
    public void showPlanCourses(List<HttpCourseDetail> data) {
        // Null-checked because the reply can arrive after the view bindings are gone; this is the
        // only place the refresh spinner is stopped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The list is handed to the adapter before the section's visibility is decided, so an
        // empty result also clears old rows.
        mAdapterPlan.putList(data);
        if (!Pub.isListExists(data)) {
            layoutStudyPlan.setVisibility(View.GONE);
        } else {
            layoutStudyPlan.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLearnCircles(List<HttpLCDetail> data) {
        // Shows at most the first two circles. For example, five circles display items 0 and 1,
        // while the section stays visible because the full list is non-empty.
        if (Pub.isListExists(data) && data.size() > 2) {
            mAdapterLCircle.putList(data.subList(0, 2));
        } else {
            mAdapterLCircle.putList(data);
        }
        if (!Pub.isListExists(data)) {
            layoutStudyCircle.setVisibility(View.GONE);
        } else {
            layoutStudyCircle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMapList(List<HttpMapDetail> data) {
        // Maps are shown in full with no limit, unlike circles.
        mAdapterMap.putList(data);
        if (!Pub.isListExists(data)) {
            layoutStudyMap.setVisibility(View.GONE);
        } else {
            layoutStudyMap.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCompanyIndex(CompanyIndexModel model) {
        // tvRightCount is looked up inside the title layout on each call and used as a small dot
        // on the apply entry.
        TextView tvRightCount = (TextView) mTitleLayout.findViewById(R.id.tvRightCount);
        // Any positive apply_count, for example "3", shows the dot and sets its layout size to 8dp
        // by 8dp converted to pixels; zero or a non-numeric value hides it.
        if (Pub.getInt(model.getApply_count()) > 0) {
            tvRightCount.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tvRightCount.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(getContext(), 8);
            layoutParams.height = DensityUtil.dp2px(getContext(), 8);
        } else {
            tvRightCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        switch (eventCode) {
            case 2004:
                onRefresh();
                break;
            case 3021:
                showTagByPermission();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        // Title text shown for this screen.
        return "学习安排";
    }

    @Override
    public int setViewInVisible() {
        return 1;
    }

}
