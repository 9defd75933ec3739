/*
 * Lets the user pick pictures from a grouped list whose headers cannot be collapsed by tapping,
 * and mirrors the picks in a horizontal strip. Both views share the same PicItem objects:
 * mSelectedItems holds the checked items from mEditChildItems. Every change flips an item's flag,
 * updates that list, then goes through selectChanged, which reports the count and refreshes both
 * adapters. setEditData loads the groups and derives the initial selection from each item's
 * checked flag.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PicAdapter;
import com.raltevia.weixue.adapter.SelectedPicAdapter;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class WxSelecteLayout extends LinearLayout {

    private ExpandableListView mEditELV;
    private HorizontalListView mSelectedHLV;

    private SelectedPicAdapter mWxSelectHLVAdapter;

    private PicAdapter mEditAdapter;

    private List<PicItem> mEditGroupItems;
    private List<List<PicItem>> mEditChildItems;
    /**
     * Checked items in the order they were picked or found; its entries are the same objects as in
     * mEditChildItems.
     */
    private List<PicItem> mSelectedItems;
    private boolean expandable = true;
    private OnSelectChangedListener mSelectChangedListener;

    private Context mContext;
    private View contentView;

    public WxSelecteLayout(Context context) {
        super(context);

        mContext = context;
        init();
    }

    public WxSelecteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public WxSelecteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.wx_selecte_layout, this);
        mEditELV = (ExpandableListView) contentView.findViewById(R.id.edit_lv);
        mSelectedHLV = (HorizontalListView) contentView.findViewById(R.id.selected_hlv);

        initListener();
        initData();
    }

    private void initData() {

        mSelectedItems = new ArrayList<PicItem>();
        mWxSelectHLVAdapter = new SelectedPicAdapter(mContext, mSelectedItems);
        // Strip thumbnails are fixed at 40dp square, converted to pixels for the device's density.
        mWxSelectHLVAdapter.setItemSize(DensityUtils.dp2px(mContext, 40.0F), DensityUtils.dp2px(mContext, 40.0F));
        mSelectedHLV.setAdapter(mWxSelectHLVAdapter);

        mEditGroupItems = new ArrayList<PicItem>();
        mEditChildItems = new ArrayList<List<PicItem>>();
        mEditAdapter = new PicAdapter(mContext, mEditGroupItems, mEditChildItems);
        mEditAdapter.setExpandable(true);
        mEditELV.setAdapter(mEditAdapter);
        mEditAdapter.setOnChildClickListener(new PicAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // reverse() flips the checked flag and list membership is toggled to match, so
                // flag and list stay in step only if they agreed before the click.
                PicItem pi = mEditChildItems.get(groupPosition).get(childPosition);
                pi.reverse();
                if (mSelectedItems.contains(pi)) {
                    mSelectedItems.remove(pi);
                } else {
                    mSelectedItems.add(pi);
                }
                selectChanged();
            }
        });
    }

    private void initListener() {
        mSelectedHLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The strip position is the index into mSelectedItems; getPosition is read as
                // {group, child} in mEditChildItems and that cell's item is flipped back, so each
                // PicItem's stored position must match the lists passed to setEditData.
                PicItem item = mSelectedItems.remove(position);
                int[] location = item.getPosition();
                PicItem removeItem = mEditChildItems.get(location[0]).get(location[1]);
                removeItem.reverse();
                selectChanged();
            }
        });

        mEditELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks keeps groups from collapsing when their headers are
                // tapped.
                return true;
            }
        });
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mSelectChangedListener = listener;
    }

    public void setEditData(List<PicItem> editGroup, List<List<PicItem>> editChild) {
        // Null or empty input leaves the current groups or children untouched; only a non-empty
        // child list rebuilds the selection, from each item's isChecked.
        if (!ListUtils.isEmpty(editGroup)) {
            mEditGroupItems.clear();
            mEditGroupItems.addAll(editGroup);
        }
        if (!ListUtils.isEmpty(editChild)) {
            mEditChildItems.clear();
            mEditChildItems.addAll(editChild);
            mSelectedItems.clear();
            for (List<PicItem> item : mEditChildItems) {
                for (PicItem pi : item) {
                    if (pi.isChecked()) {
                        mSelectedItems.add(pi);
                    }
                }
            }
        }
        selectChanged();
        // expandable is read here, so setExpandable must be called before setEditData to take
        // effect.
        if (expandable) {
            expandeGroup();
        }
    }

    private void selectChanged() {
        if (mSelectChangedListener != null) {
            mSelectChangedListener.onSelectChanged(mSelectedItems.size());
        }
        // Both adapters are refreshed because a toggle changes a thumbnail in the strip and a
        // check mark in the list.
        mWxSelectHLVAdapter.notifyDataSetChanged();
        mEditAdapter.notifyDataSetChanged();
    }

    public boolean isSelectValid() {
        return mSelectedItems.size() > 0;
    }

    // 设置是否全展开 ，默认全展开
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    private void expandeGroup() {
        for (int i = 0; i < mEditAdapter.getGroupCount(); i++) {
            mEditELV.expandGroup(i);
        }
    }

    /**
     * Returns the live list, so callers see the current checked flags and any change they make
     * affects this view.
     */
    public List<List<PicItem>> getEditChildItems() {
        return mEditChildItems;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(int nums);
    }

}
