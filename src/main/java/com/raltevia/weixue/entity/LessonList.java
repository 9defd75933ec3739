/*
 * Pairs a list of Lesson entries with total_page. The list starts empty, so a new instance returns
 * an empty list rather than null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonList extends DbEntity implements Serializable {

    private List<Lesson> lesson = new ArrayList<>();
    private int total_page;

    public List<Lesson> getLesson() {
        return lesson;
    }

    public int getTotal_page() {
        return total_page;
    }

}
