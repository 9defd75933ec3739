/*
 * Displays an ImageList as a grid of cells, each a FrameLayout with a center-cropped thumbnail
 * under a non-clickable CheckBox. Tapping a cell toggles its position in a shared set of checked
 * positions, updates the box, and reports the cell, the new state and the position to the
 * listener. setSelectable can restrict taps to one position, and clearSelection empties the set
 * and lifts that restriction. Checked state is stored by position, so after setData the old
 * positions still count until clearSelection is called.
 */
package com.raltevia.weixue.adapter.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.HashSet;
import java.util.Set;

/**
 * 可勾选的图片网格：点一张图切换勾选并回调 itmeclick(格子, 是否勾选, 位置)，格子的 tag 是该 Image。
 * setSelectable(false, p) 后只有第 p 张可点，setSelectable(true, 0) 恢复全部可点。
 */
public class ImageGridAdapter extends BaseAdapter {

    public interface ImageItemClickListener {
        void itmeclick(View view, boolean isadd, int position);
    }

    private final Context context;
    private ImageList imageList;
    private final ImageItemClickListener listener;
    /**
     * Positions of checked cells. getView reads this set when binding, so recycled cells show the
     * right state.
     */
    private final Set<Integer> checked = new HashSet<Integer>();
    /**
     * Cell width in pixels. At the default MATCH_PARENT, which is negative, the cell height falls
     * back to WRAP_CONTENT.
     */
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean selectable = true;
    /**
     * Read only while selectable is false: it is the single position that still responds to taps.
     */
    private int onlyPosition;

    public ImageGridAdapter(Context context, ImageList imageList, ImageItemClickListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Neither notifies the grid nor clears the checked positions. Callers need to call
     * notifyDataSetChanged, and also clearSelection if the old positions no longer match.
     */
    public void setData(ImageList imageList) {
        this.imageList = imageList;
    }

    public void clearSelection() {
        checked.clear();
        selectable = true;
    }

    public void setSelectable(boolean selectable, int position) {
        this.selectable = selectable;
        this.onlyPosition = position;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.getsize();
    }

    @Override
    public Object getItem(int position) {
        return imageList.getImgList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox cb = new CheckBox(context);
            // The box only displays state. Turning off its clicks lets taps reach the cell's
            // listener, which does the toggling.
            cb.setClickable(false);
            cell.addView(cb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Layout params are set on every bind, so a width changed through setItemWidth also
        // reaches recycled cells. A positive width gives square cells, for example 200 by 200.
        cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
                itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT));
        Image image = (Image) getItem(position);
        cell.setTag(image);
        // Uses the full URL when the image has no thumbnail.
        ImageLoader2.display(image.getThumbnail() != null ? image.getThumbnail() : image.getUrl(),
                (ImageView) cell.getChildAt(0), R.drawable.no_book);
        final CheckBox cb = (CheckBox) cell.getChildAt(1);
        cb.setChecked(checked.contains(position));
        // A new listener is attached on each bind, so it captures the current position and this
        // cell's CheckBox.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after setSelectable(false, 3), taps on position 3 still toggle and taps
                // on every other position are ignored.
                if (!selectable && position != onlyPosition) {
                    return;
                }
                boolean isChecked = !checked.contains(position);
                if (isChecked) {
                    checked.add(position);
                } else {
                    checked.remove(position);
                }
                cb.setChecked(isChecked);
                listener.itmeclick(v, isChecked, position);
            }
        });
        return cell;
    }
}
