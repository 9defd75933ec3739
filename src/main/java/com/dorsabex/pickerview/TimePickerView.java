/*
 * Shows a bottom-anchored dialog whose wheels depend on the Type passed in. The constructor builds
 * the button bar and the NumberPicker wheels, then calls setTime so they start on the current
 * time. Any change to the year, month or day wheel runs updateDays, which fits the day range to
 * that month's length and refreshes the weekday label. The confirm button reads the wheels back
 * through getTime, passes the Date to the listener if one is set, and closes the dialog. The
 * cancel button only closes it.
 */
package com.dorsabex.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsabex.pickerview.utils.WeekTimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择：底部弹出的滚轮（年、月、日、星期、时、分，按类型显示），确定时回调选中的时间
 */
public class TimePickerView {

    /**
     * Chooses the wheels. HOURS_MINS has no date wheels and YEAR_MONTH_DAY has no time wheels. ALL
     * has both, and YEAR_MONTH_DAY_WEEK_HOURS_MIN also puts a weekday label after the day wheel.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, YEAR_MONTH_DAY_WEEK_HOURS_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Inclusive bounds of the year wheel. setTime clamps years outside them, so a date in 2150
     * shows as 2100.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final Type type;
    /**
     * Holds the last value given to setTime. getTime starts from a clone of it, so the date part
     * survives when the date wheels are absent.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Left null when the type leaves these wheels out. The code checks only year for the three
     * date wheels and only hour for the two time wheels, because they are always created together.
     */
    private NumberPicker year, month, day, hour, minute;
    /**
     * Only created for YEAR_MONTH_DAY_WEEK_HOURS_MIN; updateDays skips the label while it is null.
     */
    private TextView week;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.type = type;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContent(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs after setContentView has built the wheels, because setTime writes to whichever
        // wheels exist.
        setTime(new Date());
    }

    private View createContent(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            if (listener != null) {
                // With no listener set, confirming just closes the dialog.
                listener.onTimeSelect(getTime());
            }
            dismiss();
        });
        View space = new View(context);
        bar.addView(cancel);
        // The zero-width view with weight 1 takes all the spare width, which pushes the confirm
        // button to the right edge.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // ALL and the weekday type pass both checks, so they show date and time wheels.
        boolean hasDate = type != Type.HOURS_MINS;
        boolean hasTime = type != Type.YEAR_MONTH_DAY;
        if (hasDate) {
            year = addWheel(context, wheels, START_YEAR, END_YEAR);
            month = addWheel(context, wheels, 1, 12);
            // Starts with 31 days; updateDays narrows the range to the chosen month.
            day = addWheel(context, wheels, 1, 31);
            // One shared listener on all three wheels. A change to the day alone also runs it, so
            // the weekday label stays current.
            NumberPicker.OnValueChangeListener dateChanged = (picker, oldVal, newVal) -> updateDays();
            year.setOnValueChangedListener(dateChanged);
            month.setOnValueChangedListener(dateChanged);
            day.setOnValueChangedListener(dateChanged);
            if (type == Type.YEAR_MONTH_DAY_WEEK_HOURS_MIN) {
                week = new TextView(context);
                week.setGravity(Gravity.CENTER);
                wheels.addView(week, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        if (hasTime) {
            hour = addWheel(context, wheels, 0, 23);
            minute = addWheel(context, wheels, 0, 59);
        }
        root.addView(wheels);
        return root;
    }

    private NumberPicker addWheel(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus for the picker's inner views, so its text field cannot take focus.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 月份或年份变了，日的范围跟着变，星期跟着日期变
     */
    private void updateDays() {
        // clear drops the current time, and day 1 keeps the date valid before getActualMaximum.
        // For year 2024 and month 2 this gives 29, so the day wheel becomes 1..29.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moves an out-of-range day down to the last day before the range shrinks. For example,
        // day 31 with the month changed to 4 becomes 30.
        if (day.getValue() > max) {
            day.setValue(max);
        }
        day.setMaxValue(max);
        if (week != null) {
            // Uses the day after it has been adjusted, so the weekday matches the date shown.
            c.set(Calendar.DAY_OF_MONTH, day.getValue());
            week.setText(WeekTimeUtils.getWeek(c.get(Calendar.DAY_OF_WEEK)));
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 滚轮停在date
     */
    public void setTime(Date date) {
        // A null date falls back to now.
        calendar.setTime(date == null ? new Date() : date);
        if (year != null) {
            year.setValue(Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR))));
            month.setValue(calendar.get(Calendar.MONTH) + 1);
            // Sets the day maximum from the new month before setting the day, so a day of 31 is
            // not refused by a range left at 28 from earlier. updateDays then recomputes the range
            // for the clamped year and fills in the weekday.
            day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            updateDays();
        }
        if (hour != null) {
            hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minute.setValue(calendar.get(Calendar.MINUTE));
        }
    }

    private Date getTime() {
        // Works on a clone, so reading the wheels never changes the value kept from setTime.
        Calendar c = (Calendar) calendar.clone();
        if (year != null) {
            // updateDays keeps the day wheel within the month's length, so year, month and day
            // form a real date.
            c.set(Calendar.YEAR, year.getValue());
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, month.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, day.getValue());
        }
        if (hour != null) {
            c.set(Calendar.HOUR_OF_DAY, hour.getValue());
            c.set(Calendar.MINUTE, minute.getValue());
        } else {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
        }
        // Seconds and milliseconds are zeroed, so the result falls exactly on a minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
