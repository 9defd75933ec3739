/*
 * Read-only share card: title, description, thumbnail, share id and the course id it points to.
 * Both ids are strings, and absent fields read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpQuestShare implements Serializable {
    private String title;
    private String description;
    private String thumb;
    private String share_id;
    private String course_id;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShare_id() {
        return share_id;
    }

    public String getCourse_id() {
        return course_id;
    }
}
