/*
 * Serializable holder for one upload result: full and relative URL, width, height and file size as
 * strings, plus a raw list of task ids. There are only getters and no constructor, so every field
 * stays null unless something outside these methods fills it.
 */
package com.raltevia.weixue_rn.global.upload.bean;

import java.io.Serializable;
import java.util.List;

public class HttpUpyun implements Serializable {
    private String fullUrl;
    private String width;
    private String height;
    private String url;
    private String file_size;
    /**
     * A raw List, so the type of its elements is not checked.
     */
    private List task_ids;

    public String getFullUrl() {
        return fullUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public String getFile_size() {
        return file_size;
    }

    public List getTask_ids() {
        return task_ids;
    }
}
