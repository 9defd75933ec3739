/*
 * Carries a single online value as a String, read and written through its getter and setter.
 */
package com.raltevia.weixue_rn.model.httpmodel.course.live;

public class HttpLiveOnLine {
    private String online;

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
