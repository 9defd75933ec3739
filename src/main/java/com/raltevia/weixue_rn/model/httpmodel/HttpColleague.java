package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a course item seen among colleagues: its users as HttpContacts, a user count, time, cover,
 * title and type codes, the course id and the plan id. user_count is its own string and is not
 * derived from the list, so nothing here keeps the two in step.
 */
public class HttpColleague implements Serializable {
    /**
     * May be null. The getter returns this same list, so a caller that changes it changes this
     * object.
     */
    private List<HttpContacts> user_info;
    private String user_count;
    private String time;
    private String thumb;
    private String type_str;
    private String title;
    private String course_id;
    private String public_type;
    private String type;
    private String plan_id;

    public List<HttpContacts> getUser_info() {
        return user_info;
    }

    public String getUser_count() {
        return user_count;
    }

    public String getTime() {
        return time;
    }

    public String getThumb() {
        return thumb;
    }

    public String getType_str() {
        return type_str;
    }

    public String getTitle() {
        return title;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }

    public String getPlan_id() {
        return plan_id;
    }
}
