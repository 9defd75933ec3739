/*
 * Shows photo maps as square cells, each with a centre-cropped thumbnail and a check mark.
 * createCell and bindCell are package-level so FolderAdapter's recent grid builds identical cells.
 * The cell layout and the ids R.id.photo and R.id.albums_grid_check form the contract between the
 * two. Thumbnails load through a BitmapUtil2 supplied by the caller, which release stops and
 * clears.
 */
package com.raltevia.weixue.albums;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.BitmapUtil2;

import java.util.List;
import java.util.Map;

/**
 * 相册里照片的格子：方形缩略图，选中的（"isCheck" 为 true）右上角有勾（R.id.albums_grid_check）
 */
public class PhotoGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> photos;
    private final int columnWidth;
    /**
     * Supplied by the caller; release stops and clears this same object, which affects anything
     * else that uses it.
     */
    private final BitmapUtil2 imageCache;

    public PhotoGridAdapter(Context context, List<Map<String, Object>> photos, int columnWidth, BitmapUtil2 imageCache) {
        this.context = context;
        this.photos = photos;
        this.columnWidth = columnWidth;
        this.imageCache = imageCache;
    }

    /** 页面关闭：停止加载，清掉缓存 */
    public void release() {
        imageCache.setRunning(false);
        imageCache.release();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell must come from createCell, because bindCell finds its children by id.
        View cell = convertView != null ? convertView : createCell(context, columnWidth);
        bindCell(cell, getItem(position), imageCache);
        return cell;
    }

    /** 方形格子：缩略图（R.id.photo）和右上角的勾（R.id.albums_grid_check） */
    static View createCell(Context context, int size) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView photo = new ImageView(context);
        photo.setId(R.id.photo);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(photo, new FrameLayout.LayoutParams(size, size));
        ImageView check = new ImageView(context);
        check.setId(R.id.albums_grid_check);
        check.setImageResource(R.drawable.checkbox_checked);
        cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return cell;
    }

    static void bindCell(View cell, Map<String, Object> photo, BitmapUtil2 cache) {
        ImageView image = cell.findViewById(R.id.photo);
        // The placeholder is set before loading so a recycled cell never shows the previous photo
        // while the new one arrives.
        image.setImageResource(R.drawable.normal_pic);
        // String.valueOf turns a missing path into the text "null" instead of throwing.
        cache.display(image, String.valueOf(photo.get("path")));
        // Anything other than Boolean.TRUE, including null or an absent key, hides the check mark.
        cell.findViewById(R.id.albums_grid_check).setVisibility(
                Boolean.TRUE.equals(photo.get("isCheck")) ? View.VISIBLE : View.GONE);
    }
}
