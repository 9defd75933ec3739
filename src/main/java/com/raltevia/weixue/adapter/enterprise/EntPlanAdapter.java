/*
 * Shows one day's enterprise plans through TextRowAdapter. The title is the name; the subtitle is
 * built from the times, the optional address and the sign-up count.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;

import com.raltevia.weixue.adapter.base.TextRowAdapter;
import com.raltevia.weixue.entity.EntPlan;

import java.util.List;

/**
 * 企业某天的学习计划：名称，第二行为起止时间、地点和报名人数
 */
public class EntPlanAdapter extends TextRowAdapter<EntPlan> {

    /** 直接用页面的列表 plans */
    public EntPlanAdapter(Context context, List<EntPlan> plans) {
        super(plans);
    }

    public EntPlan getPlan(int position) {
        return getItem(position);
    }

    @Override
    protected CharSequence getTitle(EntPlan plan) {
        return plan.getName();
    }

    @Override
    protected CharSequence getSubtitle(EntPlan plan) {
        // Example: 9:00, 11:00, Room A, 12 applied of 30 gives "9:00 ~ 11:00  Room A  12/30".
        return plan.getStart_time() + " ~ " + plan.getEnd_time()
                + (plan.getAddress() == null ? "" : "  " + plan.getAddress())
                + "  " + plan.getApply_num() + "/" + plan.getLimit_num();
    }
}
