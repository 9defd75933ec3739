/*
 * Collects several ranking lists for the home page in one object. Four of them, course learning,
 * course score, list and a second course-learning list, use HttpCourseLearningChart entries.
 * course_rank uses CourseRankItemModel and staff_rank uses StaffRankModelItem, the same item types
 * wrapped by CourseRankModel and StaffRankModel. Each list is set and read on its own; nothing
 * here sorts, merges or limits them, and any list not set is null.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import com.raltevia.weixue_rn.model.httpmodel.company.HttpCourseLearningChart;

import java.util.List;

public class RankModel {

    private List<HttpCourseLearningChart> course_learning_rank;
    private List<HttpCourseLearningChart> course_score_rank;
    /**
     * Its element type differs from the neighbouring chart lists, so code reading it cannot share
     * handling with them.
     */
    private List<CourseRankItemModel> course_rank;
    private List<HttpCourseLearningChart> list_rank;
    /**
     * Independent of course_learning_rank; setting one leaves the other unchanged.
     */
    private List<HttpCourseLearningChart> course_learning_rank2;
    private List<StaffRankModelItem> staff_rank;

    public List<HttpCourseLearningChart> getList_rank() {
        return list_rank;
    }

    public void setList_rank(List<HttpCourseLearningChart> list_rank) {
        this.list_rank = list_rank;
    }

    public List<HttpCourseLearningChart> getCourse_learning_rank() {
        return course_learning_rank;
    }

    public void setCourse_learning_rank(List<HttpCourseLearningChart> course_learning_rank) {
        this.course_learning_rank = course_learning_rank;
    }

    public List<HttpCourseLearningChart> getCourse_score_rank() {
        return course_score_rank;
    }

    public void setCourse_score_rank(List<HttpCourseLearningChart> course_score_rank) {
        this.course_score_rank = course_score_rank;
    }

    public List<HttpCourseLearningChart> getCourse_learning_rank2() {
        return course_learning_rank2;
    }

    public void setCourse_learning_rank2(List<HttpCourseLearningChart> course_learning_rank2) {
        this.course_learning_rank2 = course_learning_rank2;
    }

    public List<StaffRankModelItem> getStaff_rank() {
        return staff_rank;
    }

    public void setStaff_rank(List<StaffRankModelItem> staff_rank) {
        this.staff_rank = staff_rank;
    }

    public List<CourseRankItemModel> getCourse_rank() {
        return course_rank;
    }

    public void setCourse_rank(List<CourseRankItemModel> course_rank) {
        this.course_rank = course_rank;
    }

}
