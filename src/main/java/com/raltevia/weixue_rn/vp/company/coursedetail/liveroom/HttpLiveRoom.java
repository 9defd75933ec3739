/*
 * Course row model for the live room list. It adds an enrollment count string, and overrides the
 * course type accessors so they read and write this class's own course_type field.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public class HttpLiveRoom extends HttpCourseDetail {

    private String all_num;
    private String course_type;

    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    @Override
    public String getCourse_type() {
        return course_type;
    }

    @Override
    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }
}
