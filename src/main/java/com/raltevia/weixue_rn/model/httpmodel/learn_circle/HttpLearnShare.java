/*
 * Holds a title and an image string for a share, filled only by deserialization since it has no
 * setters.
 */
package com.raltevia.weixue_rn.model.httpmodel.learn_circle;

import java.io.Serializable;

public class HttpLearnShare implements Serializable {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
