/*
 * One student in an attendance record, with a list of sign times. getTimes turns the size of that
 * list into a label for the record type being shown.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import com.raltevia.common.base.Pub;

import java.util.List;

/**
 * 考勤记录里的一名学员及其该类记录（迟到、早退、旷课、缺卡的各次时间）。
 */
public class HttpSignUser {

    private String student_name;
    private List<HttpSignTime> sign_time;

    public String getStudent_name() {
        return student_name;
    }

    public List<HttpSignTime> getSign_time() {
        return sign_time;
    }

    /** 按记录类型（CheckRecordsDetailFragment 的 QUANQIN=0 … QUEKA=4）给出次数说明，全勤不计次数 */
    public String getTimes(int type) {
        // Example: three sign_time entries with type CHIDAO give 迟到3次. Any type other than the
        // four listed falls to the default and returns 全勤, and the count is not used.
        int count = Pub.getListSize(sign_time);
        switch (type) {
            case CheckRecordsDetailFragment.CHIDAO:
                return "迟到" + count + "次";
            case CheckRecordsDetailFragment.ZAOTUI:
                return "早退" + count + "次";
            case CheckRecordsDetailFragment.KUANGKE:
                return "旷课" + count + "次";
            case CheckRecordsDetailFragment.QUEKA:
                return "缺卡" + count + "次";
            default:
                return "全勤";
        }
    }
}
