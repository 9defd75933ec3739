/*
 * Bundles a list of Book and a list of Lesson into one result object.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookAndLessonList extends DbEntity implements Serializable {

    /**
     * Both lists start empty, so a freshly built instance returns empty lists rather than null.
     */
    private List<Book> book = new ArrayList<>();
    private List<Lesson> lesson = new ArrayList<>();

    public List<Book> getBook() {
        return book;
    }

    public List<Lesson> getLesson() {
        return lesson;
    }

}
