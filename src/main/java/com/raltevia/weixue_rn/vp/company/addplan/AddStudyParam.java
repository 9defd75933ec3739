/*
 * Request model for saving a study plan, also passed as the edit screen's argument. It carries
 * course and plan ids, status, start and end times, and a list of contact ids, all in snake_case
 * fields. Every field except contact_ids has a getter and a setter; contact_ids can only be set.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.util.List;

/**
 * 保存学习计划的请求体，也作为编辑页的参数传入
 */
public class AddStudyParam extends BaseReqModel {
    private String course_id;
    private String plan_id;
    private String status;
    private String time_start;
    private String time_end;
    private List<String> contact_ids;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public void setContact_ids(List<String> contact_ids) {
        this.contact_ids = contact_ids;
    }
}
