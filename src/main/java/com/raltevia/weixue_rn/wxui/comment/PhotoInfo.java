/*
 * Serializable holder for one image URL, read by MultiImageView.
 */
package com.raltevia.weixue_rn.wxui.comment;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
