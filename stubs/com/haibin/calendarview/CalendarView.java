// Stand-in for CalendarView's CalendarView: a month grid that marks scheme days and reports the day tapped (swipe sideways to change month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Map;

public class CalendarView extends View {
    /**
     * This stub never calls onCalendarOutOfRange because it keeps no date range, unlike the
     * library, which calls it when a date outside its set range is chosen.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Weeks always start on Sunday in this stub, whereas the library lets the first day of the
     * week be set.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mCurrent;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();
    private Map<String, Calendar> mPointSchemes = Collections.emptyMap();
    private OnCalendarSelectListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRowHeight;
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrent = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mCurrent;
        float density = context.getResources().getDisplayMetrics().density;
        // Row height, text size and every colour are fixed in this stub, unlike the library, which
        // takes them from XML attributes.
        mRowHeight = 44 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * density);
    }

    public int getCurYear() {
        return mCurrent.getYear();
    }

    public int getCurMonth() {
        return mCurrent.getMonth();
    }

    public int getCurDay() {
        return mCurrent.getDay();
    }

    public String getCurWeekString() {
        return mCurrent.getWeekString();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /**
     * The smoothScroll flag is ignored here, unlike the library, which animates its month pager
     * back to today when the flag is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(mCurrent.getYear(), mCurrent.getMonth(), mCurrent.getDay(), false);
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : schemes;
        invalidate();
    }

    public void setPointSchemeDate(Map<String, Calendar> schemes) {
        mPointSchemes = schemes == null ? Collections.<String, Calendar>emptyMap() : schemes;
        invalidate();
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar c = Calendar.of(year, month, day);
        Calendar mark = mSchemes.get(c.toString());
        if (mark != null) {
            c.setScheme(mark.getScheme());
            c.setSchemeColor(mark.getSchemeColor());
        }
        Calendar point = mPointSchemes.get(c.toString());
        if (point != null) {
            c.setPointScheme(point.getPointScheme());
            c.setPointSchemeColor(point.getPointSchemeColor());
        }
        mSelected = c;
        invalidate();
        if (mListener != null) mListener.onCalendarSelect(c, isClick);
    }

    private int firstWeekday() {
        return Calendar.of(mSelected.getYear(), mSelected.getMonth(), 1).getWeek();
    }

    private int daysInMonth() {
        return new GregorianCalendar(mSelected.getYear(), mSelected.getMonth() - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (mRowHeight * 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEK_NAMES[i], cell * i + cell / 2, mRowHeight / 2 - textOffset, mTextPaint);
        int first = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = first + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = mRowHeight * (1 + index / 7) + mRowHeight / 2;
            String key = Calendar.of(mSelected.getYear(), mSelected.getMonth(), day).toString();
            Calendar mark = mSchemes.get(key);
            Calendar point = mPointSchemes.get(key);
            boolean selected = day == mSelected.getDay();
            if (selected || mark != null) {
                mMarkPaint.setColor(selected ? 0xFF56D398 : (mark.getSchemeColor() == -1 ? 0xFFE0F7EC : mark.getSchemeColor()));
                canvas.drawCircle(cx, cy, Math.min(cell, mRowHeight) / 2 - 4, mMarkPaint);
            }
            if (point != null) {
                mMarkPaint.setColor(point.getPointSchemeColor());
                canvas.drawCircle(cx, cy + mRowHeight / 3, 4, mMarkPaint);
            }
            boolean today = mSelected.getYear() == mCurrent.getYear() && mSelected.getMonth() == mCurrent.getMonth() && day == mCurrent.getDay();
            mTextPaint.setColor(selected ? 0xFFFFFFFF : today ? 0xFF56D398 : 0xFF333333);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - mDownX;
        if (Math.abs(dx) > getWidth() / 4f) {
            int month = mSelected.getMonth() + (dx < 0 ? 1 : -1);
            int year = mSelected.getYear();
            if (month < 1) {
                month = 12;
                year--;
            } else if (month > 12) {
                month = 1;
                year++;
            }
            select(year, month, 1, false);
            return true;
        }
        int row = (int) (mDownY / mRowHeight) - 1;
        int col = (int) (mDownX / (getWidth() / 7f));
        int day = row * 7 + col - firstWeekday() + 1;
        if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= daysInMonth()) {
            performClick();
            select(mSelected.getYear(), mSelected.getMonth(), day, true);
        }
        return true;
    }
}
