package com.raltevia.weixue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;
import java.util.Map;

/**
 * 本机视频的格子：每格视频缩略图和文件名（项为 "path"、"name"）。可录制（setCanTakeVideo）时第 0 格是“录制”，
 * 视频依次后移一格
 */
public class VideoListAdapter extends BaseAdapter {

    private final List<Map<String, Object>> mPaths;
    private final Context mContext;
    private boolean mCanTakeVideo;

    /** 直接用页面的列表 paths */
    public VideoListAdapter(List<Map<String, Object>> paths, Context context) {
        mPaths = paths;
        mContext = context;
    }

    public void setCanTakeVideo(boolean canTakeVideo) {
        mCanTakeVideo = canTakeVideo;
        notifyDataSetChanged();
    }

    public boolean isCanTakeVideo() {
        return mCanTakeVideo;
    }

    @Override
    public int getCount() {
        return mPaths.size() + (mCanTakeVideo ? 1 : 0);
    }

    /** 录制格为 null */
    @Override
    public Map<String, Object> getItem(int position) {
        if (mCanTakeVideo) {
            return position == 0 ? null : mPaths.get(position - 1);
        }
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int size = DensityUtils.dip2px(mContext, 100);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        cell.setGravity(Gravity.CENTER);
        Map<String, Object> item = getItem(position);
        if (item == null) {
            cell.setText("录制");
            cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return cell;
        }
        cell.setText(String.valueOf(item.get("name")));
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(String.valueOf(item.get("path")), MediaStore.Images.Thumbnails.MINI_KIND);
        cell.setCompoundDrawablesWithIntrinsicBounds(null,
                thumb == null ? null : new android.graphics.drawable.BitmapDrawable(mContext.getResources(), thumb), null, null);
        return cell;
    }
}
