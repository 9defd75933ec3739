/*
 * Manages the picture grid on the compose page. The adapter owns one `UploadImageView` per added
 * picture and returns those same views from `getView`, so picture cells are never recycled. A
 * trailing "add" cell appears only when both `showAddItem` and `editable` are true. Pictures are
 * found by local path: `find` locates a cell for `setPicture` and `addImages`, and `removePicture`
 * and each cell's delete button stop the upload and free the bitmap before dropping the cell.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.UploadPicture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发表页的图片格：已加的图片（UploadImageView，各自上传），最后一格是“添加”按钮（ImageView）。
 * 每格为正方形，边长为格子宽度的 1/COLUMNS。
 */
public class SharePictureAdapter extends BaseAdapter {

    /** 一张图被删掉时通知页面，参数为本地路径 */
    public interface PictureRemoveListener {
        void removeView(String path);
    }

    /**
     * Fixed number of grid columns, which also sets the cell side in the constructor.
     */
    static final int COLUMNS = 4;

    private final Context context;
    private final int itemWidth;
    private final PictureRemoveListener removeListener;
    /**
     * The live cells in display order; indices here are the grid positions of the picture cells.
     */
    private final List<UploadImageView> pictures = new ArrayList<>();
    private boolean showAddItem;
    private boolean editable = true;

    public SharePictureAdapter(Context context, int gridWidth, PictureRemoveListener removeListener) {
        this(context, gridWidth, removeListener, true);
    }

    /** showAddItem：是否显示“添加”格 */
    public SharePictureAdapter(Context context, int gridWidth, PictureRemoveListener removeListener,
                               boolean showAddItem) {
        this.context = context;
        // A 720-pixel-wide grid gives 180-pixel cells; `max` keeps the side at least 1 when the
        // grid is narrower than `COLUMNS`.
        this.itemWidth = Math.max(gridWidth / COLUMNS, 1);
        this.removeListener = removeListener;
        this.showAddItem = showAddItem;
    }

    // ---------- 加图 ----------

    /** 先加一格，图随后由 setPicture 给出 */
    public UploadImageView addPicture(String path) {
        // No duplicate check and no redraw here; the new cell appears when the grid next
        // refreshes.
        UploadImageView view = newView(path);
        pictures.add(view);
        return view;
    }

    public UploadImageView addPicture(String path, Bitmap thumbnail, String remotePath) {
        return addPicture(path, thumbnail, remotePath, null);
    }

    /** 加一张图；picture 为相册选来的图（带评论、页码等），可为 null */
    public UploadImageView addPicture(String path, Bitmap thumbnail, String remotePath, UploadPicture picture) {
        // Adds the cell first, then fills it through `bind`, so the cell is already in `pictures`
        // when its data is set.
        UploadImageView view = addPicture(path);
        bind(view, path, thumbnail, remotePath, picture);
        return view;
    }

    public UploadImageView addImage(String path, Bitmap thumbnail, String remotePath) {
        return addPicture(path, thumbnail, remotePath, null);
    }

    public UploadImageView addImage(String path, Bitmap thumbnail, String remotePath, UploadPicture picture) {
        return addPicture(path, thumbnail, remotePath, picture);
    }

    /** 按路径加多张（已在格里的略过） */
    public void addImages(List<String> paths) {
        for (String path : paths) {
            // Skips paths that already have a cell, and compares against cells added earlier in
            // this same loop too, so duplicates in `paths` are added once.
            if (find(path) == null) {
                addPicture(path, null, null, null);
            }
        }
    }

    /** 加一个要上传的文件（fileSize 为显示用的大小） */
    public UploadImageView addUploadImage(String path, String fileSize, String remotePath, UploadPicture picture) {
        UploadImageView view = addPicture(path, null, remotePath, picture);
        // Set after `bind`, so the size is not replaced when the upload data is attached.
        view.setSize(fileSize);
        return view;
    }

    /** 给已加的那一格（按本地路径）设图 */
    public void setPicture(String path, Bitmap thumbnail, String remotePath) {
        // Only the first cell with this path is updated; an unknown or null path does nothing.
        UploadImageView view = find(path);
        if (view != null) {
            // Passing null drops any comment and page an earlier `UploadPicture` carried, since
            // `bind` builds fresh data.
            bind(view, path, thumbnail, remotePath, null);
        }
    }

