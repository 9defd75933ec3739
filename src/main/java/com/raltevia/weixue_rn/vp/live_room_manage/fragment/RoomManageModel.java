/*
 * Plain data holder for the live-room management screen. It carries the host's identity (id,
 * avatar, nickname, description), several counts and a set of income figures. It arrives as the
 * data of the live-management HTTP response in RoomManagePresenter and is handed unchanged to
 * RoomManageView.setRoomModel. Each field has one getter and one setter with no checks or
 * conversion, so a field absent from the response simply stays null.
 */
package com.raltevia.weixue_rn.vp.live_room_manage.fragment;

public class RoomManageModel {


    private String customer_id;
    private String avatar;
    private String nickname;
    private String live_desc;
    /**
     * The counts are held as text, so any caller that needs them as numbers must parse them and
     * handle null or non-numeric values itself.
     */
    private String online_course_num;
    private String live_num;
    private String free_num;
    /**
     * Money figures are also kept as text, with no unit or format enforced here, so display
     * formatting and any arithmetic are left to the caller.
     */
    private String cumulative_income;

    private String settled_amount;
    private String available_amount;
    private String present_amount;
    private String yesterday_earnings;
    private String today_earnings;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLive_desc() {
        return live_desc;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }

    public String getOnline_course_num() {
        return online_course_num;
    }

    public void setOnline_course_num(String online_course_num) {
        this.online_course_num = online_course_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public String getFree_num() {
        return free_num;
    }

    public void setFree_num(String free_num) {
        this.free_num = free_num;
    }

    public String getCumulative_income() {
        return cumulative_income;
    }

    public void setCumulative_income(String cumulative_income) {
        this.cumulative_income = cumulative_income;
    }

    public String getSettled_amount() {
        return settled_amount;
    }

    public void setSettled_amount(String settled_amount) {
        this.settled_amount = settled_amount;
    }

    public String getAvailable_amount() {
        return available_amount;
    }

    public void setAvailable_amount(String available_amount) {
        this.available_amount = available_amount;
    }

    public String getPresent_amount() {
        return present_amount;
    }

    public void setPresent_amount(String present_amount) {
        this.present_amount = present_amount;
    }

    public String getYesterday_earnings() {
        return yesterday_earnings;
    }

    public void setYesterday_earnings(String yesterday_earnings) {
        this.yesterday_earnings = yesterday_earnings;
    }

    public String getToday_earnings() {
        return today_earnings;
    }

    public void setToday_earnings(String today_earnings) {
        this.today_earnings = today_earnings;
    }
}
