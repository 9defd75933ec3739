/*
 * Lists users as checkbox rows for picking members. Checked state is read from a
 * SparseBooleanArray handed in by the page and keyed by position. User toggles are only reported
 * to the listener, which must update that array for the state to survive row recycling.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 建圈时选学友：每行勾选框和姓名，勾选状态按位置存在 checked 里；改变时交给 SchoolMateAdapterCheckListener
 */
public class SchoolMateAdapter extends BaseAdapter {

    public interface SchoolMateAdapterCheckListener {
        void onChenged(int position, boolean check);
    }

    private final Context mContext;
    private final List<User> mUsers;
    /**
     * Shared with the caller and only read here; a position with no entry shows as unchecked.
     */
    private final SparseBooleanArray mChecked;
    private SchoolMateAdapterCheckListener mListener;

    public SchoolMateAdapter(Context context, List<User> users, SparseBooleanArray checked) {
        mContext = context;
        mUsers = users;
        mChecked = checked;
    }

    public void setCheckListener(SchoolMateAdapterCheckListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public User getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        // Clearing the listener before setChecked stops the rebind of a recycled box from
        // reporting a change for its new position.
        row.setOnCheckedChangeListener(null);
        row.setText(getItem(position).getName());
        row.setChecked(mChecked.get(position));
        row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null) {
                    // The position captured at bind time is reported, so the event always names
                    // the row that was bound last.
                    mListener.onChenged(position, isChecked);
                }
            }
        });
        return row;
    }
}
