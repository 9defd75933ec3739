package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a teacher's avatar, names, intro, type, ids, firstChart, title and description, plus a
 * selected flag. Avatar, fullname, intro, type and selected have setters, so code can edit or mark
 * a teacher; the rest are read-only.
 */
public class HttpTeacher implements Serializable {
    private String avatar;
    private String fullname;
    private String intro;
    /**
     * name and fullname are separate fields, and only fullname can be set.
     */
    private String name;
    private String type;
    private String teacher_id;
    /**
     * teacher_id and customer_id are separate ids, and neither is derived from the other.
     */
    private String customer_id;
    /**
     * Read-only and never computed here, so it stays null unless filled.
     */
    private String firstChart;
    /**
     * A primitive boolean, so every teacher starts unselected until setSelected is called.
     */
    private boolean selected;
    private String title;
    private String description;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getFirstChart() {
        return firstChart;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
