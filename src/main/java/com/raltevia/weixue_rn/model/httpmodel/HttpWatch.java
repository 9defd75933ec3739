/*
 * Holds a single duration string from a response, null when absent.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpWatch implements Serializable {
    private String duration;

    public String getDuration() {
        return duration;
    }
}
