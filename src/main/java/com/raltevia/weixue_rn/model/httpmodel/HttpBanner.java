/*
 * Serializable banner record of an image plus type, course_id and public_type strings, each read
 * only through its getter.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpBanner implements Serializable {
    private String image;
    private String type;
    /**
     * Every field is a String, the course id included, and the getter names keep the underscores.
     */
    private String course_id;
    private String public_type;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getPublic_type() {
        return public_type;
    }
}
