/*
 * Extends HttpCourseDetail with one learner's progress counters and a few identifiers. Each field
 * has a plain getter and setter with no checks, so values are stored and read back exactly as set.
 */
package com.raltevia.weixue_rn.model.httpmodel.learnmanager;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public class LearnManagerCircle extends HttpCourseDetail {

    private String learn_id;
    /**
     * The four counts are int, so a count that was never set reads as 0. The String fields in this
     * class read as null instead.
     */
    private int unlock_num;
    private int finish_num;
    private int learning_num;
    /**
     * is_read is kept as a String rather than a boolean, and this class gives its values no
     * meaning.
     */
    private String is_read;
    private String organization_id;
    private String role;
    /**
     * course_num is a separate value. Nothing here ties it to the unlock, finish or learning
     * counts, so they are not checked to add up to it.
     */
    private int course_num;

    public String getLearn_id() {
        return learn_id;
    }

    public void setLearn_id(String learn_id) {
        this.learn_id = learn_id;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public int getUnlock_num() {
        return unlock_num;
    }

    public void setUnlock_num(int unlock_num) {
        this.unlock_num = unlock_num;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public int getLearning_num() {
        return learning_num;
    }

    public void setLearning_num(int learning_num) {
        this.learning_num = learning_num;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
