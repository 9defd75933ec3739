package com.raltevia.weixue.adapter.book;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 书摘格子（每行四格）：每格是书摘图片的缩略图
 */
public class DigestAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Attachment> mDigests;

    /** 直接用页面的列表 digests */
    public DigestAdapter(Context context, List<Attachment> digests) {
        this.mContext = context;
        this.mDigests = digests;
    }

    @Override
    public int getCount() {
        return mDigests.size();
    }

    @Override
    public Attachment getItem(int position) {
        return mDigests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = Rows.squareImage(convertView, mContext, DensityUtils.dip2px(mContext, 72));
        ImageLoader2.displayImage(getItem(position).getThumbnail(), view, R.drawable.normal_pic);
        return view;
    }
}
