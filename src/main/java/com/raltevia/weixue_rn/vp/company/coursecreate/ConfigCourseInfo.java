/*
 * Holds one course's credit settings as strings: two credit amounts, three condition flags and a
 * status. All fields have getters, and all but status have setters.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

/**
 * 课程学分配置 (getConfigCourse): 组织安排/自主报名学分，三个获得条件 ("1" 选中)，status 为可否编辑。
 */
public class ConfigCourseInfo {

    private String make_type0;//组织安排学分
    private String make_type1;//自主报名学分
    /**
     * Each condition is kept as a plain string. The class never compares it, so reading a value as
     * selected is left to the code that consumes the object.
     */
    private String condition1;
    private String condition2;
    private String condition3;
    /**
     * Only a getter is declared for status, and nothing in this class assigns it, so it stays null
     * unless the object is filled without going through setters.
     */
    private String status;

    public String getMake_type0() {
        return make_type0;
    }

    public void setMake_type0(String make_type0) {
        this.make_type0 = make_type0;
    }

    public String getMake_type1() {
        return make_type1;
    }

    public void setMake_type1(String make_type1) {
        this.make_type1 = make_type1;
    }

    public String getCondition1() {
        return condition1;
    }

    public void setCondition1(String condition1) {
        this.condition1 = condition1;
    }

    public String getCondition2() {
        return condition2;
    }

    public void setCondition2(String condition2) {
        this.condition2 = condition2;
    }

    public String getCondition3() {
        return condition3;
    }

    public void setCondition3(String condition3) {
        this.condition3 = condition3;
    }

    public String getStatus() {
        return status;
    }
}
