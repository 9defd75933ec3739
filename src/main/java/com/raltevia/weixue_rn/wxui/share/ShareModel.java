package com.raltevia.weixue_rn.wxui.share;

import java.io.Serializable;

public class ShareModel implements Serializable {
    private String url;
    private String image;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
