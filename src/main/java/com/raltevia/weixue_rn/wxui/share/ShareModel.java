/*
 * Holds a share link, which CourseShareView encodes as a QR code, and a poster image. It is
 * Serializable so it can be written with Java serialization.
 */
package com.raltevia.weixue_rn.wxui.share;

import java.io.Serializable;

public class ShareModel implements Serializable {
    private String url;
    private String image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
