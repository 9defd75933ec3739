/*
 * Read-only row with title, start and end time, score and source, all strings taken as received;
 * nothing in the class assigns them, so absent keys read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class HttpSeriesCManager implements Serializable {
    private String title;
    private String time_start;
    private String time_end;
    private String score;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }
}
