/*
 * Represents one practice assignment: its course data, two question lists, an answer's media and
 * content, and a scoring status. It implements Serializable for Java serialization. Besides the
 * server fields it holds two boolean flags, isSelf and isSelected, which start false and change
 * here only through their setters. getCourseDetail reshapes the course fields into a course
 * detail, and toString prints every field.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.practice.HttpMediaData;

import java.io.Serializable;
import java.util.List;

public class HttpPracticeDetail implements Serializable {

    private String practice_id;
    private String title;
    private String description;
    private String practice_status;
    private String course_id;
    private String course_title;
    private String thumb;
    private String public_type;
    private String type;
    private String type_str;
    private String time_start;
    private String time_end;
    /**
     * question and questions are separate lists and are never merged here; read the one the caller
     * needs, and expect null from either when it is absent.
     */
    private List<HttpQuestion> question;
    private List<HttpQuestion> questions;//是原来讲师的作业样本
    private String first_question_description;
    /**
     * Starts false and is not derived from any other field; setSelf is the only method here that
     * changes it.
     */
    private boolean isSelf = false;
    private String question_id; //作业回到答案的id
    private String button_type;
    /**
     * Starts false; setSelected is the only method here that changes it.
     */
    private boolean  isSelected = false;
    /**
     * Media attached to the practice; getMedia returns null when none is set.
     */
    private HttpMediaData media;
    /**
     * The score status and the practice status are raw strings, and no values are checked here.
     */
    private String score_status;
    private String content;
    /**
     * Customer id sent with the practice; getCustomer_id may return null.
     */
    private String customer_id;

    public HttpMediaData getMedia() {
        return media;
    }

    public void setMedia(HttpMediaData media) {
        this.media = media;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    /**
     * Returns a new course detail on each call, filled only from the course fields. course_title
     * becomes the detail title, not this practice's title. The practice id, status, questions,
     * media and answer fields are not copied, and changes to the returned object do not reach this
     * one.
     */
    public HttpCourseDetail getCourseDetail()
    {
        HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
        httpCourseDetail.setCourse_id(course_id);
        // Uses course_title; the practice's own title stays in this object.
        httpCourseDetail.setTitle(course_title);
        httpCourseDetail.setThumb(thumb);
        httpCourseDetail.setPublic_type(public_type);
        httpCourseDetail.setType(type);
        httpCourseDetail.setType_str(type_str);
        httpCourseDetail.setTime_start(time_start);
        httpCourseDetail.setTime_end(time_end);
        return httpCourseDetail;
    }

    /**
     * Null becomes an empty string, so callers can show or compare the value without a null check.
     */
    public String getFirst_question_description() {
        return first_question_description == null ? "" : first_question_description;
    }

    public void setFirst_question_description(String first_question_description) {
        this.first_question_description = first_question_description;
    }

    /**
     * The getter and setter pairs isSelf/setSelf and isSelected/setSelected follow the bean naming
     * for boolean properties, dropping the is prefix from the setter names.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getPractice_status() {
        return practice_status;
    }

    public void setPractice_status(String practice_status) {
        this.practice_status = practice_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    /**
     * The title defaults to an empty string on null, unlike the description and content, whose
     * getters may return null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<HttpQuestion> getQuestion() {
        return question;
    }

    public void setQuestion(List<HttpQuestion> question) {
        this.question = question;
    }

    public List<HttpQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<HttpQuestion> questions) {
        this.questions = questions;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * Prints every field, including both question lists through their own toString and the two
     * boolean flags.
     */
    @Override
    public String toString() {
        return "HttpPracticeDetail{" +
                "practice_id='" + practice_id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", practice_status='" + practice_status + '\'' +
                ", course_id='" + course_id + '\'' +
                ", course_title='" + course_title + '\'' +
                ", thumb='" + thumb + '\'' +
                ", public_type='" + public_type + '\'' +
                ", type='" + type + '\'' +
                ", type_str='" + type_str + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", question=" + question +
                ", questions=" + questions +
                ", first_question_description='" + first_question_description + '\'' +
                ", isSelf=" + isSelf +
                ", question_id='" + question_id + '\'' +
                ", button_type='" + button_type + '\'' +
                ", isSelected=" + isSelected +
                ", media=" + media +
                ", score_status='" + score_status + '\'' +
                ", content='" + content + '\'' +
                ", customer_id='" + customer_id + '\'' +
                '}';
    }
}
