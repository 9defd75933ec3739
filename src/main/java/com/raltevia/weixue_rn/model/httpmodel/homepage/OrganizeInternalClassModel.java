/*
 * Serializable holder of three separate HttpCourseDetail lists: live courses, waiting courses and
 * all courses. Each list is set and read through its own getter and setter, with nothing shared
 * between them. Any list not set stays null.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.io.Serializable;
import java.util.List;

public class OrganizeInternalClassModel implements Serializable{
    /**
     * The three lists may hold the same course objects; this class neither copies nor filters
     * them.
     */
    private List<HttpCourseDetail> live_course_list;
    private List<HttpCourseDetail> wait_course_list;
    private List<HttpCourseDetail> course_list;

    public List<HttpCourseDetail> getLive_course_list() {
        return live_course_list;
    }

    public void setLive_course_list(List<HttpCourseDetail> live_course_list) {
        this.live_course_list = live_course_list;
    }

    public List<HttpCourseDetail> getWait_course_list() {
        return wait_course_list;
    }

    public void setWait_course_list(List<HttpCourseDetail> wait_course_list) {
        this.wait_course_list = wait_course_list;
    }

    public List<HttpCourseDetail> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<HttpCourseDetail> course_list) {
        this.course_list = course_list;
    }
}
