/*
 * Attendance summary for one course: per-category counts and the students in each category, for
 * full attendance, late, left early, absent and missing card. The list screen shows the counts in
 * its tab views, and the detail screen uses them in its page titles. The detail fragments read the
 * per-category student lists. It is Serializable so it can travel in a Bundle from the list screen
 * to the detail screen.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import java.io.Serializable;
import java.util.List;

public class HttpCheckRecordInfo implements Serializable {

    /**
     * total_num : 22
     * quanqin_customer : [{"student_name":"start","sign_time":[{"sign_date":"2018-08-20 10:17:53","checkin":{"time":"2018-08-20 10:17:59","ip":"172.16.20.26","status":"1"},"checkout":null}]}]
     * quanqin_num : 1
     * chidao_customer : [{"student_name":"23","sign_time":{"sign_date":"2018-07-14 14:43:56","checkin":{"time":"2018-07-14 14:52:00","ip":"172.16.20.26","status":"2"},"checkout":{"time":"2018-07-14 14:52:00","ip":"172.16.20.26","status":"2"}}}]
     * chidao_num : 2
     * zaotui_customer : []
     * zaotui_num : 0
     * queka_customer : []
     * queka_num : 0
     * kuangke_customer : []
     * kuangke_num : 0
     * count : 10
     */

    private String total_num;
    /**
     * Counts are kept as strings and shown exactly as received, both in the tab views and in the
     * "%s" page titles.
     */
    private String quanqin_num;
    private String chidao_num;
    private String zaotui_num;
    private String queka_num;
    private String kuangke_num;
    /**
     * Shown next to quanqin_num in the first tab view of the list screen.
     */
    private String count;
    /**
     * For the Bundle to serialize, every element must be serializable too, so HttpSignUser has to
     * be Serializable; otherwise putSerializable fails when writing.
     */
    private List<HttpSignUser> quanqin_customer;
    private List<HttpSignUser> chidao_customer;
    private List<HttpSignUser> zaotui_customer;
    private List<HttpSignUser> queka_customer;
    private List<HttpSignUser> kuangke_customer;

    public String getTotal_num() {
        return total_num;
    }

    /**
     * The detail fragment with type QUANQIN reads this list; each of the other getters below
     * serves the fragment of its own category.
     */
    public List<HttpSignUser> getQuanqin_customer() {
        return quanqin_customer;
    }

    public void setQuanqin_customer(List<HttpSignUser> quanqin_customer) {
        this.quanqin_customer = quanqin_customer;
    }

    public List<HttpSignUser> getChidao_customer() {
        return chidao_customer;
    }

    public void setChidao_customer(List<HttpSignUser> chidao_customer) {
        this.chidao_customer = chidao_customer;
    }

    public List<HttpSignUser> getZaotui_customer() {
        return zaotui_customer;
    }

    public void setZaotui_customer(List<HttpSignUser> zaotui_customer) {
        this.zaotui_customer = zaotui_customer;
    }

    public List<HttpSignUser> getQueka_customer() {
        return queka_customer;
    }

    public void setQueka_customer(List<HttpSignUser> queka_customer) {
        this.queka_customer = queka_customer;
    }

    public List<HttpSignUser> getKuangke_customer() {
        return kuangke_customer;
    }

    public void setKuangke_customer(List<HttpSignUser> kuangke_customer) {
        this.kuangke_customer = kuangke_customer;
    }

    public String getQuanqin_num() {
        return quanqin_num;
    }

    public void setQuanqin_num(String quanqin_num) {
        this.quanqin_num = quanqin_num;
    }

    public String getChidao_num() {
        return chidao_num;
    }

    public void setChidao_num(String chidao_num) {
        this.chidao_num = chidao_num;
    }

    public String getZaotui_num() {
        return zaotui_num;
    }

    public void setZaotui_num(String zaotui_num) {
        this.zaotui_num = zaotui_num;
    }

    public String getQueka_num() {
        return queka_num;
    }

    public void setQueka_num(String queka_num) {
        this.queka_num = queka_num;
    }

    public String getKuangke_num() {
        return kuangke_num;
    }

    public void setKuangke_num(String kuangke_num) {
        this.kuangke_num = kuangke_num;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }



}
