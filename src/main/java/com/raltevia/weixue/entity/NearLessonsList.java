/*
 * Holds one page of nearby lessons. The page number and total page count are strings that callers
 * must parse, and all fields, including the lesson list, start null until set.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class NearLessonsList extends DbEntity {

    String total_page;
    String page_num;
    List<NearLessonEntity> lesson;

    public List<NearLessonEntity> getLesson() {
        return lesson;
    }

    public void setLesson(List<NearLessonEntity> lesson) {
        this.lesson = lesson;
    }

    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public String getTotal_page() {
        return total_page;
    }

    public void setTotal_page(String total_page) {
        this.total_page = total_page;
    }
}
