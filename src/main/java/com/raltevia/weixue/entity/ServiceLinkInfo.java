package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class ServiceLinkInfo extends DbEntity implements Serializable {

    private String small_img;
    private String title;
    private String type;
    private String jump_url;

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
}
