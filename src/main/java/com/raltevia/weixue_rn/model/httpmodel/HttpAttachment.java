/*
 * Serializable record of an attachment's name, path and size; its fields are read only through the
 * getters, and nothing here sets them.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpAttachment implements Serializable {
    private String name;
    private String path;
    /**
     * Size is held as text, not as a number.
     */
    private String size;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }
}
