/*
 * Bundles course details carrying three extra price fields, a student User, an order total, a
 * surplus count and an order id. Values only pass through getters and setters, and toString prints
 * each field, nesting the course and student objects' own toString output.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.User;

public class HttpJoinAppoint {

    /**
     * Typed as the inner HttpCourseDetailWrap so the extra price fields are reachable alongside
     * the inherited course details.
     */
    private HttpCourseDetailWrap course_info;
    private String order_total;
    private User student_info;
    private String surplus_count;
    private String pk_order_id;

    public HttpCourseDetailWrap getCourse_info() {
        return course_info;
    }

    public void setCourse_info(HttpCourseDetailWrap course_info) {
        this.course_info = course_info;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public User getStudent_info() {
        return student_info;
    }

    public void setStudent_info(User student_info) {
        this.student_info = student_info;
    }

    public String getSurplus_count() {
        return surplus_count;
    }

    public void setSurplus_count(String surplus_count) {
        this.surplus_count = surplus_count;
    }



    public String getPk_order_id() {
        return pk_order_id;
    }

    public void setPk_order_id(String pk_order_id) {
        this.pk_order_id = pk_order_id;
    }

    @Override
    public String toString() {
        // String concatenation calls the toString of course_info and student_info, and prints null
        // for either when unset.
        return "HttpJoinAppoint{" +
                "course_info=" + course_info +
                ", order_total='" + order_total + '\'' +
                ", student_info=" + student_info +
                ", surplus_count='" + surplus_count + '\'' +
                ", pk_order_id='" + pk_order_id + '\'' +
                '}';
    }

    /**
     * Being a non-static inner class, each instance holds a reference to an enclosing
     * HttpJoinAppoint and can only be built in code as outer.new HttpCourseDetailWrap().
     */
    public class HttpCourseDetailWrap extends HttpCourseDetail {
        /**
         * All three amounts are Strings, so callers parse them before doing arithmetic.
         */
        private String collage_money;
        private String front_money;
        private String last_price;

        public String getLast_price() {
            return last_price;
        }

        public void setLast_price(String last_price) {
            this.last_price = last_price;
        }

        public String getFront_money() {
            return front_money;
        }

        public void setFront_money(String front_money) {
            this.front_money = front_money;
        }

        public String getCollage_money() {
            return collage_money;
        }

        public void setCollage_money(String collage_money) {
            this.collage_money = collage_money;
        }
    }
}
