/*
 * Holds an image's int id, hash, time string, thumbnail and url, plus an is_old flag. Only the id,
 * the url and is_old have setters.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Image extends DbEntity implements Serializable {

    private String img_hash;
    private int img_id;
    private String img_time;
    private boolean is_old;
    private String thumbnail;
    private String url;

    public String getImg_hash() {
        return img_hash;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getImg_time() {
        return img_time;
    }

    /**
     * Uses the get prefix rather than is. The flag defaults to false.
     */
    public boolean getIs_old() {
        return is_old;
    }

    public void setIs_old(boolean is_old) {
        this.is_old = is_old;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
