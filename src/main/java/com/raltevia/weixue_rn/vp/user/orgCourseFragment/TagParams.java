/*
 * Holds the five tag filter values that OrgCourseFragment edits and broadcasts. Gson serialises it
 * with the field names as JSON keys, and every value is a string. tag_type2 starts at "0" here,
 * but seletMenu resets it to "-1".
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment;

import java.io.Serializable;

/**
 * 标签分类参数
 */
public class TagParams implements Serializable {
    /**
     * Default "0"; seletMenu always resets this field and tag_type5 to "0" and never sets them to
     * anything else.
     */
    private String tag_type1 = "0";
    //基础
    private String tag_type2 = "0";
    //岗位
    private String tag_type3 = "0";
    //职务
    private String tag_type4 = "0";
    /**
     * Default "0", left at that value by every filter reset.
     */
    private String tag_type5 = "0";

    public String getTag_type1() {
        return tag_type1;
    }
    public void setTag_type1(String tag_type1) {
        this.tag_type1 = tag_type1;
    }
    public String getTag_type2() {
        return tag_type2;
    }
    public void setTag_type2(String tag_type2) {
        this.tag_type2 = tag_type2;
    }
    public String getTag_type3() {
        return tag_type3;
    }
    public void setTag_type3(String tag_type3) {
        this.tag_type3 = tag_type3;
    }
    public String getTag_type4() {
        return tag_type4;
    }
    public void setTag_type4(String tag_type4) {
        this.tag_type4 = tag_type4;
    }
    public String getTag_type5() {
        return tag_type5;
    }
    public void setTag_type5(String tag_type5) {
        this.tag_type5 = tag_type5;
    }
}
