/*
 * Describes one action button on a course row. The type picks the handler, name and icon drive the
 * display, and a linked course detail supplies the ids the handlers need. The type constants are
 * numeric strings from "1" to "11". The fragment compares them as strings in its switch and
 * converts them to ints as popup item ids. A MORE button carries a nested list of further buttons
 * for its popup.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.util.List;

public class LearningStatueModel {
    // 报名码
    public static final String QR_CODE = "1";
    //扫码签到
    public static final String ATTENDANCE = "2";
    //三级评估
    public static final String EVALUATION = "3";
    //参与练习
    public static final String PRACTICE = "4";
    //落地改进
    public static final String GROUND_IMPROVEMENT = "5";
    //学习报告
    public static final String STUDY_REPORT = "6";
    //更多
    public static final String MORE = "7";
    //取消学习
    public static final String CANCEL_LEARNING = "8";
    //恢复
    public static final String RECOVER_LEARNING = "9";
    //考试
    public static final String EXAM = "10";
    // 学习圈
    public static final String LEARN_CIRCLE = "11";
    /**
     * Read directly only by the popup's evaluation and improvement cases; the other handlers use
     * the course detail.
     */
    private String course_id;
    private String status;
    private String progress;
    private String public_type;
    /**
     * Holds one of the constants above.
     */
    private String type;
    private String name;
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private int icon;
    private HttpCourseDetail mCourseDetail;
    /**
     * Read only for MORE buttons, to build the popup.
     */
    private List<LearningStatueModel> moreListData;

    public List<LearningStatueModel> getMoreListData() {
        return moreListData;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public void setMoreListData(List<LearningStatueModel> moreListData) {
        this.moreListData = moreListData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public HttpCourseDetail getCourseDetail() {
        return mCourseDetail;
    }

    public void setCourseDetail(HttpCourseDetail mCourseDetail) {
        this.mCourseDetail = mCourseDetail;
    }

    /**
     * Includes the course detail and the nested list, so the text grows with moreListData.
     */
    @Override
    public String toString() {
        return "LearningStatueModel{" +
                "course_id='" + course_id + '\'' +
                ", status='" + status + '\'' +
                ", progress='" + progress + '\'' +
                ", public_type='" + public_type + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", icon=" + icon +
                ", mCourseDetail=" + mCourseDetail +
                ", moreListData=" + moreListData +
                '}';
    }
}
