/*
 * Shows a month calendar above a list of study-plan courses for the chosen day. Picking a day asks
 * the presenter for that day's plan courses and for the calendar marks, and the presenter answers
 * through setPlanList and setPointSchemeDate. Each row shows up to three learner avatars, a
 * coloured sign-up sentence and the course. Each row also has buttons for managing people,
 * cancelling the plan and editing it. After a cancel succeeds, the list is reloaded for the
 * selected day, or for today if no day was picked.
 */
package com.raltevia.weixue_rn.vp.company.arrange.study_plan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleague;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyPlanPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyStudyPlanActivity extends WxActivtiy<Object, CompanyStudyView, CompanyStudyPresenter> implements CompanyStudyView {

    /**
     * Starts the screen from any Context and needs no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, CompanyStudyPlanActivity.class));
    }

    @Override
    public CompanyStudyPresenter createPresenter() {
        return new CompanyStudyPresenter();
    }

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_day)
    TextView tvSelectDay;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.linearLayout)
    CalendarLinearLayout calendarLinearLayout;

    /**
     * Adapter for the plan rows. setPlanList replaces its data in full each time.
     */
    private BaseQuickAdapter<HttpColleague, BaseViewHolder> mAdapter;
    /**
     * Set once in init, in the presenter's zero-padded year-month-day form, and used as the
     * default query date.
     */
    private String today;
    /**
     * Stays null until the user picks a day, and cancelPlanSuccess then falls back to today.
     */
    private String selectDay;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_study_plan;
    }

    @Override
    public String setAppTitle() {
        return "学习计划管理";
    }

    @Override
    public int setViewInVisible() {
        return 16;
    }

    @Override
    protected void init() {
        super.init();
        calendarLinearLayout.setRecycleView(mRecycleView);
        RecyclerViewUtils.initRecyclerView(mRecycleView, getContext());
        mAdapter = new BaseQuickAdapter<HttpColleague, BaseViewHolder>(R.layout.view_learning_situation_item) {
            @Override
            protected void convert(BaseViewHolder helper, HttpColleague model) {

                ((LinearLayout) helper.getView(R.id.ll_root)).setBackgroundColor(ContextCompat.getColor(mContext, R.color.back1));
                ((WxUserHeadListView) helper.getView(R.id.user_image_list)).setFocusable(false);
                ((WxUserHeadListView) helper.getView(R.id.user_image_list)).putList(getUserList(model.getUser_info()));
                // The sentence holds up to two learner names joined by "、", then the total sign-up
                // count from the server.
                String str = String.format("%s等%s位同学报名了课程", getUserName(model.getUser_info()), model.getUser_count());
                SpannableString spannableString = new SpannableString(str);

                // The span offsets are counted from the name length. For the names "A、B" (length
                // 3) and the count "12", black covers indices 0 to 4 ("A、B等"), yellow covers 4 to
                // 7 ("12位"), and black covers the rest.
                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0, getUserName(model.getUser_info()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no learners the name is empty, so the first black span covers only "等" and
                // the yellow one starts at index 1.
                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), getUserName(model.getUser_info()).length() + 1, getUserName(model.getUser_info()).length() + 2 + model.getUser_count().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), getUserName(model.getUser_info()).length() + 2 + model.getUser_count().length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((WxTextView) helper.getView(R.id.user_name)).setText(spannableString);

                ((WxTextView) helper.getView(R.id.time)).setText(Pub.isStringNotEmpty(model.getTime()) ? TimeUtils.getShortTime(model.getTime()) : "");
                ((WxImageView) helper.getView(R.id.thumb)).show(model.getThumb());

                ((WxTextView) helper.getView(R.id.course_title)).setBrandText(model.getType_str(), model.getTitle());

                // A row tap opens the course detail only when course_id is not empty. It passes a
                // small HttpCourseDetail that carries just the public type, the course id and the
                // type.
                helper.getView(R.id.layout_out).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            HttpCourseDetail courseDetail = new HttpCourseDetail();
                            courseDetail.setPublic_type(model.getPublic_type());
                            courseDetail.setCourse_id(model.getCourse_id());
                            courseDetail.setType(model.getType());
                            WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetail);
                        }
                    }
                });


                // Cancel and edit appear only for rows with a positive plan_id. Both branches set
                // the visibility because row views are reused between items and would otherwise
                // keep the last row's state.
                if (Pub.getInt(model.getPlan_id()) > 0) {
                    helper.getView(R.id.layout_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_edit).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.layout_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.layout_edit).setVisibility(View.GONE);
                }

                helper.getView(R.id.layout_person_manager).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WxActivityUtil.toCoursePersonManagerPage(CompanyStudyPlanActivity.this, model.getCourse_id(), model.getPublic_type());
                    }
                });
                helper.getView(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling asks for confirmation first. Only the sure button calls the
                        // presenter, which calls cancelPlanSuccess when the request succeeds.
                        showDialog(new DialogModel("确定要取消设置学习计划吗？").setCancelText("取消").setSureText("确定").setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().cancelPlan(model.getPlan_id(), model.getCourse_id());
                            }
                        }));
                    }
                });
                helper.getView(R.id.layout_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing opens the add-plan fragment on this screen, filled with this
                        // row's course id and plan id.
                        AddStudyParam param = new AddStudyParam();
                        param.setCourse_id(model.getCourse_id());
                        param.setPlan_id(model.getPlan_id());
                        addFragment(AddStudyPlanPresenter.newInstance(param));
                    }
                });

            }
        };
        mRecycleView.setAdapter(mAdapter);


        // Hidden at start because the calendar opens on today.
        tvToday.setVisibility(View.GONE);
        // Uses the same zero-padded form as the presenter. For month 3 and day 5 it ends in
        // "-03-05".
        today = getPresenter().getDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        tvSelectDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日  " + mCalendarView.getCurWeekString());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Kept so that cancelPlanSuccess reloads the day the user is looking at.
                selectDay = calendar.getYYYYmmdd();
                // The back-to-today button shows only while the selected date string differs from
                // today.
                if (TextUtils.equals(today, selectDay)) {
                    tvToday.setVisibility(View.GONE);
                } else {
                    tvToday.setVisibility(View.VISIBLE);
                }
                tvSelectDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日  " + calendar.getWeekString());
                // Both requests use the picked date: one loads that day's course list and the
                // other loads the block of calendar marks around it.
                String date = calendar.getYYYYmmdd();
                getPresenter().getPlanCourse(date);
                getPresenter().getOrganCalendar(date);
            }
        });
        // Scrolls the calendar back to the current date. The button is visible only when another
        // day is selected.
        tvToday.setOnClickListener(view -> mCalendarView.scrollToCurrent(true));
    }

    /**
     * A refresh always queries today, even while another day is selected.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getPlanCourse(today);
        getPresenter().getOrganCalendar(today);
    }

    /**
     * Copies at most the first three entries for the avatar strip. Five users give three avatars,
     * and one user gives one.
     */
    public List<HttpContacts> getUserList(List<HttpContacts> list) {
        List<HttpContacts> userList = new ArrayList<>();
        for (int i = 0; i < (Pub.getListSize(list) < 3 ? Pub.getListSize(list) : 3); i++) {
            userList.add(list.get(i));
        }
        return userList;
    }

    /**
     * Joins the first two full names with "、" and then removes the trailing separator. Users A, B
     * and C give "A、B", one user gives "A", and no users give an empty string.
     */
    public String getUserName(List<HttpContacts> list) {
        String name = "";
        for (int i = 0; i < (Pub.getListSize(list) < 2 ? Pub.getListSize(list) : 2); i++) {
            name = name + list.get(i).getFullname() + "、";
        }
        if (name.endsWith("、")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    @Override
    public void setPlanList(List<HttpColleague> planList) {
        // The presenter passes null here when the response or its data is missing.
        mAdapter.setNewData(planList);
    }

    @Override
    public void setPointSchemeDate(Map<String, Calendar> calendar) {
        // The presenter calls this only with a non-empty map, keyed by each Calendar's string
        // form.
        mCalendarView.setPointSchemeDate(calendar);
    }

    @Override
    public void cancelPlanSuccess() {
        // Only the selected day's plan list is reloaded. The calendar marks are not refreshed.
        getPresenter().getPlanCourse(TextUtils.isEmpty(selectDay) ? today : selectDay);
    }
}
