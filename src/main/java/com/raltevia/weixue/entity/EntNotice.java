/*
 * Holds a notice's int id, title, text content, creation time string and a list of Attachment
 * files. Only id, title and content have setters.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EntNotice extends DbEntity implements Serializable {

    private String content;
    private String create_time;
    /**
     * Starts as an empty ArrayList and has no setter, so callers get this list itself and can add
     * to it.
     */
    private List<Attachment> file = new ArrayList<Attachment>();
    private int notice_id;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<Attachment> getFile() {
        return file;
    }

    public int getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(int notice_id) {
        this.notice_id = notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
