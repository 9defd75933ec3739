package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A section with title, content, type and value strings and a list of urls. HttpAgencyInfo uses it
 * for its intro. Unlike most models here it has setters, so code can build or edit a section.
 */
public class HttpDescription implements Serializable {
    private String title;
    private String content;
    private String type;
    /**
     * type and value are free strings, and nothing in this class ties the meaning of value to
     * type.
     */
    private String value;
    private List<String> urls;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
