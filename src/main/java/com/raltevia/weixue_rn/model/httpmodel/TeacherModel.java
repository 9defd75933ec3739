/*
 * Mutable teacher profile: unlike most models here, every field has both a getter and a setter, so
 * instances can be filled locally as well as read from a response. Ids and status stay strings.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class TeacherModel implements Serializable {
    private String avatar;
    private String fullname;
    private String status;
    private String type;
    /**
     * Two ids are kept, customer_id and teacher_id; setting one does not update the other.
     */
    private String customer_id;
    /**
     * Free-text intro; null until set.
     */
    private String intro;
    private String teacher_id;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
