/*
 * One PPT page of a course: name, url, size, course id and sort order, plus an optional local
 * Picture for a page picked from the album but not yet uploaded. picture is transient, so Java
 * serialization and Gson skip it and it never reaches a request body.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import com.raltevia.weixue_rn.model.common.Picture;

/**
 * 课程的一页PPT图片：地址、名称、大小、排序；刚从相册选的还没上传时只带本地Picture
 */
public class CoursePptModel {
    private String name;
    private String url;
    private String size;
    private String course_id;
    /**
     * Defaults to 0 until setSort is called.
     */
    private int sort;
    /**
     * Null for pages that came from the server rather than from the local album.
     */
    private transient Picture picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }
}
