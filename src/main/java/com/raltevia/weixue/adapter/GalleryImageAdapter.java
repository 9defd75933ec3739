package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.BitmapUtil;

import java.util.List;

/**
 * 分享里的图片九宫格：每格一张方形缩略图（地址或本地路径）。附件已下线（off）时各格变淡。
 */
public class GalleryImageAdapter extends BaseAdapter {

    /** 下线时缩略图的透明度 */
    static final float OFF_ALPHA = 0.4f;

    private final List<String> urls;
    private final BitmapUtil bitmapCache;
    private final Context context;
    private final boolean local;
    private final int itemSize;
    private boolean off;

    /**
     * @param local    urls 是否都是本地路径（否则按网址加载，本地路径也能显示）
     * @param width    九宫格的宽度
     * @param columns  列数
     */
    public GalleryImageAdapter(List<String> urls, BitmapUtil bitmapCache, Context context, boolean local,
                               int width, int columns) {
        this.urls = urls;
        this.bitmapCache = bitmapCache;
        this.context = context;
        this.local = local;
        this.itemSize = Math.max(width / Math.max(columns, 1), 1);
    }

    /** 附件已下线 */
    public void setOff(boolean off) {
        this.off = off;
        notifyDataSetChanged();
    }

    public void setIsOff(boolean off) {
        setOff(off);
    }

    public void setIsoff(boolean off) {
        setOff(off);
    }

    public void setOffline(boolean off) {
        setOff(off);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public String getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAlpha(off ? OFF_ALPHA : 1f);
        String url = getItem(position);
        if (local) {
            view.setTag(url);
            view.setImageBitmap(bitmapCache.decodeBitmap(url, itemSize, itemSize));
        } else {
            view.setImageResource(R.drawable.normal_pic);
            bitmapCache.display(view, url);
        }
        return view;
    }
}
