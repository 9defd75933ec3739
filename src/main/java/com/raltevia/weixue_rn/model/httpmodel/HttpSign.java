package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * One sign record: sign start and end, date, a days value, and start and end statuses.
 * HttpCourseAttendance keeps a list of these in sign_log, and each field is a read-only string.
 */
public class HttpSign implements Serializable {
    private String sign_start;
    private String sign_end;
    private String sign_date;
    private String days;
    private String sign_start_status;
    private String sign_end_status;

    public String getSign_start() {
        return sign_start;
    }

    public String getSign_end() {
        return sign_end;
    }

    public String getSign_date() {
        return sign_date;
    }

    public String getDays() {
        return days;
    }

    public String getSign_start_status() {
        return sign_start_status;
    }

    public String getSign_end_status() {
        return sign_end_status;
    }
}
