/*
 * Brand entry with name, type and content, each settable. addBrand has a getter but no setter, so
 * within this class it stays false unless a deserializer writes it.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class HttpBrand implements Serializable {
    private String name;
    private boolean addBrand;
    private String type;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAddBrand() {
        return addBrand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
