/*
 * Read-only record of one chart entry: a title, a date range and a value, all kept as the strings
 * received, so callers must parse them.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpUserLearnChart implements Serializable {
    private String title;
    private String start_date;
    private String end_data;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_data() {
        return end_data;
    }

    public String getValue() {
        return value;
    }
}
