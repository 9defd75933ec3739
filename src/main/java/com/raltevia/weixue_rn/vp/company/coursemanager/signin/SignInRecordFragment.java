/*
 * Shows one course's sign-in records for a single day as a list grouped by organization. Tabs
 * filter the list to unsigned, signed or all students. The presenter reads the selected tab and
 * the header date back whenever it builds a request, and changing either one clears the adapter
 * and reloads. The presenter's minDate and maxDate bound the date picker and decide at start
 * whether the list is usable before, during or after the course period. Each response updates the
 * tab counts through setStatusCount and fills the list.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.signin;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpSignInRecord;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 课程管理 签到记录列表
 */

public class SignInRecordFragment extends WxListFragment<HttpSignInRecord,SignInRecordView,SignInRecordPresenter> implements SignInRecordView {
    private TabLayout tabLayout;
    private LinearLayout mSignInRecordHeadDateLayout;
    private WxTextView mSignInRecordHeadDateTv;
    /**
     * Packs the course id and the allowed date range into the arguments, and the presenter reads
     * them back under the same keys, so the key strings must match there.
     */
    public static SignInRecordFragment newInstance(String courseId, long minDate, long maxDate) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putLong("minDate", minDate);
        bundle.putLong("maxDate", maxDate);
        SignInRecordFragment fragment = new SignInRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    protected void init() {
        super.init();
        initTimePick();
    }

    @Override
    public SignInRecordPresenter createPresenter() {
        return new SignInRecordPresenter();
    }

    @Override
    public String setAppTitle() {
        return "签到记录";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_sign_in_record;
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.sign_in_record_fragment_head, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        mSignInRecordHeadDateLayout = domHeadView(R.id.sign_in_record_head_date_layout);
        tabLayout = domHeadView(R.id.sign_in_record_head_tab);
        mSignInRecordHeadDateTv = domHeadView(R.id.sign_in_record_head_date_tv);
        // While there are no tabs, this call creates the three tabs and ignores the "0" counts. It
        // runs before the listener is attached, so the automatic selection of the first added tab
        // does not trigger a reload.
        setStatusCount("0", "0");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing first drops the rows of the previous filter, and the reload then reads
                // the new tab position in setMap.
                adapter.clearData();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mSignInRecordHeadDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in calendar, which initTimePick sets to the
                // current time or to minDate.
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored unchanged, and calendar keeps the picked day for the next time
                        // the dialog opens.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // getSignDate returns this text, so it becomes the sign_date of the reload
                        // that follows.
                        mSignInRecordHeadDateTv.setText(TimeUtil.dateToStr(calendar.getTime()));
                        adapter.clearData();
                        onRefresh();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Limits the selectable days to the course range passed in the arguments.
                dialog.getDatePicker().setMinDate(minDate);
                dialog.getDatePicker().setMaxDate(maxDate);
                dialog.show();
            }
        });

    }

    @Override
    protected void doConvert(ViewHolder holder, HttpSignInRecord item, int position) {
        holder.setText(R.id.tv_organization_name,item.getOrganization_name());
        // The organization header shows only on the first row of each run of rows with the same
        // organization name, which relies on the presenter adding each group's records together.
        // For example, names A, A, B show headers at positions 0 and 2.
        holder.getView(R.id.fl_title).setVisibility(position == 0 || !adapter.getListData().get(position - 1).getOrganization_name().equals(item.getOrganization_name()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_org_person_num,String.format("共%s人",item.getOrg_person_num()));
        holder.setText(R.id.tv_fullname,item.getFullname());
        holder.setText(R.id.tv_mobile,item.getStudent_phone());
        holder.setText(R.id.tv_positions,item.getStrPositions());

        // A checkin_status of "0" marks a student who has not signed in. Any other value,
        // including null, shows the signed label and the sign-in time.
        boolean unSignIn = "0".equals(item.getCheckin_status());
        holder.getView(R.id.tv_un_sign_in).setVisibility(unSignIn ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_has_sign_in).setVisibility(unSignIn ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_has_sign_in_time).setVisibility(unSignIn ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_has_sign_in_time,item.getCheckin());

    }

    @Override
    public int getSelectedTabPosition(){
        return tabLayout.getSelectedTabPosition();
    }

    @Override
    public void setStatusCount(String totalPerson, String unsigned) {
        // The first call builds the tabs with plain labels, and later calls only relabel them with
        // counts. For example, total "12" and unsigned "5" give 未签到(5), 已签到(7) and 全部(12).
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("未签到"));
            tabLayout.addTab(tabLayout.newTab().setText("已签到"));
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
        } else {
            tabLayout.getTabAt(0).setText(String.format("未签到(%s)", unsigned));
            tabLayout.getTabAt(1).setText(String.format("已签到(%s)", Pub.getInt(totalPerson) - Pub.getInt(unsigned)));
            tabLayout.getTabAt(2).setText(String.format("全部(%s)", totalPerson));
        }
    }

    @Override
    public String getSignDate() {
        return mSignInRecordHeadDateTv.getText().toString();
    }

    /**
     * Bounds of the selectable sign date in epoch milliseconds, copied from the presenter.
     */
    public long minDate ;
    public long maxDate;
    /**
     * Holds the date the picker opens on and is updated after each pick.
     */
    private Calendar calendar;
    /**
     * Needs the header views already bound and the presenter's minDate and maxDate already read
     * from the arguments.
     */
    private void initTimePick() {
        minDate = getPresenter().minDate;
        maxDate = getPresenter().maxDate;
        calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Before the course starts, this shows the first course day, hides the tabs, disables the
        // date header and sets an empty list with a notice.
        if (currentTimeMillis < minDate) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mSignInRecordHeadDateTv.setText(simpleDateFormat.format(minDate));
            tabLayout.setVisibility(View.GONE);
            mSignInRecordHeadDateTv.setEnabled(false);
            mSignInRecordHeadDateLayout.setEnabled(false);
            setList(null,false);
            setEmptyText("未在开课时间，暂无开课数据");
        } else if (currentTimeMillis < maxDate) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mSignInRecordHeadDateTv.setText(simpleDateFormat.format(System.currentTimeMillis()));
            tabLayout.setVisibility(View.VISIBLE);
            mSignInRecordHeadDateTv.setEnabled(true);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            mSignInRecordHeadDateTv.setText(simpleDateFormat.format(minDate));
            tabLayout.setVisibility(View.VISIBLE);
            mSignInRecordHeadDateTv.setEnabled(true);
            calendar.setTimeInMillis(minDate);
        }

    }

}
