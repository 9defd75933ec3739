/*
 * Backs an expandable contact picker whose groups come from mGroups and whose children come from
 * mChildren, where entry i of mChildren is itself the list for group i. getChildType sorts each
 * child by its class, and getChildView takes the logo or photo, the name and the checked state
 * from a Club, Ent or Message to match, hiding the check box for Ent rows. A tap on a child row
 * reports its group and child positions to the OnChildClickListener. A group header shows its
 * select label only when setShowToClub is on and the group's first child is a Club. The two lists
 * are used as given, so mChildren needs an entry for every group position.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.adapter.model.ContactGroupData;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Ent;
import com.raltevia.weixue.entity.Message;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 选择联系人：分组为企业号、学友圈、联系人，children 的第 i 项是第 i 组的列表（Ent、Club 或 Message）。
 * 子项类型 0 为联系人、1 为学友圈、2 为企业号；联系人和学友圈行有勾选框。点子项交给 OnChildClickListener；
 * setShowToClub 时学友圈组头有“选择学友圈”，点它交给 setOnClickSelectClubListener 的监听
 */
public class ContactExpandableAdapter extends PositionExpandableAdapter {

    /**
     * Receives the positions of the tapped child row; the receiver looks the item up again through
     * getChild.
     */
    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    private final Context mContext;
    private final List<ContactGroupData.GroupItem2> mGroups;
    /**
     * Each element must be a List, because getChildList casts it; element i holds group i's
     * children.
     */
    private final List<Object> mChildren;
    private OnChildClickListener mOnChildClickListener;
    private View.OnClickListener mSelectClubListener;
    /**
     * Together with a Club as the group's first child, this decides whether the header's select
     * label is visible.
     */
    private boolean mShowToClub;

    /** 直接用页面的两个列表 */
    public ContactExpandableAdapter(Context context, List<ContactGroupData.GroupItem2> groups, List<Object> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /**
     * Refreshes the list so visible headers get the new listener.
     */
    public void setOnClickSelectClubListener(View.OnClickListener listener) {
        mSelectClubListener = listener;
        notifyDataSetChanged();
    }

    public void setShowToClub(boolean showToClub) {
        mShowToClub = showToClub;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildList(groupPosition).size();
    }

    private List<?> getChildList(int groupPosition) {
        // An element at groupPosition that is not a List throws ClassCastException here.
        return (List<?>) mChildren.get(groupPosition);
    }

    @Override
    public ContactGroupData.GroupItem2 getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildList(groupPosition).get(childPosition);
    }

    @Override
    public int getChildTypeCount() {
        // Must match the number of distinct values that getChildType returns (0, 1, 2) so the list
        // view can keep a separate recycling pool for each type.
        return 3;
    }

    /** 0 联系人，1 学友圈，2 企业号 */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        Object child = getChild(groupPosition, childPosition);
        // Anything that is neither a Club nor an Ent, a Message included, counts as type 0;
        // getChildView then casts it to Message.
        return child instanceof Club ? 1 : child instanceof Ent ? 2 : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header is assumed to be the LinearLayout built below, with the icon, title
        // and select label at child indexes 0, 1 and 2.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new ImageView(mContext));
            // Zero width with weight 1 lets the title take the remaining space, which pushes the
            // select label to the right end.
            row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView select = new TextView(mContext);
            select.setText("选择学友圈");
            row.addView(select);
        }
        ContactGroupData.GroupItem2 group = getGroup(groupPosition);
        ((ImageView) row.getChildAt(0)).setImageResource(group.icon);
        ((TextView) row.getChildAt(1)).setText(group.title);
        // Only child 0 is checked, so a group counts as the club group when it is non-empty and
        // its first child is a Club; an empty group never shows the label.
        boolean clubGroup = getChildrenCount(groupPosition) > 0 && getChildType(groupPosition, 0) == 1;
        View select = row.getChildAt(2);
        select.setVisibility(mShowToClub && clubGroup ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, hidden label included, so a new listener from
        // setOnClickSelectClubListener reaches every header once it is redrawn.
        select.setOnClickListener(mSelectClubListener);
        return row;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // checkRow yields the row whose children 0, 1 and 2 are used below as the check box, the
        // image and the name.
        LinearLayout row = checkRow(mContext, convertView);
        Object child = getChild(groupPosition, childPosition);
        String photo;
        String name;
        boolean checked;
        if (child instanceof Club) {
            photo = ((Club) child).getLogo();
            name = ((Club) child).getName();
            checked = ((Club) child).isChecked();
        } else if (child instanceof Ent) {
            photo = ((Ent) child).getLogo();
            name = ((Ent) child).getName();
            // Ent rows carry no selection state, and their box is hidden below.
            checked = false;
        } else {
            photo = ((Message) child).getUser_photo();
            name = ((Message) child).getUser_name();
            checked = ((Message) child).isChecked();
        }
        CheckBox box = (CheckBox) row.getChildAt(0);
        box.setVisibility(child instanceof Ent ? View.GONE : View.VISIBLE);
        // The check state is applied on every bind, so a recycled row never keeps the tick of the
        // contact it showed before.
        box.setChecked(checked);
        ImageLoader2.displayImage(photo, (ImageView) row.getChildAt(1), R.drawable.noface_80);
        ((TextView) row.getChildAt(2)).setText(name);
        // A new listener is made on each bind and captures this row's current positions, so a
        // recycled row reports where it is now; the box itself is not wired and only mirrors the
        // model.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        return row;
    }
}
