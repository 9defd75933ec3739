/*
 * Read-only guest entry: name, avatar, type and id. is_course_user is a string, not a boolean, so
 * callers compare its text rather than testing it directly.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpGuest implements Serializable {
    private String name;
    private String avatar;
    private String type;
    private String is_course_user;
    private String guest_id;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getType() {
        return type;
    }

    public String getIs_course_user() {
        return is_course_user;
    }

    public String getGuest_id() {
        return guest_id;
    }
}
