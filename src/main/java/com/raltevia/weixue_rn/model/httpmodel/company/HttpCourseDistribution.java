/*
 * A serializable bean of four string fields. It can only be created with all four values, and its
 * toString lists each of them by name.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpCourseDistribution implements Serializable {

    private String tag_id;
    private String name;
    /**
     * The counts are kept as strings, so compare or sum them only after parsing.
     */
    private String course_num;
    private String student_num;

    @Override
    public String toString() {
        return "HttpCourseDistribution{" +
                "tag_id='" + tag_id + '\'' +
                ", name='" + name + '\'' +
                ", course_num='" + course_num + '\'' +
                ", student_num='" + student_num + '\'' +
                '}';
    }

    /**
     * This is the only constructor, so no instance exists without these four arguments. Each
     * argument is stored as given, null included, and the setters may replace it later.
     */
    public HttpCourseDistribution(String tag_id, String name, String course_num, String student_num) {
        this.tag_id = tag_id;
        this.name = name;
        this.course_num = course_num;
        this.student_num = student_num;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    public String getStudent_num() {
        return student_num;
    }

    public void setStudent_num(String student_num) {
        this.student_num = student_num;
    }
}
