package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds a student name, avatar, organization name and position as read-only strings that stay null
 * unless filled.
 */
public class HttpSpellCPerson implements Serializable {
    private String student_name;
    private String avatar;
    private String organization_name;
    private String position;

    public String getStudent_name() {
        return student_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public String getPosition() {
        return position;
    }
}
