/*
 * Holds account quota and certificate data as raw Strings: staff counts, traffic and remaining
 * traffic, remaining capacity, type, status, end day and end time, and flags such as show_open,
 * is_ticket and is_xxb. The class only stores values through getters and setters and never parses
 * them. Callers must therefore convert numbers and compare flag values as Strings, and handle null
 * for any field not set.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

public class CertificateModel {

    /**
     * The four staff counts, staff_num, organization_staff_num, use_staff_num_online and
     * surplus_staff_num, are separate fields. None is derived from another here, so a change to
     * one leaves the others as they were.
     */
    private String staff_num;
    private String traffic;
    private String traffic_surplus;
    private String surplus_capacity;
    private String type;
    private String end_day;
    private String status;
    private String end_time;
    private String organization_staff_num;
    private String use_staff_num_online;

    /**
     * Flag-style fields are kept as the String the source supplied. No default or true/false
     * reading is applied in this class.
     */
    private String show_open;
    private String is_ticket;
    private String is_xxb;

    private String surplus_staff_num;
    public String getIs_xxb() {
        return is_xxb;
    }

    public void setIs_xxb(String is_xxb) {
        this.is_xxb = is_xxb;
    }

    public String getOrganization_staff_num() {
        return organization_staff_num;
    }

    public void setOrganization_staff_num(String organization_staff_num) {
        this.organization_staff_num = organization_staff_num;
    }

    public String getUse_staff_num_online() {
        return use_staff_num_online;
    }

    public void setUse_staff_num_online(String use_staff_num_online) {
        this.use_staff_num_online = use_staff_num_online;
    }

    public String getShow_open() {
        return show_open;
    }

    public void setShow_open(String show_open) {
        this.show_open = show_open;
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

    public String getTraffic_surplus() {
        return traffic_surplus;
    }

    public void setTraffic_surplus(String traffic_surplus) {
        this.traffic_surplus = traffic_surplus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }


    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public String getIs_ticket() {
        return is_ticket;
    }

    public void setIs_ticket(String is_ticket) {
        this.is_ticket = is_ticket;
    }
}
