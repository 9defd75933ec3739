package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class BookExcerpt extends DbEntity implements Serializable {

    private String attach_id;
    private String page_desc;
    private int page_num;
    private String thumbnail;
    private String url;
    private String CREATOR;

    public String getAttach_id() {
        return attach_id;
    }

    public String getPage_desc() {
        return page_desc;
    }

    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public int getPage_num() {
        return page_num;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    // field CREATOR read directly
}
