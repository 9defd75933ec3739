/*
 * Describes one group-purchase course record by extending the course detail model with order,
 * price, share, status and region fields. The two constants give the order status values that
 * pk_order_status is compared against. Fields are declared next to or after their accessors; in
 * Java declaration order does not change behaviour. All accessors here read and write only fields
 * declared in this class.
 */
package com.raltevia.weixue_rn.model.httpmodel;

/**
 * 拼课记录
 */
public class HttpSpellCRecord extends HttpCourseDetail {
    /**
     * 拼课订单状态：2-已成功，3-已失败
     */
    public final static String PK_ORDER_STATUS_2 = "2";
    /**
     * The statuses are Strings, so compare them with equals against getPk_order_status(), not with
     * ==; any other value, including null, matches neither constant.
     */
    public final static String PK_ORDER_STATUS_3 = "3";


    /**
     * Prices are stored as text, so arithmetic or formatting needs parsing, and a null or
     * non-numeric value has to be handled by the caller.
     */
    private String order_price;
    public String getPk_order_status() {
        return pk_order_status;
    }

    public void setPk_order_status(String pk_order_status) {
        this.pk_order_status = pk_order_status;
    }

    /**
     * Holds the status value compared against PK_ORDER_STATUS_2 and PK_ORDER_STATUS_3 above.
     */
    private String pk_order_status;

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getFree_num() {
        return free_num;
    }

    public void setFree_num(String free_num) {
        this.free_num = free_num;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getSuccess_status() {
        return success_status;
    }

    public void setSuccess_status(String success_status) {
        this.success_status = success_status;
    }

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    /**
     * These counts and statuses are plain Strings with no defaults; none of the accessors checks
     * or converts them.
     */
    private String last_price;
    private String free_num;
    private String share_num;
    private String success_status;
    private String course_status;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    /**
     * Region ids are kept as three separate fields with no check that they agree with each other.
     */
    private String province_id;
    private String city_id;
    private String area_id;

    public String getPinke_id() {
        return pinke_id;
    }

    public void setPinke_id(String pinke_id) {
        this.pinke_id = pinke_id;
    }

    /**
     * pinke_id and pk_order_id are separate fields with separate accessors, so setting one never
     * sets the other.
     */
    private String pinke_id;
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * order_id is separate from pk_order_id below; each keeps the value given to its own setter.
     */
    private String order_id;
    private String pay_time;

    public String getPk_order_id() {
        return pk_order_id;
    }

    public void setPk_order_id(String pk_order_id) {
        this.pk_order_id = pk_order_id;
    }

    private String pk_order_id;

}