    /** 按本地路径删一格 */
    public void removePicture(String path) {
        // Walks with the iterator so several cells with the same path can be removed safely in one
        // pass; a null path removes nothing.
        for (Iterator<UploadImageView> it = pictures.iterator(); it.hasNext(); ) {
            UploadImageView view = it.next();
            if (path != null && path.equals(view.localpath)) {
                // The upload is stopped before the bitmap is freed and the cell dropped.
                view.stop();
                view.recycleBitmap();
                it.remove();
            }
        }
        // Redraws even when nothing matched; unlike the delete button, this does not call
        // `removeListener`.
        notifyDataSetChanged();
    }

    // ---------- 取图 ----------

    public List<UploadImageView> getPictureViews() {
        // All four getters return the live list itself, so changes made through it skip
        // `notifyDataSetChanged`.
        return pictures;
    }

    public List<UploadImageView> getImageViews() {
        return pictures;
    }

    public List<UploadImageView> getUploadImageViews() {
        return pictures;
    }

    public List<UploadImageView> getItems() {
        return pictures;
    }

    // ---------- 显示方式 ----------

    public void setShowAddItem(boolean showAddItem) {
        this.showAddItem = showAddItem;
        notifyDataSetChanged();
    }

    public void setShowAddButton(boolean show) {
        setShowAddItem(show);
    }

    public void setAddable(boolean addable) {
        setShowAddItem(addable);
    }

    /** 不可编辑时不显示删除按钮和“添加”格 */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        setEditable(editMode);
    }

    @Override
    public int getCount() {
        // With 3 pictures this is 4 when both flags are true and 3 otherwise, e.g. in read-only
        // mode.
        return pictures.size() + (showAddItem && editable ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The "add" cell has no item and returns null.
        return position < pictures.size() ? pictures.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < pictures.size()) {
            UploadImageView view = pictures.get(position);
            // The index is refreshed on every bind because deleting an earlier cell shifts the
            // later ones.
            view.setPosition(position);
            view.deleteIV.setVisibility(editable ? View.VISIBLE : View.GONE);
            return view;
        }
        // The "add" cell is built fresh each time as a square of `itemWidth`, since `convertView`
        // is not reused in this grid.
        ImageView add = new ImageView(context);
        add.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        add.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        add.setImageResource(R.drawable.add_pic_button);
        return add;
    }

    private UploadImageView find(String path) {
        for (UploadImageView view : pictures) {
            if (path != null && path.equals(view.localpath)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Ties the delete button to its own cell: it stops the upload, frees the bitmap, removes the
     * cell, redraws, and only then reports the local path to the page.
     */
    private UploadImageView newView(final String path) {
        final UploadImageView view = new UploadImageView(context);
        view.localpath = path;
        view.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.stop();
                view.recycleBitmap();
                pictures.remove(view);
                notifyDataSetChanged();
                if (removeListener != null) {
                    removeListener.removeView(view.localpath);
                }
            }
        });
        return view;
    }

    /**
     * Always builds a new `UploadPicture` from the arguments. When `picture` is given, its comment
     * and page are copied, its remote path replaces the argument if not null, and its thumbnail is
     * used only when `thumbnail` is null.
     */
    private void bind(UploadImageView view, String path, Bitmap thumbnail, String remotePath, UploadPicture picture) {
        UploadPicture upload = new UploadPicture();
        upload.setPath(path);
        upload.setThumbnailBitmap(thumbnail);
        upload.setRemotePath(remotePath);
        upload.setRealPath("");
        // The cell width is passed as a string, e.g. "180".
        upload.setUploadImageViewWidth(String.valueOf(itemWidth));
        if (picture != null) {
            upload.setPicComment(picture.getPicComment());
            upload.setPicPage(picture.getPicPage());
            if (picture.getRemotePath() != null) {
                upload.setRemotePath(picture.getRemotePath());
            }
            if (thumbnail == null) {
                upload.setThumbnailBitmap(picture.getThumbnailBitmap());
            }
        }
        view.setUploadPic(upload);
        // The cell keeps the caller's `picture` object when one was given, and otherwise the new
        // upload data.
        view.setUpLoadPicture(picture != null ? picture : upload);
    }
}
