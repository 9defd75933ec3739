package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds one online session of a course: its status, a start reminder, its index, and start and end
 * times. The index is a string, so parse it before sorting.
 */
public class HttpCourseOnlineBean implements Serializable {
    private String status;
    private String start_remind;
    private String index;
    private String time_start;
    private String time_end;

    public String getStatus() {
        return status;
    }

    public String getStart_remind() {
        return start_remind;
    }

    public String getIndex() {
        return index;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }
}
