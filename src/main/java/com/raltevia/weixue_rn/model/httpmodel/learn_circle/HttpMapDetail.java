/*
 * Holds the detail of a learning map as a serializable bean: identity, names, cover, stage and
 * course counts, scope, student counts, creator and status. Every value is stored as a String with
 * a plain getter and setter and no logic between them.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.io.Serializable;

public class HttpMapDetail implements Serializable{

    private String map_id;
    private String map_name;
    private String plan_name;
    private String cover;
    /**
     * Both counts arrive as text; callers must parse them before comparing or summing, and nothing
     * here checks that they are numeric.
     */
    private String stage_num;
    private String course_num;
    private String scope;
    /**
     * Total, passive and positive student counts are three independent strings; no code here
     * checks that the passive and positive figures add up to the total.
     */
    private String total_students;
    private String passive_students;
    private String positive_students;
    private String created_name;
    /**
     * create_at and created_at are two separate fields with their own accessors; reading one never
     * falls back to the other, so a caller must pick the one its source fills.
     */
    private String create_at;
    private String status;
    private String created_at;


    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMap_id() {
        return map_id;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStage_num() {
        return stage_num;
    }

    public void setStage_num(String stage_num) {
        this.stage_num = stage_num;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTotal_students() {
        return total_students;
    }

    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }

    public String getPassive_students() {
        return passive_students;
    }

    public void setPassive_students(String passive_students) {
        this.passive_students = passive_students;
    }

    public String getPositive_students() {
        return positive_students;
    }

    public void setPositive_students(String positive_students) {
        this.positive_students = positive_students;
    }

    public String getCreated_name() {
        return created_name;
    }

    public void setCreated_name(String created_name) {
        this.created_name = created_name;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
