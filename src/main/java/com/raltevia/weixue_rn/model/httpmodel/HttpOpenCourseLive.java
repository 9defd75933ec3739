package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds one live session of an open course: times, a times value, title, status, playback, and
 * both course ids. Each is a read-only string, and nothing here checks the times or links the two
 * ids.
 */
public class HttpOpenCourseLive implements Serializable {
    private String time_start;
    private String time_end;
    private String times;
    private String title;
    private String status;
    private String playback;
    /**
     * course_id and open_course_id are separate keys, so keep them apart when building a request.
     */
    private String course_id;
    private String open_course_id;

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getPlayback() {
        return playback;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getOpen_course_id() {
        return open_course_id;
    }
}
