/*
 * A single upload job. url and params are final and set only in the constructor; stop is the only
 * mutable field. params keeps the very map passed in, not a copy, so later changes to it by the
 * caller are visible through getParams.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.Map;

/**
 * 一次文件上传：地址、参数（path 文件路径，keyName 文件参数名，isPic 是否图片）和是否已停止
 */
public class UpLoadFile extends DbEntity implements Serializable {

    private final String url;
    private final Map<String, Object> params;
    private boolean stop;

    public UpLoadFile(String url, Map<String, Object> params, boolean stop) {
        this.url = url;
        this.params = params;
        this.stop = stop;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
