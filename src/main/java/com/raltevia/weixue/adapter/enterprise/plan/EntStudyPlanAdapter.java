/*
 * Lists study plans with the platform's two-line list item. The first line is the lesson name; the
 * second is the start and end time plus an optional address.
 */
package com.raltevia.weixue.adapter.enterprise.plan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;

import java.util.List;

/**
 * 企业学习计划列表：每行是课程名，下面是起止时间与地点
 */
public class EntStudyPlanAdapter extends BaseAdapter {

    private final Context context;
    private final List<EntStudyPlanEntity.Plan> plans;

    public EntStudyPlanAdapter(Context context, List<EntStudyPlanEntity.Plan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent but not attached to it. Reused views keep text1 and
            // text2, so only their text is reset below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        EntStudyPlanEntity.Plan plan = plans.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(plan.getLesson_name());
        // The address gets a two-space prefix only when present; null times print as null.
        String address = plan.getAddress() == null ? "" : "  " + plan.getAddress();
        ((TextView) convertView.findViewById(android.R.id.text2))
                .setText(plan.getStart_time() + " ~ " + plan.getEnd_time() + address);
        return convertView;
    }
}
