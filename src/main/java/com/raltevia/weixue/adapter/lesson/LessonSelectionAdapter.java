/*
 * Shows course category properties as centered, single-line TextView cells through
 * BaseListAdapter, and colors each cell by its entity's checked flag. The adapter only reads that
 * flag: keeping one property checked is up to the caller, and a changed flag shows only when the
 * cell is bound again.
 */
package com.raltevia.weixue.adapter.lesson;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.entity.NearlessonPropertyEntity;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.List;

/**
 * 课程分类单选格：每格一个分类名，选中的一格为橙色
 */
public class LessonSelectionAdapter extends BaseListAdapter<NearlessonPropertyEntity, BaseListAdapter.ItemViewHolder<TextView>> {

    private final int mCheckedColor;

    /** 直接用页面的列表 properties */
    public LessonSelectionAdapter(Context context, List<NearlessonPropertyEntity> properties) {
        super(properties);
        // The checked color is looked up once here instead of on each bind.
        mCheckedColor = context.getResources().getColor(R.color.orange);
    }

    @Override
    protected ItemViewHolder<TextView> onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        int pad = DensityUtils.dip2px(parent.getContext(), 10);
        cell.setPadding(pad, pad, pad, pad);
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        return new ItemViewHolder<TextView>(cell);
    }

    @Override
    protected void onBindViewHolder(ItemViewHolder<TextView> holder, int position) {
        NearlessonPropertyEntity property = getItem(position);
        holder.view.setText(property.getProperty_name());
        // Unchecked cells are dark gray, so every bind sets one of the two colors and recycled
        // cells never keep a stale color.
        holder.view.setTextColor(property.isChecked() ? mCheckedColor : Color.DKGRAY);
    }
}
