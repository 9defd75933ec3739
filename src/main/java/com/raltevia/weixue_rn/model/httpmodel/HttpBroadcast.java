package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only holder of one course entry: publisher details, times, title and type, cover images,
 * two material lists, live status, group ids, role and the viewer's progress. Nearly every value
 * is a string, including flags and counts. progress is the only float and reads 0 when unset,
 * while the lists and strings default to null.
 */
public class HttpBroadcast implements Serializable {
    /**
     * is_agency, is_guest and is_promulgator are flags held as text, so compare them as strings.
     */
    private String is_agency;
    private String promulgator_id;
    private String organization_id;
    private String time_start;
    private String time_end;
    private String title;
    private String type_str;
    private String agency_id;
    private String thumb;
    private String public_type;
    private String type;
    private String promulgator_name;
    private String promulgator_avatar;
    private String learning_times;
    /**
     * datum_ppt and datum are two separate lists of the same element type, and either one may be
     * null.
     */
    private List<HttpCourseDatum> datum_ppt;
    private List<HttpCourseDatum> datum;
    private String status;
    /**
     * Held as text, so parse it before using it as a number.
     */
    private String start_remaining_time;
    private String make_type;
    private String teacher_expand;
    private String is_guest;
    private String is_promulgator;
    /**
     * im_group_id and group_id are two distinct ids kept side by side, and neither is derived from
     * the other.
     */
    private String im_group_id;
    private String group_id;
    private String role;
    private String course_id;
    private String nickname;
    /**
     * A primitive float, so an unset value reads as 0, not null. It is the only field in this
     * class that cannot be null.
     */
    private float progress;
    private String image;

    public String getIs_agency() {
        return is_agency;
    }

    public String getPromulgator_id() {
        return promulgator_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTitle() {
        return title;
    }

    public String getType_str() {
        return type_str;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }

    public String getPromulgator_name() {
        return promulgator_name;
    }

    public String getPromulgator_avatar() {
        return promulgator_avatar;
    }

    public String getLearning_times() {
        return learning_times;
    }

    public List<HttpCourseDatum> getDatum_ppt() {
        return datum_ppt;
    }

    public List<HttpCourseDatum> getDatum() {
        return datum;
    }

    public String getStatus() {
        return status;
    }

    public String getStart_remaining_time() {
        return start_remaining_time;
    }

    public String getMake_type() {
        return make_type;
    }

    public String getTeacher_expand() {
        return teacher_expand;
    }

    public String getIs_guest() {
        return is_guest;
    }

    public String getIs_promulgator() {
        return is_promulgator;
    }

    public String getIm_group_id() {
        return im_group_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getRole() {
        return role;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getNickname() {
        return nickname;
    }

    public float getProgress() {
        return progress;
    }

    public String getImage() {
        return image;
    }
}
