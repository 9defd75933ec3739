/*
 * Shows one day's study plans as a list with two kinds of rows: a plain title row at position 0,
 * then one photo row per plan. Every plan index is shifted by one between list position and
 * `mPlans`, and `getCount`, `getItem` and `getView` all apply the same offset. The plan list is
 * shared with the page, so the page must call `notifyDataSetChanged` after changing it.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.Plan;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 某天的学习计划：第 0 行是标题（setTitle），其后每行一个计划（封面、书名或课程名、起止日期），
 * 所以计划 i 在第 i + 1 行
 */
public class PlanAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Plan> mPlans;
    /**
     * Null until `setTitle` is called; the title row is still present and shows empty text.
     */
    private String mTitle;

    /** 直接用页面的列表 plans */
    public PlanAdapter(Context context, List<Plan> plans) {
        mContext = context;
        mPlans = plans;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra row is the title, so an empty plan list still yields one row.
        return mPlans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 returns the title string; position 3, for example, returns `mPlans.get(2)`.
        return position == 0 ? mTitle : mPlans.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the recycler from handing the title `TextView` to a plan row, whose
        // `convertView` is expected to carry a `ProfileItemViewHolder` tag.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // Reuses a recycled title view when there is one; otherwise it builds one in code with
            // no layout file.
            TextView title = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            int pad = DensityUtils.dip2px(mContext, 10);
            // Bottom padding is 0 so the title sits close to the first plan row.
            title.setPadding(pad, pad, pad, 0);
            title.setText(mTitle);
            return title;
        }
        BookReaderAdapter.ProfileItemViewHolder holder;
        // A new row gets its holder stored as a tag, and recycled rows read it back instead of
        // looking up child views again.
        if (convertView == null) {
            holder = new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(mContext));
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BookReaderAdapter.ProfileItemViewHolder) convertView.getTag();
        }
        Plan plan = mPlans.get(position - 1);
        // Falls back to `no_lesson` when the cover cannot be shown.
        ImageLoader2.displayImage(plan.getPic(), holder.photoView, R.drawable.no_lesson);
        holder.titleView.setText(plan.getRefer_name());
        // With start `A` and end `B` the subtitle is `A ~ B`; an empty end date shows `A` alone.
        holder.subtitleView.setText(TextUtils.isEmpty(plan.getEnd_date()) ? plan.getStart_date()
                : plan.getStart_date() + " ~ " + plan.getEnd_date());
        return convertView;
    }
}
