/*
 * Read-only study plan detail: start and end times, whether the times may still be edited, and the
 * plan's students as HttpContacts. can_edit_time is a string, so callers must compare its text
 * rather than read a boolean.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

/**
 * 学习计划详情：时间、能否改时间、参与学员
 */
public class HttpPlanInfo {
    private String time_start;
    private String time_end;
    private String can_edit_time;
    private List<HttpContacts> plan_student;

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getCan_edit_time() {
        return can_edit_time;
    }

    public List<HttpContacts> getPlan_student() {
        return plan_student;
    }
}
