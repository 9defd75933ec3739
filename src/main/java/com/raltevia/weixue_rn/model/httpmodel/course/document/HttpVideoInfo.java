/*
 * Read-only file path, name and id strings for one video file; none is derived from another, and
 * absent ones read as null.
 */
package com.raltevia.weixue_rn.model.httpmodel.course.document;

import java.io.Serializable;

public class HttpVideoInfo implements Serializable {
    private String file_path;
    private String file_name;
    private String file_id;

    public String getFile_path() {
        return file_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_id() {
        return file_id;
    }
}
