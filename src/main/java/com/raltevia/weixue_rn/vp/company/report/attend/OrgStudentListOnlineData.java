/*
 * Read-only holder of three attendee counts for an online course, kept as the strings received,
 * with no parsing, defaults or setters.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import java.io.Serializable;

/**
 * 线上课程参课人员按学习状态的人数：count1 已学完，count2 未学完，count3 未参课。
 */
public class OrgStudentListOnlineData implements Serializable {

    private String count1;
    private String count2;
    private String count3;

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }
}
