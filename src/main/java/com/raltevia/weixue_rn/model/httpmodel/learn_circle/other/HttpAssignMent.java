/*
 * One assignment item with text contents, an image and a finish flag held as a String, all
 * readable only through getters.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle.other;

import java.io.Serializable;

public class HttpAssignMent implements Serializable {
    private String contents;
    private String image;
    private String is_finish;

    public String getContents() {
        return contents;
    }

    public String getImage() {
        return image;
    }

    public String getIs_finish() {
        return is_finish;
    }
}
