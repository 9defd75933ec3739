/*
 * Holds one page of course search results and, through fields of its own type, the sub-results for
 * each list group. Each level carries its own paging counters and a data list. It also has four
 * course lists grouped by a numbered type. Only toString has logic: it builds a string from most
 * fields, nesting the toString of each child result.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpSearchResult {

    /**
     * These fields are typed as HttpSearchResult itself, so each group is a full result with its
     * own current_page, last_page, total and data. Reading a group's courses therefore takes two
     * steps, for example getOnline_list().getData(), and either step can return null.
     */
    private HttpSearchResult online_list;
    private HttpSearchResult section_list;
    private HttpSearchResult in_list;
    private HttpSearchResult open_list;
    /**
     * The three paging ints default to 0 when never set, so a result whose fields were never
     * filled reads as page 0 of 0 with total 0, not as null.
     */
    private int current_page;
    private int last_page;
    private int total;
    private List<HttpCourseDetail> data;
    /**
     * The four type-numbered lists sit beside data at the same level and are filled independently;
     * any of them may be null while others hold courses.
     */
    private List<HttpCourseDetail> list_type6;
    private List<HttpCourseDetail> list_type24;
    private List<HttpCourseDetail> list_type3;
    private List<HttpCourseDetail> list_type1;
    /**
     * org_online_list is the same nested result type as the other groups, but toString below does
     * not include it.
     */
    private HttpSearchResult org_online_list;  // 在线课程

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public HttpSearchResult getOnline_list() {
        return online_list;
    }

    public void setOnline_list(HttpSearchResult online_list) {
        this.online_list = online_list;
    }

    public HttpSearchResult getSection_list() {
        return section_list;
    }

    public void setSection_list(HttpSearchResult section_list) {
        this.section_list = section_list;
    }

    public HttpSearchResult getIn_list() {
        return in_list;
    }

    public void setIn_list(HttpSearchResult in_list) {
        this.in_list = in_list;
    }

    public HttpSearchResult getOpen_list() {
        return open_list;
    }

    public void setOpen_list(HttpSearchResult open_list) {
        this.open_list = open_list;
    }

    public List<HttpCourseDetail> getData() {
        return data;
    }

    public void setData(List<HttpCourseDetail> data) {
        this.data = data;
    }

    public List<HttpCourseDetail> getList_type6() {
        return list_type6;
    }

    public void setList_type6(List<HttpCourseDetail> list_type6) {
        this.list_type6 = list_type6;
    }

    public List<HttpCourseDetail> getList_type24() {
        return list_type24;
    }

    public void setList_type24(List<HttpCourseDetail> list_type24) {
        this.list_type24 = list_type24;
    }

    public List<HttpCourseDetail> getList_type3() {
        return list_type3;
    }

    public void setList_type3(List<HttpCourseDetail> list_type3) {
        this.list_type3 = list_type3;
    }

    public List<HttpCourseDetail> getList_type1() {
        return list_type1;
    }

    public void setList_type1(List<HttpCourseDetail> list_type1) {
        this.list_type1 = list_type1;
    }

    public HttpSearchResult getOrg_online_list() {
        return org_online_list;
    }

    public void setOrg_online_list(HttpSearchResult org_online_list) {
        this.org_online_list = org_online_list;
    }

    /**
     * Output contains each nested result's own toString and each list's element strings, so a deep
     * or large result produces a long string. org_online_list is left out of the text.
     */
    @Override
    public String toString() {
        return "HttpSearchResult{" +
                "list_type24=" + list_type24 +
                ", list_type3=" + list_type3 +
                ", list_type1=" + list_type1 +
                ", list_type6=" + list_type6 +
                ", online_list=" + online_list +
                ", section_list=" + section_list +
                ", in_list=" + in_list +
                ", open_list=" + open_list +
                ", data=" + data +
                ", current_page=" + current_page +
                ", last_page=" + last_page +
                ", total=" + total +
                '}';
    }
}
