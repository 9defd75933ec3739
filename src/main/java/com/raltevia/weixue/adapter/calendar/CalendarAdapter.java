package com.raltevia.weixue.adapter.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.definedview.calendar.Calendar;
import com.raltevia.weixue.definedview.calendar.CalendarBaseAdapter;
import com.raltevia.weixue.definedview.calendar.CalendarDay;
import com.raltevia.weixue.definedview.calendar.CalendarDelegate;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 月历：表头“‹ 年月 ›”（点两侧换月）、七个周几和每天一格（公历日、农历或节气；
 * 非本月为灰色，选中的一天高亮，有计划的一天带“•”）。
 * 数据是 CalendarControllar 原地更新的同一个 Calendar，表头和周几在 convertView 上原地刷新。
 */
public class CalendarAdapter extends CalendarBaseAdapter {
    private static final int CHECKED_COLOR = 0xFF2F9BE8;

    private final Context mContext;
    private final Calendar mCalendar;
    private CalendarDelegate mDelegate;

    public CalendarAdapter(Context context, Calendar calendar) {
        mContext = context;
        mCalendar = calendar;
    }

    public void setDelegate(CalendarDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View getHeaderView(View convertView, ViewGroup rootView) {
        LinearLayout header = (LinearLayout) convertView;
        if (header == null) {
            header = new LinearLayout(mContext);
            header.setGravity(Gravity.CENTER);
            TextView pre = headerText("‹");
            TextView next = headerText("›");
            pre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.showPreMonthCalendar();
                    }
                }
            });
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.showNextMonthCalendar();
                    }
                }
            });
            header.addView(pre);
            header.addView(headerText(null));
            header.addView(next);
        }
        ((TextView) header.getChildAt(1)).setText(mCalendar.getYear() + "年" + (mCalendar.getMonth() + 1) + "月");
        return header;
    }

    private TextView headerText(String text) {
        TextView view = new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        return view;
    }

    @Override
    public View getWeekView(int index, View convertView, ViewGroup rootView) {
        TextView week = (TextView) convertView;
        if (week == null) {
            week = new TextView(mContext);
            week.setGravity(Gravity.CENTER);
            week.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        week.setText(mCalendar.getWeeks().get(index).getName());
        return week;
    }

    @Override
    public int getCount() {
        return mCalendar.getDays() == null ? 0 : mCalendar.getDays().size();
    }

    @Override
    public CalendarDay getItem(int position) {
        return mCalendar.getDays().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(mContext);
            cell.setGravity(Gravity.CENTER);
            int pad = DensityUtils.dip2px(mContext, 4);
            cell.setPadding(0, pad, 0, pad);
        }
        CalendarDay day = getItem(position);
        String lunar = day.getLunar() == null ? null : day.getLunar().getShowContent();
        cell.setText(day.getDay() + (lunar == null ? "" : "\n" + lunar) + (day.isHasTask() ? "\n•" : "\n "));
        boolean inMonth = day.getMonth() == mCalendar.getMonth();
        cell.setTextColor(day.isChecked() ? Color.WHITE : inMonth ? Color.BLACK : Color.LTGRAY);
        cell.setBackgroundColor(day.isChecked() ? CHECKED_COLOR : Color.TRANSPARENT);
        return cell;
    }
}
