/*
 * Read-only response row for the improvement ranking: a student's name and avatar with total,
 * waiting, in-hand and assessed counts. All are kept as strings exactly as received, with no
 * setters or derived values.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import java.io.Serializable;

/**
 * 落地改进排行的一行：学员与其改进总数、待提交、进行中、已评分数。
 */
public class HttpReportImproveV2 implements Serializable {

    private String fullname;
    private String avatar;
    private String total_num;
    private String wait_num;
    private String hand_num;
    private String assess_num;

    public String getFullname() {
        return fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getWait_num() {
        return wait_num;
    }

    public String getHand_num() {
        return hand_num;
    }

    public String getAssess_num() {
        return assess_num;
    }
}
