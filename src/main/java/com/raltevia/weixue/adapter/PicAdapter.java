/*
 * Drives an expandable list of picture items: groups come from mGroups, and group i's children
 * come from mChildren.get(i). Children exist only while setExpandable is on; otherwise
 * getChildrenCount reports zero for every group. Each child row shows the item's checked state,
 * image and name, and a tap on it reports the row's positions to the OnChildClickListener.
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
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 分组的图片项：组头为组名，子项为勾选框、图片和名字；可展开（setExpandable）时显示子项，点子项交给 OnChildClickListener
 */
public class PicAdapter extends PositionExpandableAdapter {

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition);
    }

    private final Context mContext;
    private final List<PicItem> mGroups;
    /**
     * Element i is the child list for group i; this list may be shorter than mGroups, in which
     * case the later groups have no children.
     */
    private final List<List<PicItem>> mChildren;
    private boolean mExpandable;
    private OnChildClickListener mOnChildClickListener;

    /** 直接用页面的两个列表 */
    public PicAdapter(Context context, List<PicItem> groups, List<List<PicItem>> children) {
        mContext = context;
        mGroups = groups;
        mChildren = children;
    }

    /**
     * The refresh makes the list view ask for child counts again, so turning this off hides all
     * children at once.
     */
    public void setExpandable(boolean expandable) {
        mExpandable = expandable;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with expandable on, 3 groups and 2 child lists, group 2 reports 0 children,
        // because 2 is not below mChildren.size().
        return mExpandable && groupPosition < mChildren.size() ? mChildren.get(groupPosition).size() : 0;
    }

    @Override
    public PicItem getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public PicItem getChild(int groupPosition, int childPosition) {
        return mChildren.get(groupPosition).get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view is reused only if it is a TextView.
        TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 10);
        title.setPadding(pad, pad, pad, pad);
        title.setText(getGroup(groupPosition).getName());
        return title;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // checkRow gives the row whose children 0, 1 and 2 are used below as the check box, the
        // image and the name.
        LinearLayout row = checkRow(mContext, convertView);
        PicItem item = getChild(groupPosition, childPosition);
        ((CheckBox) row.getChildAt(0)).setChecked(item.isChecked());
        ImageLoader2.displayImage(item.getPath(), (ImageView) row.getChildAt(1), R.drawable.noface_80);
        ((TextView) row.getChildAt(2)).setText(item.getName());
        // A new listener on each bind captures the current positions, so a recycled row reports
        // its new place.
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
