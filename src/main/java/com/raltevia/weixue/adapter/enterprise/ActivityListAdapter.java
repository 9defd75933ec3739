/*
 * Shows enterprise activities through TextRowAdapter. The title is the first line. The second line
 * has the start and end times joined by a tilde, then the address after two spaces when it is not
 * null.
 */
package com.raltevia.weixue.adapter.enterprise;

import android.content.Context;

import com.raltevia.weixue.adapter.base.TextRowAdapter;
import com.raltevia.weixue.entity.enterprise.ActivityListEntity;

import java.util.List;

/**
 * 企业活动列表：标题，第二行为起止时间和地点
 */
public class ActivityListAdapter extends TextRowAdapter<ActivityListEntity.ActivityList> {

    /** 直接用页面的列表 activities */
    public ActivityListAdapter(List<ActivityListEntity.ActivityList> activities, Context context) {
        super(activities);
    }

    @Override
    protected CharSequence getTitle(ActivityListEntity.ActivityList item) {
        return item.getTitle();
    }

    @Override
    protected CharSequence getSubtitle(ActivityListEntity.ActivityList item) {
        // A null start or end time prints as null; only the address is optional.
        return item.getStart_time() + " ~ " + item.getEnd_time() + (item.getAddress() == null ? "" : "  " + item.getAddress());
    }
}
