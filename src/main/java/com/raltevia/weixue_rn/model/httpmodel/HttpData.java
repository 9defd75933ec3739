/*
 * Wraps a list of HttpTags; getTags returns null until tags are set.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class HttpData {

    List<HttpTags> tags;

    public List<HttpTags> getTags() {
        return tags;
    }

    public void setTags(List<HttpTags> tags) {
        this.tags = tags;
    }
}
