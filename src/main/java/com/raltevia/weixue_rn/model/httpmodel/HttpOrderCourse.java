/*
 * Extends the course detail model with the fields of an order placed for that course, so one
 * object holds the course together with its purchase, refund and payer data. Every value is a
 * string, amounts and counts included, and callers must parse them. Most getters return the stored
 * value, possibly null. The refund time, update, number and reason getters turn null into an empty
 * string, and getTicket turns null into "0".
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpOrderCourse extends HttpCourseDetail {
    private String order_no;// 返回的订单号
    private String order_id;
    private String ticket;// 欣得币
    private String order_price;//金额
    private String order_ticket;//抵扣的欣得币


    private String order_info_status_id;
    private String mobile;
    private String fullname;
    private String contact_id;
    /**
     * Refund fields: the reason, number, time and update getters default to an empty string, while
     * the refund ticket and price getters may still return null.
     */
    private String return_reason;
    private String return_order_update;
    private String return_order_time;
    private String return_order_no;
    private String return_order_ticket;
    private String return_order_price;
    /**
     * Payment method code stored as received; no values are checked here.
     */
    private String pay_type;
    private String organization_order_id;
    private String organization_order_no;
    private String order_time;
    private String create_customer;

    //课程购买数量
    private String number;

    public String getOrganization_order_no() {
        return organization_order_no;
    }

    public void setOrganization_order_no(String organization_order_no) {
        this.organization_order_no = organization_order_no;
    }

    public String getOrganization_order_id() {
        return organization_order_id;
    }

    public void setOrganization_order_id(String organization_order_id) {
        this.organization_order_id = organization_order_id;
    }

    public String getCreate_customer() {
        return create_customer;
    }

    public void setCreate_customer(String create_customer) {
        this.create_customer = create_customer;
    }

    /**
     * Null becomes an empty string, so callers can concatenate or compare the value without a null
     * check.
     */
    public String getReturn_order_update() {
        return return_order_update == null ? "" : return_order_update;
    }

    public void setReturn_order_update(String return_order_update) {
        this.return_order_update = return_order_update;
    }

    public String getReturn_order_time() {
        return return_order_time == null ? "" : return_order_time;
    }

    public void setReturn_order_time(String return_order_time) {
        this.return_order_time = return_order_time;
    }

    public String getReturn_order_no() {
        return return_order_no == null ? "" : return_order_no;
    }

    public void setReturn_order_no(String return_order_no) {
        this.return_order_no = return_order_no;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * No default here, unlike the refund text getters; check for null before parsing.
     */
    public String getReturn_order_ticket() {
        return return_order_ticket;
    }

    public void setReturn_order_ticket(String return_order_ticket) {
        this.return_order_ticket = return_order_ticket;
    }

    public String getReturn_order_price() {
        return return_order_price;
    }

    public void setReturn_order_price(String return_order_price) {
        this.return_order_price = return_order_price;
    }

    /**
     * Same null-to-empty rule as the other refund text getters, so an empty reason and a missing
     * one look alike to callers.
     */
    public String getReturn_reason() {
        return return_reason == null ? "" : return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getOrder_info_status_id() {
        return order_info_status_id;
    }

    public void setOrder_info_status_id(String order_info_status_id) {
        this.order_info_status_id = order_info_status_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * A missing ticket reads as "0", so a later numeric parse does not fail on null; a non-numeric
     * string sent by the server would still fail to parse.
     */
    public String getTicket() {
        return ticket == null ? "0" : ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * No default: a missing price returns null, unlike getTicket.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_ticket() {
        return order_ticket;
    }

    public void setOrder_ticket(String order_ticket) {
        this.order_ticket = order_ticket;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
