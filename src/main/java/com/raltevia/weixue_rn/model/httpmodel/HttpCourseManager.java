package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Carries only a course id, read through one getter and never set by code.
 */
public class HttpCourseManager implements Serializable {
    private String course_id;

    public String getCourse_id() {
        return course_id;
    }
}
