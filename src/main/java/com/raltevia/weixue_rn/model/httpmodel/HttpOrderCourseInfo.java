/*
 * Models an order entry whose course fields arrive flat, next to nested order and course objects
 * and the line_in and line_out contact lists. getCompanyCourseDetail repackages the flat course
 * fields into a new course detail, so code that takes a course detail can work with this entry.
 * The other members are plain getters and setters with no null defaults.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpOrderCourseInfo {

    private String title;
    /**
     * Course id that getCompanyCourseDetail copies into the detail it builds; its getter adds no
     * default.
     */
    private String course_id;
    private String create_customer;
    private String type;
    private String order_price;
    private String time_start;
    private String time_end;
    private String organization_order_no;
    private String created_at;
    private String thumb;
    private String pay_type;
    private String public_type;
    private String type_str;
    /**
     * The nested order and course both use the order-course type, so each can carry course fields
     * and order fields together.
     */
    private HttpOrderCourse order;
    private HttpOrderCourse course;

    /**
     * The same pair of contact lists as the separate order contacts model, held here beside the
     * order.
     */
    private List<HttpContacts> line_in;
    private List<HttpContacts> line_out;

    /**
     * Builds a new course detail on every call. It copies title, thumb, type, the time range,
     * public type, type label and course id, and maps order_price onto the price. create_customer,
     * organization_order_no, created_at, pay_type, the nested objects and the contact lists are
     * not copied. Edits to the returned object do not write back into this one.
     */
    public HttpCourseDetail  getCompanyCourseDetail()
    {
        HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
        httpCourseDetail.setTitle(title);
        httpCourseDetail.setThumb(thumb);
        httpCourseDetail.setType(type);
        // The detail's price comes from this entry's order price, not from any price held by the
        // nested course.
        httpCourseDetail.setPrice(order_price);
        httpCourseDetail.setTime_start(time_start);
        httpCourseDetail.setTime_end(time_end);
        httpCourseDetail.setPublic_type(public_type);
        httpCourseDetail.setType_str(type_str);
        httpCourseDetail.setCourse_id(course_id);
        return httpCourseDetail;
    }


    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCreate_customer() {
        return create_customer;
    }

    public void setCreate_customer(String create_customer) {
        this.create_customer = create_customer;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public String getOrganization_order_no() {
        return organization_order_no;
    }

    public void setOrganization_order_no(String organization_order_no) {
        this.organization_order_no = organization_order_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public List<HttpContacts> getLine_in() {
        return line_in;
    }

    public void setLine_in(List<HttpContacts> line_in) {
        this.line_in = line_in;
    }

    public List<HttpContacts> getLine_out() {
        return line_out;
    }

    public void setLine_out(List<HttpContacts> line_out) {
        this.line_out = line_out;
    }

    public HttpOrderCourse getOrder() {
        return order;
    }

    public void setOrder(HttpOrderCourse order) {
        this.order = order;
    }

    public HttpOrderCourse getCourse() {
        return course;
    }

    public void setCourse(HttpOrderCourse course) {
        this.course = course;
    }


}
