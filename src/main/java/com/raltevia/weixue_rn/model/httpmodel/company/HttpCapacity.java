/*
 * A serializable bean of seven string fields. Its getters and setters store and return values
 * unchanged, with no parsing, defaults or checks, so any field may be null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields makes previously serialized instances fail to load.
 */
public class HttpCapacity implements Serializable {

    private String traffic;
    private String staff_num;
    private String surplus_staff_num;
    private String surplus_capacity;
    private String surplus_course;
    /**
     * Kept as raw text, so any flag test on it must compare strings at the call site.
     */
    private String is_free;
    private String traffic_surplus;

    public String getTraffic_surplus() {
        return traffic_surplus;
    }

    public void setTraffic_surplus(String traffic_surplus) {
        this.traffic_surplus = traffic_surplus;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getStaff_num() {
        return staff_num;
    }

    public void setStaff_num(String staff_num) {
        this.staff_num = staff_num;
    }

    public String getSurplus_staff_num() {
        return surplus_staff_num;
    }

    public void setSurplus_staff_num(String surplus_staff_num) {
        this.surplus_staff_num = surplus_staff_num;
    }

    public String getSurplus_capacity() {
        return surplus_capacity;
    }

    public void setSurplus_capacity(String surplus_capacity) {
        this.surplus_capacity = surplus_capacity;
    }

    public String getSurplus_course() {
        return surplus_course;
    }

    public void setSurplus_course(String surplus_course) {
        this.surplus_course = surplus_course;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }
}
