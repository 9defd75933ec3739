/*
 * Read-only id, name and avatar strings for one entry; there are no setters, so absent values stay
 * null.
 */
package com.raltevia.weixue_rn.model.httpmodel.course.document;

import java.io.Serializable;

public class HttpTeacherDocument implements Serializable {
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
