/*
 * Lists reading and lesson plans through PhotoRowAdapter, which draws each row from the cover,
 * title and subtitle given here.
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Plan;

import java.util.List;

/**
 * 学习计划列表（读书、听课）：封面、名称，第二行为计划起止日期和进度
 */
public class PlanListAdapter extends PhotoRowAdapter<Plan> {

    /** 直接用页面的列表 plans */
    public PlanListAdapter(Context context, List<Plan> plans) {
        super(plans);
    }

    @Override
    protected String getPhoto(Plan plan) {
        return plan.getPic();
    }

    @Override
    protected CharSequence getTitle(Plan plan) {
        // The plan's referenced name comes first. The plan's own title is shown only when that
        // name is empty.
        return TextUtils.isEmpty(plan.getRefer_name()) ? plan.getTitle() : plan.getRefer_name();
    }

    @Override
    protected CharSequence getSubtitle(Plan plan) {
        // Example: start S, end E and progress 40 give "S - E  40%".
        return plan.getStart_date() + " - " + plan.getEnd_date() + "  " + plan.getProgress() + "%";
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.no_lesson;
    }
}
