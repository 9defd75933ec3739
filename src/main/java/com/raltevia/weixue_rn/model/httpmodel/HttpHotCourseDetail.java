package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a featured course's detail: cover, title, type codes, course id, times, intro, teacher,
 * student count, creation time and a list of HttpTagList tags. Each value is a read-only string
 * except the tag list, which may be null.
 */
public class HttpHotCourseDetail implements Serializable {
    private String image;
    private String type_str;
    private String title;
    /**
     * This class has no helper like isOutClass, so callers compare the public_type string
     * themselves.
     */
    private String public_type;
    private String type;
    private String course_id;
    private String time_start;
    private String time_end;
    private String intro;
    private String teacher_expand;
    /**
     * Student count kept as text, so parse it before doing arithmetic.
     */
    private String student_num;
    private String created_at;
    private List<HttpTagList> tags;

    public String getImage() {
        return image;
    }

    public String getType_str() {
        return type_str;
    }

    public String getTitle() {
        return title;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getIntro() {
        return intro;
    }

    public String getTeacher_expand() {
        return teacher_expand;
    }

    public String getStudent_num() {
        return student_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<HttpTagList> getTags() {
        return tags;
    }
}
