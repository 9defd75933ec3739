/*
 * Carries five cost amounts (teacher, site, traffic and food, other, and course), each kept as a
 * String exactly as received. There is no parsing, totalling or defaulting, so any getter returns
 * null for a cost that was never set.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Implements Serializable so the object can be written with Java serialization; this works because
 * every field is a String.
 */
public class HttpCosts implements Serializable {
    private String teacher_costs;
    private String site_costs;
    private String traffic_food_costs;
    private String other_costs;
    private String course_costs;

    public String getTeacher_costs() {
        return teacher_costs;
    }

    public void setTeacher_costs(String teacher_costs) {
        this.teacher_costs = teacher_costs;
    }

    public String getSite_costs() {
        return site_costs;
    }

    public void setSite_costs(String site_costs) {
        this.site_costs = site_costs;
    }

    public String getTraffic_food_costs() {
        return traffic_food_costs;
    }

    public void setTraffic_food_costs(String traffic_food_costs) {
        this.traffic_food_costs = traffic_food_costs;
    }

    public String getOther_costs() {
        return other_costs;
    }

    public void setOther_costs(String other_costs) {
        this.other_costs = other_costs;
    }

    public String getCourse_costs() {
        return course_costs;
    }

    public void setCourse_costs(String course_costs) {
        this.course_costs = course_costs;
    }
}
