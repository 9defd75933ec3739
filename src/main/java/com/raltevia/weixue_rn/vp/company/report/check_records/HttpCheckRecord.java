/*
 * One student's check-in and check-out entry for one date. It holds raw times and status codes as
 * sent by the server. The getters turn the status codes into display labels and the times into
 * HH:mm text, and a time is left blank when its status is "0". tag is filled in by the presenter
 * with the group's date and is used to group rows.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import com.raltevia.core.tools.TimeUtils;

class HttpCheckRecord {
    /**
     * "checkin": "0",                      签到时间
     * "checkout": "0",                     签退时间
     * "checkin_status": "0",               签到状态：0未签到；1准时；2迟到
     * "checkout_status": "0",              签到状态：0未签退；1准时；2早退
     * "student_id": "1",                   学员ID
     * "fullname": "start",                 学员名字
     */
    private String checkin;
    private String checkout;
    private String checkin_status;
    private String checkout_status;
    private String student_id;
    private String fullname;
    private String sign_date;
    /**
     * Filled in by the presenter from the enclosing group's sign_date, not from the record itself.
     */
    private String tag;
    private String time_start, time_end;
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }




    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCheckin() {
        // Formatted through TimeUtils.getHHmmString on each call; the stored raw value is not
        // changed.
        return TimeUtils.getHHmmString(checkin);
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckout() {
        return TimeUtils.getHHmmString(checkout);
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    /**
     * "1" (on time) maps to an empty string so only exceptions show; null or any other code also
     * gives "".
     */
    public String getCheckin_status() {
//        0,1,2 未签到（0），迟到（2），正常（1）
        if("0".equals(checkin_status))
            return "未签到";
        else if("1".equals(checkin_status))
            return "";
        else if("2".equals(checkin_status))
            return "(迟到)";
        return "";
    }

    public void setCheckin_status(String checkin_status) {
        this.checkin_status = checkin_status;
    }

    /**
     * Same mapping as check-in: "0" not checked out, "2" left early, and anything else gives an
     * empty string.
     */
    public String getCheckout_status() {
        //        0,1,2 未签退（0），早退（2），正常（1）
        if("0".equals(checkout_status))
            return "未签退";
        else if("1".equals(checkout_status))
            return "";
        else if("2".equals(checkout_status))
            return "(早退)";
        return "";
    }


    public void setCheckout_status(String checkout_status) {
        this.checkout_status = checkout_status;
    }

    public String getTime_start() {
        // Status "0" blanks the time; for "2" the time is formatted and the separate status label
        // adds the late marker.
        if("0".equals(checkin_status))return "";
        return TimeUtils.getHHmmString(checkin);
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        // Tied to checkout_status, not checkin_status, so a check-out can be blank while the
        // check-in time shows.
        if("0".equals(checkout_status))return "";
        return TimeUtils.getHHmmString(checkout);
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }
}
