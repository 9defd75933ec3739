package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a planned course's city, start time and course id as read-only strings that stay null
 * unless filled.
 */
public class HttpPlanCourse implements Serializable {
    private String city;
    private String time_start;
    private String course_id;

    public String getCity() {
        return city;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getCourse_id() {
        return course_id;
    }
}
