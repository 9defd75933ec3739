/*
 * Feeds an expandable contact list in which groups and per-group item lists are parallel lists
 * matched by index. Rows are built in code, and a group with showTitle false renders as a
 * zero-height header, so only its items appear. search writes a name-filtered copy into mShown,
 * which every count and child lookup reads, while mChildren keeps the full set for the next
 * search. setChildren resets both lists and so drops any filter; neither setGroups nor setChildren
 * refreshes the view.
 */
package com.raltevia.weixue.adapter.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PositionExpandableAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业通讯录：分组（群组、同事、企业笔记、个人首页）下列出各项（头像或图标、名字；不在线的同事名字灰色）。
 * showTitle 为 false 的分组不显示组头。search 按名字筛选各组的项，空关键字恢复全部
 */
public class ContactsExpandableAdapter extends PositionExpandableAdapter {

    /** 一个分组 */
    public static class ContactGroup {
        private final String title;
        private final int iconRes;
        private final boolean showTitle;
        private final Object data;

        public ContactGroup(String title, int iconRes, boolean showTitle, Object data) {
            this.title = title;
            this.iconRes = iconRes;
            this.showTitle = showTitle;
            this.data = data;
        }
    }

    /** 一项：名字、头像地址或图标、是否在线，data 为它代表的对象 */
    public static class ContactItem {
        private String name;
        private String imageUrl;
        private int iconRes;
        /**
         * Items start as online; only setActive(false) greys the name.
         */
        private boolean active = true;
        private Object data;

        public void setName(String name) {
            this.name = name;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    private final Context mContext;
    private List<ContactGroup> mGroups;
    /**
     * Full item lists per group. mShown is either this same list or a filtered copy built by
     * search, and only mShown is read for display.
     */
    private List<List<ContactItem>> mChildren;
    private List<List<ContactItem>> mShown;
    private String mEntName;
    private String mEntId;

    public ContactsExpandableAdapter(Context context, List<ContactGroup> groups, List<List<ContactItem>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
        mShown = children;
    }

    public void setEntInfo(String entName, String entId) {
        mEntName = entName;
        mEntId = entId;
    }

    public void setGroups(List<ContactGroup> groups) {
        mGroups = groups;
    }

    public void setChildren(List<List<ContactItem>> children) {
        // Replaces both the full and the shown lists, so a filter from search is gone until search
        // is called again.
        mChildren = children;
        mShown = children;
    }

    /** 按名字筛选 */
    public void search(String keyword) {
        // A null or empty keyword shows the full lists again without copying them.
        if (TextUtils.isEmpty(keyword)) {
            mShown = mChildren;
        } else {
            mShown = new ArrayList<List<ContactItem>>();
            for (List<ContactItem> items : mChildren) {
                // Each group gets one result list, even an empty one, which keeps mShown aligned
                // by index with mGroups.
                List<ContactItem> found = new ArrayList<ContactItem>();
                for (ContactItem item : items) {
                    // Null items and items without names never match. Matching is case-sensitive
                    // String.contains, e.g. keyword "an" matches "Wang" but not "AN".
                    if (item != null && item.name != null && item.name.contains(keyword)) {
                        found.add(item);
                    }
                }
                mShown.add(found);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Taking the smaller size keeps getGroup and getChildrenCount inside both lists when their
        // lengths differ, e.g. 4 groups with 3 item lists show 3 groups.
        return Math.min(mGroups.size(), mShown.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mShown.get(groupPosition).size();
    }

    @Override
    public ContactGroup getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public ContactItem getChild(int groupPosition, int childPosition) {
        return mShown.get(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Any TextView convertView is reused, so each property set below must be set for both
        // header kinds.
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        ContactGroup group = getGroup(groupPosition);
        // Hidden headers get zero padding and no text or icon, so they take no space.
        int pad = group.showTitle ? DensityUtils.dip2px(mContext, 8) : 0;
        title.setPadding(pad, pad, pad, pad);
        title.setText(group.showTitle ? group.title : null);
        title.setCompoundDrawablesWithIntrinsicBounds(group.showTitle ? group.iconRes : 0, 0, 0, 0);
        if (group.showTitle) {
            // setHeight fixes both the minimum and maximum height. A titled header undoes it by
            // clearing the minimum and switching the maximum back to a line count.
            title.setMinHeight(0);
            title.setMaxLines(Integer.MAX_VALUE);
        } else {
            // Zero height collapses the header while the group stays, so its children are still
            // listed.
            title.setHeight(0);
        }
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are built once as [photo, name], and both children are reset on every bind
        // below.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            int pad = DensityUtils.dip2px(mContext, 8);
            row.setPadding(pad * 2, pad, pad, pad);
            int size = DensityUtils.dip2px(mContext, 36);
            row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(mContext);
            name.setPadding(pad, 0, 0, 0);
            row.addView(name);
        }
        ContactItem item = getChild(groupPosition, childPosition);
        ImageView photo = (ImageView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // A null item, which the unfiltered lists may hold but search skips, clears the row
        // instead of binding.
        if (item == null) {
            photo.setImageDrawable(null);
            name.setText(null);
            return row;
        }
        // A nonzero icon resource takes priority over the image URL; otherwise the URL loads with
        // a default face.
        if (item.iconRes != 0) {
            photo.setImageResource(item.iconRes);
        } else {
            ImageLoader2.displayImage(item.imageUrl, photo, R.drawable.noface_80);
        }
        name.setText(item.name);
        name.setTextColor(item.active ? Color.BLACK : Color.GRAY);
        return row;
    }
}
