/*
 * Adapter base whose extra methods supply a calendar's header view and its seven week-label views.
 */
package com.raltevia.weixue.definedview.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CalendarBaseAdapter extends BaseAdapter {
    public abstract View getHeaderView(View convertView, ViewGroup rootView);
    public abstract View getWeekView(int index,View convertView, ViewGroup rootView);
}
