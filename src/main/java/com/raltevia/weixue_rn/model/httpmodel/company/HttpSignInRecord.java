/*
 * A bean for one sign-in entry: check-in and check-out values with their statuses, a time range,
 * the person's name and phone, and organization details. It can also act as a container, because
 * list holds further HttpSignInRecord objects. positions holds HttpTagList tags, which
 * getStrPositions joins into one display string. Every field except org_person_num is a string
 * left null until set.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

public class HttpSignInRecord {

    private String checkin;
    private String checkout;
    private String sign_date;
    private String student_id;

    private String checkin_status;
    private String checkout_status;
    private String time_start;
    private String time_end;
    private String hour;

    private String fullname;
    private String student_phone;

    private String organization_name;
    /**
     * The only primitive field, so it reads 0 rather than null when it has never been set.
     */
    private int org_person_num;
    private String organization_id;
    /**
     * A list of this same type, so records may nest inside one another, and code walking it should
     * expect each entry to carry its own list.
     */
    private List<HttpSignInRecord> list;
    private List<HttpTagList> positions;


    /**
     * The string code "0". The status fields are strings, so test them with
     * STATUS_CHECKIN_0.equals(...), which also copes with a null status.
     */
    public static final String STATUS_CHECKIN_0 = "0";

    /**
     * Joins the names of all positions in order, separated by "、", and returns an empty string
     * when Pub.isListExists rejects the list. For example, names A, B and C give "A、B、C", while a
     * single name A gives "A".
     */
    public String getStrPositions(){
        if(Pub.isListExists(positions)){
            StringBuilder position= new StringBuilder();
            for(int i = 0 ; i < positions.size() ; i++){
                HttpTagList position1 = positions.get(i);
                position.append(position1.getName());
                // Skips the separator after the last element, so no trailing "、" appears.
                if(i != positions.size()-1){
                    position.append("、");
                }
            }
            return position.toString();
        }
        return "";
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public int getOrg_person_num() {
        return org_person_num;
    }

    public void setOrg_person_num(int org_person_num) {
        this.org_person_num = org_person_num;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HttpSignInRecord> getList() {
        return list;
    }

    public void setList(List<HttpSignInRecord> list) {
        this.list = list;
    }

    public List<HttpTagList> getPositions() {
        return positions;
    }

    public void setPositions(List<HttpTagList> positions) {
        this.positions = positions;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getStudent_phone() {
        return student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getCheckin_status() {
        return checkin_status;
    }

    public void setCheckin_status(String checkin_status) {
        this.checkin_status = checkin_status;
    }

    public String getCheckout_status() {
        return checkout_status;
    }

    public void setCheckout_status(String checkout_status) {
        this.checkout_status = checkout_status;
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

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
