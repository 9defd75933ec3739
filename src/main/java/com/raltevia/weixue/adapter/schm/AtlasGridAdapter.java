/*
 * Feeds the album-editing grid. The album's existing network images come first, followed by the
 * parent adapter's cells, which are the pictures queued for upload and then the add cell.
 * Positions beyond the network images are shifted down by networkCount before being handed to the
 * parent adapter.
 */
package com.raltevia.weixue.adapter.schm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.image.ImageLoader2;

/**
 * 编辑图集的格子：先是已上传的图（类型 0），再是本次要上传的图（类型 1，可删），最后是“添加”格（类型 2）
 */
public class AtlasGridAdapter extends SharePictureAdapter {

    private final Context mContext;
    private final ImageList mImageList;
    private final int mItemWidth;

    public AtlasGridAdapter(Context context, ImageList imageList, int gridWidth, PictureRemoveListener removeListener) {
        super(context, gridWidth, removeListener);
        mContext = context;
        mImageList = imageList;
        // A cell is a quarter of the grid width, with a minimum of 1 so a zero width still gives a
        // positive size. For example, a width of 720 gives 180.
        mItemWidth = Math.max(gridWidth / 4, 1);
    }

    /** 加一张要上传的图 */
    public UploadImageView addUploadPicture(UploadPicture picture, Bitmap thumbnail, String remotePath, int state) {
        // Forwards the picture's local path, the thumbnail, the remote path and the UploadPicture
        // itself to the parent's addPicture and returns the view that comes back.
        return addPicture(picture.getPath(), thumbnail, remotePath, picture);
    }

    private int networkCount() {
        return mImageList == null ? 0 : mImageList.getsize();
    }

    @Override
    public int getCount() {
        return networkCount() + super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // With 3 network images, position 4 maps to parent position 1.
        return position < networkCount() ? mImageList.getImgList().get(position) : super.getItem(position - networkCount());
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < networkCount()) {
            return 0;
        }
        // Example with 3 network images and 2 queued uploads: positions 0–2 are type 0, 3–4 are
        // type 1, and 5 is type 2.
        return position - networkCount() < getUploadImageViews().size() ? 1 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < networkCount()) {
            // convertView is reused only when it is an ImageView.
            ImageView view = Rows.squareImage(convertView instanceof ImageView ? convertView : null, mContext, mItemWidth);
            Image image = mImageList.getImgList().get(position);
            ImageLoader2.displayImage(image.getThumbnail() != null ? image.getThumbnail() : image.getUrl(), view, R.drawable.normal_pic);
            return view;
        }
        // A null convertView is passed, so the parent always supplies its own view for these
        // cells.
        return super.getView(position - networkCount(), null, parent);
    }
}
