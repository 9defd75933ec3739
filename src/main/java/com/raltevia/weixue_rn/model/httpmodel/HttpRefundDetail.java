/*
 * Groups the pay type and status of a refund with the order and course objects it belongs to, with
 * getter/setter pairs only.
 */
package com.raltevia.weixue_rn.model.httpmodel;

public class HttpRefundDetail {

    private String pay_type;
    private String order_info_status_id;
    /**
     * The nested order and course references are null until set, so callers must check them before
     * reaching into either object.
     */
    private HttpOrderCourse order;
    private HttpCourseDetail course;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_info_status_id() {
        return order_info_status_id;
    }

    public void setOrder_info_status_id(String order_info_status_id) {
        this.order_info_status_id = order_info_status_id;
    }

    public HttpOrderCourse getOrder() {
        return order;
    }

    public void setOrder(HttpOrderCourse order) {
        this.order = order;
    }

    public HttpCourseDetail getCourse() {
        return course;
    }

    public void setCourse(HttpCourseDetail course) {
        this.course = course;
    }
}
