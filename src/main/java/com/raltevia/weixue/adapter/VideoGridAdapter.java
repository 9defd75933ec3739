package com.raltevia.weixue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 分享里的视频九宫格：每格一张视频封面，中间一个播放标记。附件已下线（off）时各格变淡
 */
public class VideoGridAdapter extends BaseAdapter {

    private final List<String> mImages;
    private final Context mContext;
    private final int mItemSize;
    private boolean mOff;

    /** images 为各视频的封面地址；width 为九宫格宽度，columns 为列数 */
    public VideoGridAdapter(List<String> images, Context context, int width, int columns) {
        mImages = images;
        mContext = context;
        mItemSize = Math.max(width / Math.max(columns, 1), 1);
    }

    public void setOff(boolean off) {
        mOff = off;
        notifyDataSetChanged();
    }

    public void setIsOff(boolean off) {
        setOff(off);
    }

    public void setIsoff(boolean off) {
        setOff(off);
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public String getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(mContext);
            cell.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            TextView play = new TextView(mContext);
            play.setText("▶");
            play.setTextColor(Color.WHITE);
            cell.addView(play, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        cell.setAlpha(mOff ? GalleryImageAdapter.OFF_ALPHA : 1f);
        ImageLoader2.displayImage(getItem(position), (ImageView) cell.getChildAt(0), R.drawable.normal_pic);
        return cell;
    }
}
