/*
 * Serializable bundle of ids and options for one course practice: series course, course, customer,
 * practice and question, plus a course name and a flag to hide the user's own practice. The
 * customer id is taken from the global configuration at construction and again on read whenever
 * the stored value is empty.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;

import java.io.Serializable;

public class PracticeDetailModel implements Serializable {
    private String series_course_id;
    private String courseId;
    /**
     * Set when the object is built, so a later change in the configuration is not seen unless the
     * value is empty when read.
     */
    private String customerId = Config.getCustomer_id();
    private String practiceId;
    private String questionId;

    private String courseName;

    private boolean isHidSelfPractice = false;

    public String getSeries_course_id() {
        return series_course_id;
    }

    public void setSeries_course_id(String series_course_id) {
        this.series_course_id = series_course_id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isHidSelfPractice() {
        return isHidSelfPractice;
    }

    public void setHidSelfPractice(boolean hidSelfPractice) {
        isHidSelfPractice = hidSelfPractice;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCustomerId() {
        // An empty or null stored id falls back to the configuration value read at call time.
        return Pub.isStringEmpty(customerId) ? Config.getCustomer_id() : customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
