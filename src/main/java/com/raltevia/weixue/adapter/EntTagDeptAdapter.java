/*
 * Shows one flat list made of two ranges: positions below tagCount are the entity's tags, prefixed
 * with "通用/", and the positions after them are its departments. getCount adds both sizes, counting
 * a null entity or a null list as zero, and getItem maps a position into the matching list.
 * getView tells the two kinds of item apart by class.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.entity.enterprise.EntTagDeptEntity;
import com.raltevia.weixue.entity.enterprise.EntTagsEntity;
import com.raltevia.weixue.entity.enterprise.MapDeptEntity;
import com.raltevia.weixue.utils.DensityUtils;

/**
 * 企业标签页：先列通用标签（EntTagsEntity.Tag，名字前加“通用/”），后列各部门（MapDeptEntity.Dept）
 */
public class EntTagDeptAdapter extends BaseAdapter {

    private final EntTagDeptEntity mEntity;
    private final Context mContext;

    public EntTagDeptAdapter(EntTagDeptEntity entity, Context context) {
        mEntity = entity;
        mContext = context;
    }

    private int tagCount() {
        return mEntity == null || mEntity.getTag() == null ? 0 : mEntity.getTag().size();
    }

    @Override
    public int getCount() {
        return tagCount() + (mEntity == null || mEntity.getDept() == null ? 0 : mEntity.getDept().size());
    }

    /** 标签行为 EntTagsEntity.Tag，部门行为 MapDeptEntity.Dept */
    @Override
    public Object getItem(int position) {
        int tags = tagCount();
        // Example: with 3 tags and 5 departments, position 2 is tag 2 and position 4 is department
        // 1 (4 − 3).
        return position < tags ? mEntity.getTag().get(position) : mEntity.getDept().get(position - tags);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView, and its padding is applied again
        // every time.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = DensityUtils.dip2px(mContext, 12);
        row.setPadding(pad, pad, pad, pad);
        Object item = getItem(position);
        if (item instanceof EntTagsEntity.Tag) {
            row.setText("通用/" + ((EntTagsEntity.Tag) item).getTag_name());
        } else {
            row.setText(((MapDeptEntity.Dept) item).getDept_name());
        }
        return row;
    }
}
