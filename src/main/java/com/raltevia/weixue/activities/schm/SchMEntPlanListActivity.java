/*
 * Lists an enterprise's study plans for one calendar day, loading more pages as the user scrolls.
 * initData builds a calendar controller that marks the days with plans in the shown month, sets
 * the selected day to today and loads page one; tapping a day resets paging and loads that day.
 * Each loadData sends date, ent_id and the next page number; the service fills the shared
 * entPlanList, and the callback copies its plans into entPlans, which the list adapter holds.
 * Tapping a row opens SchMEntPlanDetailActivity with that plan's id.
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragmentActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.net.http.params.RequestParams;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.calendar.CalendarAdapter;
import com.raltevia.weixue.adapter.enterprise.EntPlanAdapter;
import com.raltevia.weixue.definedview.calendar.CalendarControllar;
import com.raltevia.weixue.definedview.calendar.CalendarDelegate;
import com.raltevia.weixue.definedview.calendar.CalendarUtil;
import com.raltevia.weixue.definedview.calendar.CalendarView;
import com.raltevia.weixue.entity.EntPlan;
import com.raltevia.weixue.entity.EntPlanList;
import com.raltevia.weixue.fragment.enterprise.EntHomeFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.PersonalHomPageService;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@InjectedActivity
@ContentLayout(value = R.layout.ent_learn_plan)
public class SchMEntPlanListActivity extends BaseFragmentActivity {

    @ViewInject(value = R.id.lenrn_plan_num)
    TextView plan_num;
    @ViewInject(value = R.id.plan_lv)
    ListView plan_lv;
    @ViewInject(value = R.id.calenday_view_body)
    CalendarView calenday_view_body;

    /**
     * Drives the calendar view; an EntPlanCalendarControllar created in initData.
     */
    CalendarDelegate mControllar;

    /**
     * Day sent as the date parameter: today as yyyy-MM-dd at start, then the toString of the
     * tapped day.
     */
    private String selectedDate = "";
    private SimpleDateFormat sdf = null;
    private EntPlanAdapter adapter;
    private String ent_id;
    private PersonalHomPageService mPersonalHomePageService;
    /**
     * Rows the list adapter holds; rebuilt in place on each response.
     */
    private List<EntPlan> entPlans = new ArrayList<>();
    /**
     * Last page requested; loadData increments it before sending, so after clearData the next
     * request is page 1.
     */
    private int page_num;
    /**
     * Passed to the service on every load and read back in the callback for its plans and
     * total_page; clearData empties its plans when the day changes.
     */
    private EntPlanList entPlanList = new EntPlanList();
    /**
     * Set while a request is out, so scrolling does not start another.
     */
    private boolean isLoading;
    /**
     * Set once page_num reaches total_page; scroll loading then stops until clearData.
     */
    private boolean loadOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        plan_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 如果没在加载计划，没有加载完毕，且底部只剩两个不可见项时加载下一页
                if (isLoading == false && !loadOver && (firstVisibleItem + visibleItemCount) >= (totalItemCount - 2) && totalItemCount > visibleItemCount) {
                    loadData(false);
                }
            }

        });

        plan_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SchMEntPlanListActivity.this, SchMEntPlanDetailActivity.class);
                // Only the plan id is passed, so the detail screen fetches the plan itself.
                intent.putExtra("plan_id", adapter.getPlan(position).getPlan_id());
                startActivity(intent);
            }
        });

    }

    private void initData() {
        mControllar = new EntPlanCalendarControllar(this);
        ent_id = getIntent().getStringExtra("ent_id");
        mPersonalHomePageService = new PersonalHomPageService(this);
        mPersonalHomePageService.setType(PersonalHomPageService.ENT_TYPE);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = sdf.format(Calendar.getInstance().getTime());
        // The calendar is wired only when its view has no adapter yet.
        if (calenday_view_body.getAdapter() == null) {
            mControllar.setCalendarBody(calenday_view_body);
            com.raltevia.weixue.definedview.calendar.Calendar cal = mControllar.getCurrentCalenday();
            CalendarAdapter adapter = new CalendarAdapter(this, cal);
            adapter.setDelegate(mControllar);
            mControllar.setCalendarAdapter(adapter);
            mControllar.setOnCalendarDayClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped cell's day from the controller's current calendar becomes the
                    // query date, and paging restarts at page 1.
                    selectedDate = mControllar.getCurrentCalenday().getDays().get(position).toString();
                    clearData();
                    loadData(false);
                }
            });
        }

        adapter = new EntPlanAdapter(this, entPlans);
        plan_lv.setAdapter(adapter);
        // The first load is for today.
        loadData(false);

    }


    private void initView() {
        TitleBarUtils.setBackVisible(this, true);
        TitleBarUtils.setTitle(this, "学习");
    }

    private void clearData() {
        // Reset before loading a new day: page 0 so the next request is page 1, loading re-enabled
        // and the old plans dropped.
        page_num = 0;
        loadOver = false;
        entPlanList.getPlan().clear();
    }

    private void loadData(boolean isRefresh) {
        isLoading = true;
        RequestParams params = new RequestParams();
        params.put("date", selectedDate);
        params.put("ent_id", ent_id);
        // Pre-increment, so page_num holds the page just requested, which the callback compares
        // with total_page.
        params.put("page_num", ++page_num + "");

        mPersonalHomePageService.getStudyPlanByDayForEnt(this, params, new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... os) {

                // 更新首页计划数并通知刷新未读数
                EntHomeFragment.mEntHome.setPlan_num(EntHomeFragment.mEntHome.getPlan_num() - 20);
                EntHomeFragment.observale.post(EventKeys.create("update.unread"));

                isLoading = false;

                // E.g. with total_page 3, loadOver is set after the third response and further
                // scrolling loads nothing.
                if (page_num >= entPlanList.getTotal_page()) {
                    loadOver = true;
                }

                // entPlans is rebuilt from entPlanList rather than appended to, so the adapter
                // shows whatever entPlanList holds.
                entPlans.clear();
                if (entPlanList.getPlan().size() > 0) {
                    entPlans.addAll(entPlanList.getPlan());
                    setPlanNum();
                }else{
                    setPlanNum();
                }

                adapter.notifyDataSetChanged();
            }
        }, isRefresh, entPlanList);

    }



    private void setPlanNum() {
        if (entPlans == null || entPlans.size() == 0) {
            plan_num.setVisibility(View.GONE);
        } else {
            plan_num.setVisibility(View.VISIBLE);
            String s = "共有" + entPlans.size() + "个学习计划";
            // Colours indices 2 to s.length()-5: for 12 plans s is 共有12个学习计划, length 9, so the
            // span is 2 to 4, around the digits.
            plan_num.setText(StringUtils.colorText(s, 2, s.length() - 5, 0xFFFF0000));
        }
    }


    /**
     * Calendar controller that asks the service which days of the shown month have plans for this
     * enterprise, then redraws the calendar with them.
     */
    class EntPlanCalendarControllar extends CalendarControllar {

        public EntPlanCalendarControllar(Context context) {
            super(context);
            // Sets the type on mPersonalHomPageService, a field not declared in this activity,
            // whose own service field is mPersonalHomePageService.
            mPersonalHomPageService.setType(PersonalHomPageService.ENT_TYPE);
        }

        @Override
        protected void loadMonthScheduleDays() {
            // First day of the grid for the shown month, given firstDayOfWeek, formatted for the
            // firstDay parameter.
            java.util.Calendar calendarFromDay = CalendarUtil.getFirstDayOfMonth(getMonth(), getYear(), firstDayOfWeek);
            String firstDay = DateUtils.formatDate(calendarFromDay.getTime());

            mPersonalHomPageService.getStudyPlanByMonth((Activity) mContext, firstDay, ent_id, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... os) {
                    // The response string goes to updateCurrentCalendarTaskDays, and
                    // updateCalendar then redraws.
                    updateCurrentCalendarTaskDays((String) os[0]);
                    updateCalendar();
                }
            });
        }

    }


}
