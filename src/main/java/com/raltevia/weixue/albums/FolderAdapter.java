/*
 * Builds the album page as one list with three kinds of row. Position 0 is a nested four-column
 * grid whose first cell is a camera button and whose other cells are the photos of the first
 * folder. Position 1 is a fixed heading, and each later position shows one folder's cover, name
 * and photo count. Row 0 hands back its existing grid when recycled, so refresh has to notify the
 * inner recentAdapter as well as this adapter. Taps on grid cells go to the caller's listener, and
 * only folder rows are enabled in the outer list.
 */
package com.raltevia.weixue.albums;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Map;

/**
 * 相册页：第 0 行为最近照片的格子（第一格拍照，其后为第一个相册的照片，点击交给 photoClickListener），
 * 第 1 行为“相册”标题，从第 2 行起每行一个相册（封面、名字和张数）
 */
public class FolderAdapter extends BaseAdapter {

    /**
     * Column count of the recent-photo grid; it also divides the width to get the cell size.
     */
    static final int COLUMNS = 4;
    /**
     * View type ids; there are three of them, which must match getViewTypeCount.
     */
    static final int TYPE_RECENT = 0;
    static final int TYPE_TITLE = 1;
    static final int TYPE_FOLDER = 2;

    private final Context context;
    private final List<AlbumFolder> folders;
    private final AdapterView.OnItemClickListener photoClickListener;
    /**
     * Thumbnail loader shared by every recent-photo cell and handed to PhotoGridAdapter.bindCell.
     */
    private final BitmapUtil2 imageCache = new BitmapUtil2();
    /**
     * Cell 0 is the camera button and cell n (n ≥ 1) is photo n-1 of folders.get(0). With an empty
     * folder list, only the camera cell remains.
     */
    private final BaseAdapter recentAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return 1 + (folders.isEmpty() ? 0 : folders.get(0).photos.size());
        }

        @Override
        public Object getItem(int position) {
            // The camera cell has no data item, so later positions shift down by one; for example,
            // position 3 is photo index 2.
            return position == 0 ? null : folders.get(0).photos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the wider of the grid width and the screen width, because the grid can report 0
            // before layout. For example, a 1080-pixel screen gives 270-pixel cells.
            int size = Math.max(parent.getWidth(), context.getResources().getDisplayMetrics().widthPixels) / COLUMNS;
            // The camera cell is built fresh each time and never reuses convertView.
            if (position == 0) {
                ImageView camera = new ImageView(context);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                camera.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                camera.setImageResource(R.drawable.btn_camera);
                return camera;
            }
            // A recycled camera ImageView lacks the photo and check children that bindCell looks
            // up, so a new cell is made in its place.
            View cell = convertView instanceof ImageView || convertView == null
                    ? PhotoGridAdapter.createCell(context, size) : convertView;
            @SuppressWarnings("unchecked")
            Map<String, Object> photo = (Map<String, Object>) getItem(position);
            PhotoGridAdapter.bindCell(cell, photo, imageCache);
            return cell;
        }
    };

    public FolderAdapter(Context context, List<AlbumFolder> folders, AdapterView.OnItemClickListener photoClickListener) {
        this.context = context;
        this.folders = folders;
        this.photoClickListener = photoClickListener;
    }

    /** 选中状态变了：重画最近照片的格子 */
    public void refresh() {
        // The inner grid is notified first. Row 0 returns the same grid view unchanged, so
        // notifying only the outer adapter would leave stale check marks.
        recentAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 2 + folders.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions 0 and 1 carry no data item; folders start at position 2.
        return position < 2 ? null : folders.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_RECENT : position == 1 ? TYPE_TITLE : TYPE_FOLDER;
    }

    @Override
    public boolean isEnabled(int position) {
        // The photo grid handles its own taps and the heading takes none, so only folder rows are
        // clickable.
        return position >= 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_RECENT: {
                // Row 0 keeps its existing grid; its content changes only through recentAdapter.
                if (convertView != null) {
                    return convertView;
                }
                GridView grid = new MyGridView(context);
                grid.setNumColumns(COLUMNS);
                grid.setAdapter(recentAdapter);
                grid.setOnItemClickListener(photoClickListener);
                return grid;
            }
            case TYPE_TITLE: {
                TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                int pad = DensityUtils.dip2px(context, 10);
                title.setPadding(pad, pad, pad, pad);
                title.setText("相册");
                return title;
            }
            default: {
                View row = convertView != null ? convertView : Rows.photoRow(context);
                BookReaderAdapter.ProfileItemViewHolder holder = new BookReaderAdapter.ProfileItemViewHolder(row);
                AlbumFolder folder = folders.get(position - 2);
                // Setting the placeholder explicitly also clears a cover left behind on a recycled
                // row.
                if (folder.thumbnail != null) {
                    holder.photoView.setImageBitmap(folder.thumbnail);
                } else {
                    holder.photoView.setImageResource(R.drawable.normal_pic);
                }
                holder.titleView.setText(folder.name);
                holder.subtitleView.setText(folder.count + "张");
                return row;
            }
        }
    }
}
