/*
 * Feeds a grid of member avatars and names. In editable mode it adds a trailing "＋" cell and a "－"
 * cell. Tapping "＋" posts prefix.add. Tapping "－" switches on deleteMode, which drops both extra
 * cells, and then posts prefix.remove. In delete mode, tapping an avatar toggles its check;
 * otherwise it posts prefix.clickItem with user_id. The optional GridView reference only serves
 * the layout setters.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.PicItem;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 成员头像格子：各项头像和名字。可编辑（setEditable）时末尾有“＋”（发 .SchoolMateRingManageAdapter.add）
 * 和“－”（进入删除模式 deleteMode，发 .remove）；删除模式下点头像切换勾选，否则发 .clickItem（带 user_id）。
 * 事件经 observable（即 eventHelper）发出。最多显示 maxCount 个头像（0 为不限）
 */
public class PicGridAdapter extends BaseAdapter {

    public final EventObservable observable = new EventObservable();
    /**
     * The same EventObservable is exposed under two names.
     */
    public final EventObservable eventHelper = observable;
    public final List<PicItem> items;
    /**
     * The "－" cell sets this to true. Nothing in this class sets it back; the caller must clear it
     * and then call notifyDataSetChanged.
     */
    public boolean deleteMode;

    /** 事件名的前缀 */
    protected String mEventPrefix = ".SchoolMateRingManageAdapter";
    private final Context mContext;
    /**
     * This may be null, in which case the column, spacing and padding setters do nothing.
     */
    private final GridView mGrid;
    private boolean mEditable;
    private boolean mShowAdd = true;
    private boolean mShowDelete = true;
    private int mMaxCount;
    private int mImageSize;

    /** 直接用页面的列表 items */
    public PicGridAdapter(Context context, List<PicItem> items) {
        this(context, items, null);
    }

    public PicGridAdapter(Context context, List<PicItem> items, GridView grid) {
        mContext = context;
        this.items = items;
        mGrid = grid;
        mImageSize = DensityUtils.dip2px(context, 48);
    }

    public void setColumnNum(int columns) {
        if (mGrid != null) {
            mGrid.setNumColumns(columns);
        }
    }

    /** 格子的横、竖间距（像素） */
    public void setSpacing(int horizontal, int vertical) {
        if (mGrid != null) {
            mGrid.setHorizontalSpacing(horizontal);
            mGrid.setVerticalSpacing(vertical);
        }
    }

    /** 格子区的左右、上下留白（像素） */
    public void setPadding(int horizontal, int vertical) {
        if (mGrid != null) {
            mGrid.setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        notifyDataSetChanged();
    }

    public void setShowAdd(boolean showAdd) {
        mShowAdd = showAdd;
        notifyDataSetChanged();
    }

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        notifyDataSetChanged();
    }

    /** 头像边长（dp） */
    public void setImageSize(int width, int height) {
        // The larger of the two dp values becomes the side of a square avatar. For example, (40,
        // 60) uses 60dp.
        mImageSize = DensityUtils.dip2px(mContext, Math.max(width, height));
        notifyDataSetChanged();
    }

    private int shownItems() {
        // Example: maxCount 5 with 8 items shows 5 avatars; a maxCount of 0 shows all 8.
        return mMaxCount > 0 ? Math.min(mMaxCount, items.size()) : items.size();
    }

    private boolean hasAdd() {
        return mEditable && mShowAdd && !deleteMode;
    }

    private boolean hasDelete() {
        // The "－" cell also needs at least one item, since there would be nothing to delete.
        return mEditable && mShowDelete && !deleteMode && !items.isEmpty();
    }

    @Override
    public int getCount() {
        // Example: 3 items, editable, not in delete mode: 5 cells, with avatars at 0–2, "＋" at 3
        // and "－" at 4.
        return shownItems() + (hasAdd() ? 1 : 0) + (hasDelete() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The extra cells have no item and return null.
        return position < shownItems() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(new ImageView(mContext));
            TextView name = new TextView(mContext);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            cell.addView(name);
        }
        ImageView image = (ImageView) cell.getChildAt(0);
        // The size is reapplied on every bind so a setImageSize change reaches recycled cells.
        image.setLayoutParams(new LinearLayout.LayoutParams(mImageSize, mImageSize));
        TextView name = (TextView) cell.getChildAt(1);
        if (position >= shownItems()) {
            // The first extra cell is "＋" only when hasAdd is true. With showAdd off, the cell at
            // shownItems() is "－".
            final boolean add = hasAdd() && position == shownItems();
            image.setImageDrawable(null);
            image.setBackgroundColor(Color.LTGRAY);
            name.setText(add ? "＋" : "－");
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (add) {
                        observable.post(EventKeys.create(mEventPrefix + ".add"));
                    } else {
                        // The redraw runs before the event is posted, so the grid already shows
                        // delete mode without the extra cells when listeners receive
                        // prefix.remove.
                        deleteMode = true;
                        notifyDataSetChanged();
                        observable.post(EventKeys.create(mEventPrefix + ".remove"));
                    }
                }
            });
            return cell;
        }
        final PicItem item = items.get(position);
        image.setBackgroundColor(Color.TRANSPARENT);
        ImageLoader2.displayImage(item.getPath(), image, R.drawable.noface_80);
        // In delete mode, unchecked avatars are faded to half opacity, and checked ones keep full
        // opacity and get a tick before the name.
        image.setAlpha(deleteMode && !item.isChecked() ? 0.5f : 1f);
        name.setText(deleteMode && item.isChecked() ? "✓ " + item.getName() : item.getName());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteMode) {
                    // After reverse, the redraw updates the fade and the tick to match the item's
                    // new check state.
                    item.reverse();
                    notifyDataSetChanged();
                } else {
                    observable.post(EventKeys.create(mEventPrefix + ".clickItem").put("user_id", item.getId()));
                }
            }
        });
        return cell;
    }
}
