/*
 * Extra payload for a chat message: text, a source, size, duration and a role, all Strings with
 * setters so an instance can be filled field by field. height and width have setters but no
 * getters in this class.
 */
package com.raltevia.weixue_rn.model.im;

import java.io.Serializable;

public class ImExt implements Serializable {
    private String text;
    private String src;
    private String height;
    private String width;
    private String duration;
    private String role;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
