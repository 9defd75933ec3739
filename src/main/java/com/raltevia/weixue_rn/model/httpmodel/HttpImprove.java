/*
 * Describes one submitted practice item and its review: who submitted it, the text, image or audio
 * content, the supervisor's score, note, name, time and check state, and the course and improve it
 * belongs to. Every field has a getter that returns it as stored and a setter that replaces it.
 * Nothing is validated, so ids, times and scores stay strings and absent keys read as null. The
 * course appears twice, as course_id and course_title strings and as a nested HttpCourseDetail in
 * course, and nothing keeps the two in step.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.practice.HttpMediaData;

/**
 * Unlike HttpNotice and HttpHomePage, this class is not Serializable. Java serialization of an
 * instance, including one inside a serialized list, throws NotSerializableException.
 */
public class HttpImprove {

    //训练营 优秀提交成员信息
    private String fullname;//用户姓名
    private String supervisor_assessment;//督导点评
    private String supervisor_status;//抽查状态
    private String content;//文本作业内容
    private String thumb;//图片作业内容
    /**
     * media is a nested object, and the getter returns the same instance, so changes made through
     * it alter this item.
     */
    private HttpMediaData media;//音频

    public HttpMediaData getMedia() {
        return media;
    }

    public void setMedia(HttpMediaData media) {
        this.media = media;
    }

    public String getSupervisor_status() {
        return supervisor_status;
    }

    public void setSupervisor_status(String supervisor_status) {
        this.supervisor_status = supervisor_status;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * object_id, improve_id, course_improve_id and ic_id are distinct id fields kept side by side.
     * Each must be read through its own getter, since none is filled from another.
     */
    private String object_id;
    private String type;
    private String improve_title;
    private String status;
    private String course_title;
    /**
     * student_name, fullname and self_name are three separate name fields, and setting one never
     * fills the others.
     */
    private String student_name;
    private String student_id;
    private String course_improve_id;
    private String course_id;
    private String title;
    /**
     * start_time, end_time and supervisor_time are raw strings. Comparing or formatting them needs
     * parsing by the caller, which must handle null and the format the reply uses.
     */
    private String start_time;
    private String end_time;
    private String public_type;
    private String supervisor_time;//提交督导点评时间
    private String supervisor_name;//督导
    /**
     * supervisor_score is a string, so a numeric check needs parsing. A missing score stays null
     * rather than becoming zero.
     */
    private String supervisor_score;
    private String self_name;
    private String improve_id;
    private String ic_id;
    private HttpCourseDetail course;

    public HttpCourseDetail getCourse() {
        return course;
    }

    public void setCourse(HttpCourseDetail course) {
        this.course = course;
    }

    public String getSupervisor_score() {
        return supervisor_score;
    }

    public void setSupervisor_score(String supervisor_score) {
        this.supervisor_score = supervisor_score;
    }

    public String getSelf_name() {
        return self_name;
    }

    public void setSelf_name(String self_name) {
        this.self_name = self_name;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getSubmit_num() {
        return submit_num;
    }

    public void setSubmit_num(String submit_num) {
        this.submit_num = submit_num;
    }

    /**
     * total_num and submit_num are declared after their accessors, which Java allows. They hold
     * counts as strings and are not computed from anything here.
     */
    private String total_num;
    private String submit_num;


    public String getIc_id() {
        return ic_id;
    }

    public void setIc_id(String ic_id) {
        this.ic_id = ic_id;
    }

    public String getImprove_id() {
        return improve_id;
    }

    public void setImprove_id(String improve_id) {
        this.improve_id = improve_id;
    }

    public String getImprove_title() {
        return improve_title;
    }

    public void setImprove_title(String improve_title) {
        this.improve_title = improve_title;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getSupervisor_assessment() {
        return supervisor_assessment;
    }

    public void setSupervisor_assessment(String supervisor_assessment) {
        this.supervisor_assessment = supervisor_assessment;
    }

    public String getSupervisor_time() {
        return supervisor_time;
    }

    public void setSupervisor_time(String supervisor_time) {
        this.supervisor_time = supervisor_time;
    }

    public String getSupervisor_name() {
        return supervisor_name;
    }

    public void setSupervisor_name(String supervisor_name) {
        this.supervisor_name = supervisor_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourse_improve_id() {
        return course_improve_id;
    }

    public void setCourse_improve_id(String course_improve_id) {
        this.course_improve_id = course_improve_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
