/*
 * Lists notice texts, using a parallel list of read flags to pick the style. Unread rows get a dot
 * prefix, black fake-bold text and the same padding as other rows; read rows are grey.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 系统通知：每行一条内容；read 的同一位置为 0 时是未读（粗体、前面带圆点），为 1 时已读
 */
public class EntNoticeAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mContents;
    private final List<Integer> mRead;

    /** 直接用页面的两个列表 */
    public EntNoticeAdapter(Context context, List<String> contents, List<Integer> read) {
        mContext = context;
        mContents = contents;
        mRead = read;
    }

    @Override
    public int getCount() {
        return mContents.size();
    }

    @Override
    public String getItem(int position) {
        return mContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 12);
        row.setPadding(pad, pad, pad, pad);
        // Positions past the end of the read list count as read. For example, with read = [0, 1]
        // and three notices, only row 0 is unread.
        boolean unread = position < mRead.size() && mRead.get(position) == 0;
        row.setText(unread ? "● " + getItem(position) : getItem(position));
        row.setTextColor(unread ? Color.BLACK : Color.GRAY);
        // Colour and boldness are set on every bind so a recycled row never keeps the previous
        // row's style.
        row.getPaint().setFakeBoldText(unread);
        return row;
    }
}
