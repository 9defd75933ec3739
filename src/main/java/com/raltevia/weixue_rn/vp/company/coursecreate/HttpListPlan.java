/*
 * Read-only plan record: it has getters but no setters, so its fields can only be filled by a
 * reflective parser or by code inside this class.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

/**
 * 在线课的学习计划：起止时间（无开始时间为无期限计划）与计划学员。
 */
public class HttpListPlan {
    private String plan_id;
    private String time_start;
    private String time_end;
    private List<HttpContacts> plan_student;

    public String getPlan_id() {
        return plan_id;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    /**
     * Returned as stored, so it stays null unless it was filled when the object was built.
     */
    public List<HttpContacts> getPlan_student() {
        return plan_student;
    }
}
