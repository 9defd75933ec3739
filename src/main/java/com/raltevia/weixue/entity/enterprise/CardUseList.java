/*
 * Carries one page of card-usage results: a list of Card records plus the total page count. The
 * outer object only holds the list and the page total. Each nested Card holds one plan's lesson
 * details through plain getters and setters. Field and accessor names keep their snake_case form,
 * so renaming a field also changes the name of its accessor.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class CardUseList extends DbEntity{

    /**
     * Starts as an empty ArrayList, so getList never returns null unless setList(null) is called.
     * setList replaces the list reference itself rather than copying the elements into the
     * existing list.
     */
    private List<Card> list = new ArrayList<Card>();

    public List<Card> getList() {
        return list;
    }

    public void setList(List<Card> list) {
        this.list = list;
    }

    /**
     * Stays 0 until it is set. Nothing in this class relates it to the size of list.
     */
    private int total_page;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Also extends DbEntity, so each card record carries whatever the base class adds, separately
     * from the outer page object.
     */
    public static class Card extends DbEntity{

        private String plan_id;

        /**
         * student_num and lesson_num are ints, while use_num and the other fields are Strings.
         * Callers comparing or summing counts must handle the two kinds differently.
         */
        private int student_num;
        private String add_time;

        private String use_num;
        private String lesson_type;

        private String lesson_name;
        private String lesson_img;

        private String teacher;
        private String start_time;

        private String end_time;
        private String lesson_add;

        private int lesson_num;

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public int getStudent_num() {
            return student_num;
        }

        public void setStudent_num(int student_num) {
            this.student_num = student_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUse_num() {
            return use_num;
        }

        public void setUse_num(String use_num) {
            this.use_num = use_num;
        }

        public String getLesson_type() {
            return lesson_type;
        }

        public void setLesson_type(String lesson_type) {
            this.lesson_type = lesson_type;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getLesson_img() {
            return lesson_img;
        }

        public void setLesson_img(String lesson_img) {
            this.lesson_img = lesson_img;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLesson_add() {
            return lesson_add;
        }

        public void setLesson_add(String lesson_add) {
            this.lesson_add = lesson_add;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(int lesson_num) {
            this.lesson_num = lesson_num;
        }
    }

}
