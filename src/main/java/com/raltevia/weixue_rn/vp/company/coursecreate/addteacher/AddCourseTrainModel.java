/*
 * Holds the cost figures of a course-training entry as ints, filled from strings typed by the
 * user, and sums them in getTotal. Each constructor fills only some fields; the rest keep Java's
 * default of 0, so getTotal adds them without effect.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.Pub;

import java.io.Serializable;

public class AddCourseTrainModel implements Serializable {
    int course_costs;
    int traffic_food_costs;
    int other_costs;
    int teacher_costs;
    int site_costs;

    /**
     * Takes teacher, site, transport/food and other costs, and course_costs stays 0. Each string
     * goes through Pub.multiply100 and then Pub.getInt before it is stored.
     */
    public AddCourseTrainModel(String teacher_costs, String site_costs, String traffic_food_costs, String other_costs) {
        this.teacher_costs = Pub.getInt(Pub.multiply100(teacher_costs));
        this.site_costs = Pub.getInt(Pub.multiply100(site_costs));
        this.traffic_food_costs = Pub.getInt(Pub.multiply100(traffic_food_costs));
        this.other_costs = Pub.getInt(Pub.multiply100(other_costs));
    }

    /**
     * Takes course, transport/food and other costs; teacher_costs and site_costs stay 0.
     */
    public AddCourseTrainModel(String course_costs, String traffic_food_costs, String other_costs) {
        this.course_costs = Pub.getInt(Pub.multiply100(course_costs));
        this.traffic_food_costs = Pub.getInt(Pub.multiply100(traffic_food_costs));
        this.other_costs = Pub.getInt(Pub.multiply100(other_costs));
    }

    public int getCourse_costs() {
        return course_costs;
    }

    public void setCourse_costs(int course_costs) {
        this.course_costs = course_costs;
    }

    public int getTeacher_costs() {
        return teacher_costs;
    }

    public void setTeacher_costs(int teacher_costs) {
        this.teacher_costs = teacher_costs;
    }

    public int getSite_costs() {
        return site_costs;
    }

    public void setSite_costs(int site_costs) {
        this.site_costs = site_costs;
    }

    public int getTraffic_food_costs() {
        return traffic_food_costs;
    }

    public void setTraffic_food_costs(int traffic_food_costs) {
        this.traffic_food_costs = traffic_food_costs;
    }

    public int getOther_costs() {
        return other_costs;
    }

    public void setOther_costs(int other_costs) {
        this.other_costs = other_costs;
    }

    /**
     * Adds all five fields. After the three-argument constructor stores course, traffic and other
     * as 500, 200 and 100, the result is 800.
     */
    public int getTotal() {
        return teacher_costs + site_costs + traffic_food_costs + other_costs + course_costs;
    }
}
