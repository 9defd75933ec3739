/*
 * Lists photo albums. Each row has an info strip (uploader photo, name, like count) above a grid
 * of the album's images. Every getView stores the bound row's ViewHolder in the shared holder
 * field and then calls the two hooks, getLikeClickListener and initItemClickListener. Subclasses
 * can override these hooks to change the like action and the row click. By default there is no
 * like action, and a row click opens the album detail screen with the album, cache id and tag.
 */
package com.raltevia.weixue.adapter.ppt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.schm.SchoolMateRingPPTDetailedActivity;
import com.raltevia.weixue.definedview.learn.LearnLessonPptGridview;
import com.raltevia.weixue.entity.PPT;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 图集列表：每行上传人（头像、姓名）和赞数（infoLayout），下面是这组图片（imagesGrid）。
 * 子类可换赞的动作（getLikeClickListener，视图的 tag 为该图集）
 * 和整行的点击（initItemClickListener，默认打开图集详情）。getView 后 holder 为刚绑定的行
 */
public class PPTListAdapter extends BaseAdapter {

    /** 一行的视图 */
    public static class ViewHolder {
        public LinearLayout infoLayout;
        public ImageView photo;
        public TextView name;
        public TextView like;
        public LearnLessonPptGridview imagesGrid;
    }

    protected final Context mContext;
    protected final List<PPT> mData;
    protected BitmapUtil2 mBitmapUtil;
    protected final int mCacheId;
    protected String mTag;
    /**
     * Each getView overwrites this field, so it refers to the row currently being bound. That is
     * the row the hook methods see when getView calls them.
     */
    protected ViewHolder holder;

    public PPTListAdapter(Context context, List<PPT> data, BitmapUtil2 bitmapUtil, int cacheId) {
        mContext = context;
        mData = data;
        mBitmapUtil = bitmapUtil;
        mCacheId = cacheId;
    }

    public void setBitmapCache(BitmapUtil2 bitmapUtil) {
        mBitmapUtil = bitmapUtil;
    }

    /** 图集所在的标签（学友圈的标签类型） */
    public void setTag(String tag) {
        mTag = tag;
    }

    /** 行所用布局的编号，供子类声明；行本身由 newRow 搭成 */
    public int getViewId() {
        return 0;
    }

    /** 点赞，null 时不显示赞的按钮 */
    public View.OnClickListener getLikeClickListener() {
        return null;
    }

    /**
     * This runs on every bind and replaces the row's previous listener, so a recycled row opens
     * the album it now shows. mTag is read at click time, not at bind time.
     */
    public void initItemClickListener(View row, final PPT data) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SchoolMateRingPPTDetailedActivity.class);
                intent.putExtra("ppt", data);
                intent.putExtra("club_position", mCacheId);
                intent.putExtra("club_tag", mTag);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is not reached for a null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public PPT getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * parent is not used. The info strip gives the photo a fixed 36dp square and the name a weight
     * of 1, so the name fills whatever width the like text leaves.
     */
    private View newRow(ViewGroup parent, ViewHolder h) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dip2px(mContext, 10);
        row.setPadding(pad, pad, pad, pad);
        h.infoLayout = new LinearLayout(mContext);
        h.photo = new ImageView(mContext);
        int size = DensityUtils.dip2px(mContext, 36);
        h.infoLayout.addView(h.photo, new LinearLayout.LayoutParams(size, size));
        h.name = new TextView(mContext);
        h.name.setPadding(pad, 0, pad, 0);
        h.infoLayout.addView(h.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        h.like = new TextView(mContext);
        h.infoLayout.addView(h.like);
        row.addView(h.infoLayout);
        h.imagesGrid = new LearnLessonPptGridview(mContext);
        row.addView(h.imagesGrid);
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag holds the row's ViewHolder, so recycling assumes convertView was built by
        // newRow.
        View row = convertView;
        if (row == null) {
            holder = new ViewHolder();
            row = newRow(parent, holder);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        PPT ppt = getItem(position);
        ImageLoader2.displayImage(ppt.getUser_photo(), holder.photo, R.drawable.noface_80);
        holder.name.setText(ppt.getUser_name());
        // One listener can serve every row; it can find its album through the tag set just below.
        View.OnClickListener like = getLikeClickListener();
        holder.like.setText("赞 " + ppt.getLike_num());
        holder.like.setTag(ppt);
        holder.like.setOnClickListener(like);
        // The like button is disabled when there is no listener or the album is already liked. For
        // example, if has_like is true, the button is disabled even when a subclass supplies a
        // listener.
        holder.like.setEnabled(like != null && !ppt.isHas_like());
        // The bitmap helper is set before the images so the grid loads them with the current
        // cache.
        holder.imagesGrid.setBitmapUtil(mBitmapUtil);
        holder.imagesGrid.setImages(ppt.getImage());
        initItemClickListener(row, ppt);
        return row;
    }
}
