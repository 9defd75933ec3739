/*
 * Feeds a Gallery with one full-size page per image URL. Each page is a RelativeLayout holding a
 * MyPicImageView with id R.id.pic, which is how the view is found again on reuse. Binding sets a
 * placeholder, shows the shared progress dialog and asks the view to load the URL. The loaded file
 * is decoded inside the callback and the result is posted back to the view, where the dialog is
 * dismissed and the bitmap is applied only if the view is still tagged with the same URL.
 */
package com.raltevia.weixue.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.MyPicImageView;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.utils.BitmapUtil;

import java.io.File;
import java.util.List;

/**
 * 看大图：每页一个 RelativeLayout，里面是可缩放的 MyPicImageView（R.id.pic，MyGallery 按此取图）。
 * 图片下载时显示进度框，图到了就关掉
 */
public class GalleryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mUrls;
    private final BitmapUtil mBitmapUtil;
    private final Dialog mProgressDialog;

    public GalleryAdapter(Context context, List<String> urls, BitmapUtil bitmapUtil, Dialog progressDialog) {
        mContext = context;
        mUrls = urls;
        mBitmapUtil = bitmapUtil;
        mProgressDialog = progressDialog;
    }

    @Override
    public int getCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public String getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view of any other type is ignored and a new page is built.
        RelativeLayout page = convertView instanceof RelativeLayout ? (RelativeLayout) convertView : null;
        final MyPicImageView pic;
        if (page == null) {
            page = new RelativeLayout(mContext);
            // Gallery.LayoutParams is used because the page is a direct child of the Gallery.
            page.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pic = new MyPicImageView(mContext);
            pic.setId(R.id.pic);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            page.addView(pic, params);
        } else {
            pic = page.findViewById(R.id.pic);
        }
        final String url = getItem(position);
        // The tag records which URL this view wants now; a recycled view gets a new tag here, so a
        // late result for its old URL fails the check in the posted runnable.
        pic.setTag(url);
        pic.setImageResource(R.drawable.normal_pic);
        // One dialog is shared by all pages: it is shown here if it is not already up, and
        // whichever callback arrives first dismisses it, even while other pages are still loading.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        pic.setImageByUrl(url, new FileLoader.FileLoadedListener() {
            @Override
            public void onFileLoaded(File file, final String loadedUrl) {
                // A null file gives a null bitmap, which still dismisses the dialog but leaves the
                // placeholder in place.
                final Bitmap bitmap = file == null ? null : mBitmapUtil.decodeBitmap(file.getAbsolutePath(), 0, 0);
                // Posting to the view runs the dialog and image work on the thread that owns the
                // view.
                pic.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (bitmap != null && url.equals(pic.getTag())) {
                            pic.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
        return page;
    }
}
