package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class DownloadTask extends DbEntity implements Serializable {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

}
