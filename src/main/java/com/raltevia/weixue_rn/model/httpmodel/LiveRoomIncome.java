/*
 * Holds a live room's income figures for one customer_id: cumulative, settled, available and
 * present amounts, plus yesterday's and today's earnings. Every getter and setter stores and
 * returns its value unchanged, with no parsing, checks or defaults.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class LiveRoomIncome {
    /**
     * customer_id : test
     * cumulative_income : 0
     * settled_amount : 0
     * available_amount : 2
     * present_amount : 0
     * yesterday_earnings : 0
     * today_earnings : 1
     */

    private String customer_id;
    /**
     * Every amount is kept as a String, so callers must parse it before adding or comparing. The
     * sample above shows whole numbers such as 2 and 1. A field that was never set stays null, and
     * its getter returns null rather than an empty string or zero.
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
