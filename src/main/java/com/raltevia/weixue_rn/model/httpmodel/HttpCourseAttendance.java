/*
 * Extends HttpAttendanceAddress with one day's sign data: the date, a log of HttpSign records, the
 * start and end sign statuses, and course times. Each added field is read-only.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

/**
 * A course's sign place (name, lat/lng, address, sign_distance) and the day's sign state.
 */
public class HttpCourseAttendance extends HttpAttendanceAddress {
    private String sign_date;
    /**
     * The getter returns this same list, which may be null.
     */
    private List<HttpSign> sign_log;
    private String sign_end_status;
    /**
     * time_end sits beside course_start and course_end as a separate value, and none of them is
     * derived from another.
     */
    private String time_end;
    private String sign_start_status;
    private String course_start;
    private String course_end;

    public String getSign_date() {
        return sign_date;
    }

    public List<HttpSign> getSign_log() {
        return sign_log;
    }

    public String getSign_end_status() {
        return sign_end_status;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getSign_start_status() {
        return sign_start_status;
    }

    public String getCourse_start() {
        return course_start;
    }

    public String getCourse_end() {
        return course_end;
    }
}
