/*
 * Read-only course material record covering file data (name, ext, size, path, url), descriptive
 * data (title, content, author, intro, image, view count), a ppt value and ids. Each is a string
 * without a setter.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class HttpMaterial implements Serializable {
    private String ppt;
    private String course_id;
    private String ext;
    private String name;
    /**
     * size and view_times stay strings, so any formatting or comparison needs parsing.
     */
    private String size;
    private String path;
    private String title;
    private String created_at;
    private String content;
    private String image;
    private String author;
    private String intro;
    private String view_times;
    private String url;
    /**
     * id and course_id are independent strings; neither is derived from the other.
     */
    private String id;

    public String getPpt() {
        return ppt;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getExt() {
        return ext;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getView_times() {
        return view_times;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
