/*
 * Holds one link entry with small_img, title, type and jump_url. small_img, title and jump_url are
 * public fields, so callers may read or write them directly besides the accessors. type is private
 * with only a getter.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ServiceLinkInfo extends DbEntity implements Serializable {

    public String small_img;
    public String title;
    private String type;
    public String jump_url;

    public String getSmall_img() {
        return small_img;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    // field jump_url read directly

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
