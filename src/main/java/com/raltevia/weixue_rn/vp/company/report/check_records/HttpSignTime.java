/*
 * Holds one attendance entry for a class session as strings and turns it into two lines of display
 * text. Callers pass the same checkWay code, 1 to 4, to getFirstDesc and getSecordDesc: 1 is the
 * 迟到 sign-in case, 2 the 早退 sign-out case, 3 the 旷课 case and 4 a missing sign-in or sign-out. Both
 * methods return an empty string for any other code. Lateness and early leave come from
 * TimeUtils.getDiffmm and are formatted by getTime, which treats its input as minutes.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import com.raltevia.core.tools.TimeUtils;

import java.io.Serializable;

public class HttpSignTime implements Serializable {

    private String  sign_id   ; // 签到id

    private String  order_info_id    ;
    private String  sign_date  ; // 签到日期

    private String time_start ; // 上课开始时间
    private String sign_start; // 签到时间
    private String time_end; // 上课结束时间
    private String sign_end; // 签退时间
    private String sign_start_status; // 签到状态 0：未签到
    private String sign_end_status; // 签退状态 0：未签退

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getSign_start() {
        return sign_start;
    }

    public void setSign_start(String sign_start) {
        this.sign_start = sign_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getSign_end() {
        return sign_end;
    }

    public void setSign_end(String sign_end) {
        this.sign_end = sign_end;
    }

    public String getSign_start_status() {
        return sign_start_status;
    }

    public void setSign_start_status(String sign_start_status) {
        this.sign_start_status = sign_start_status;
    }

    public String getSign_end_status() {
        return sign_end_status;
    }

    public void setSign_end_status(String sign_end_status) {
        this.sign_end_status = sign_end_status;
    }

    /**
     * First line of text: the sign date, then for code 1 a label and the sign-in time, for code 2
     * a label and the sign-out time, for code 3 only the 旷课 label, and for code 4 the date alone.
     * Both times go through TimeUtils.getHHmmString, so their format is whatever that helper
     * returns.
     */
    public String getFirstDesc(int checkWay) {
        StringBuilder descBuilder=new StringBuilder();
        switch (checkWay){
            case 1:
                descBuilder.append(getSign_date());
                descBuilder.append("  签到时间  ");
                descBuilder.append(TimeUtils.getHHmmString(getSign_start()));
                break;
            case 2:
                descBuilder.append(getSign_date());
                descBuilder.append("  签退时间  ");
                descBuilder.append(TimeUtils.getHHmmString(getSign_end()));
                break;
            case 3:
                descBuilder.append(getSign_date());
                descBuilder.append("  旷课  ");
                break;
            case 4:
                descBuilder.append(getSign_date());
                break;
        }
        return descBuilder.toString();
    }

    /**
     * Second line of text. The argument order differs between the first two cases: code 1 passes
     * the scheduled start, then the sign-in time; code 2 passes the sign-out time, then the
     * scheduled end. Code 3 adds nothing.
     */
    public String getSecordDesc(int checkWay) {
        StringBuilder descBuilder=new StringBuilder();
        switch (checkWay){
            case 1:
                descBuilder.append("迟到");
                descBuilder.append(getTime(TimeUtils.getDiffmm(getTime_start() ,getSign_start() )));
                break;
            case 2:
                descBuilder.append("早退");
                descBuilder.append(getTime(TimeUtils.getDiffmm(getSign_end() ,getTime_end() )));
                break;
            case 3:
                descBuilder.append("");
                break;
            case 4:
                // Both checks run independently, so with both flags "0" the text is 未签到未签退, and
                // with neither flag "0" it stays empty.
                if("0".equals(getSign_start_status())){
                    descBuilder.append("未签到");
                }
                if("0".equals(getSign_end_status())){
                    descBuilder.append("未签退");
                }
                break;
        }
        return descBuilder.toString();
    }

    /**
     * Splits minutes into hours and remainder. 135 gives 2小时15分钟 and 60 gives 1小时. Both parts must
     * be above zero, so 0 gives an empty string, and so does any negative value (-30 gives 0 hours
     * and -30 minutes). The caller is then left with only the 迟到 or 早退 prefix.
     */
    private String getTime(int time) {
        int hours=time/60;
        int minites=time%60;
        StringBuilder descBuilder=new StringBuilder();
        if(hours>0){
            descBuilder.append(hours);
            descBuilder.append("小时");
        }
        if(minites>0){
            descBuilder.append(minites);
            descBuilder.append("分钟");
        }
        return descBuilder.toString();
    }
}
