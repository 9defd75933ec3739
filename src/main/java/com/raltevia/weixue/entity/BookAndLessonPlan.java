/*
 * Groups two lists of Plan entries, book plans and lesson plans, each pairing a referenced item's
 * name with its id as strings. Both lists are null until set.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.List;

public class BookAndLessonPlan extends DbEntity {
    List<Plan> book_plan;
    List<Plan> lesson_plan;

    public List<Plan> getBook_plan() {
        return book_plan;
    }

    public void setBook_plan(List<Plan> book_plan) {
        this.book_plan = book_plan;
    }

    public List<Plan> getLesson_plan() {
        return lesson_plan;
    }

    public void setLesson_plan(List<Plan> lesson_plan) {
        this.lesson_plan = lesson_plan;
    }

    /**
     * Holds only a refer_name and a refer_id, both strings, with no checks on either.
     */
    public static class Plan{
        String refer_name;
        String refer_id;

        public String getRefer_name() {
            return refer_name;
        }

        public void setRefer_name(String refer_name) {
            this.refer_name = refer_name;
        }

        public String getRefer_id() {
            return refer_id;
        }

        public void setRefer_id(String refer_id) {
            this.refer_id = refer_id;
        }
    }
}
