/*
 * Carries a download's source url and a local path in public fields, with a setter only for url.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

/**
 * 一个下载任务，随 Intent 交给 DownLoadFileService
 */
public class DownloadTask extends DbEntity implements Serializable {

    /** 文件地址；服务直接读这个字段 */
    public String url;

    /** 下载完成后本地文件的路径 */
    public String localUrl;

    public void setUrl(String url) {
        this.url = url;
    }

}
