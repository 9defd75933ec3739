/*
 * Read-only ranking row: title, image, course id, type and play count. play_num is a string, so
 * ordering by it needs parsing first; absent values read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import java.io.Serializable;

public class CourseRankItemModel implements Serializable {
    private String play_num;
    private String image;
    private String title;
    private String course_id;
    private String type;

    public String getPlay_num() {
        return play_num;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getType() {
        return type;
    }
}
