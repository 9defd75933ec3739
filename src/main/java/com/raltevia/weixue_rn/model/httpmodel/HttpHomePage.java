/*
 * Carries the data for one home page load: notices with an unread count, several course lists, tag
 * lists, banners, organizations with the current one, model students and colleague activity. Each
 * field is read through a getter that returns it directly and replaced through a setter with no
 * check or copy, so a list handed back is the stored one. Counts are strings, and a list the reply
 * does not include stays null rather than empty.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including each list element and
 * current_organization. Each such object must be serializable when written, or writing fails with
 * NotSerializableException. HttpNotice meets this; every other element type held here must as
 * well.
 */
public class HttpHomePage implements Serializable {
    /**
     * org_emba and org_expense are kept as strings with no parsing. A caller that treats them as
     * flags or numbers must convert them and handle null itself.
     */
    private String org_emba;
    private String org_expense;

    public String getOrg_emba() {
        return org_emba;
    }

    public void setOrg_emba(String org_emba) {
        this.org_emba = org_emba;
    }

    public String getOrg_expense() {
        return org_expense;
    }

    public void setOrg_expense(String org_expense) {
        this.org_expense = org_expense;
    }

    /**
     * notice_unread is a separate value, not computed from the read field of the items in notice.
     * The two agree only if whoever fills them makes them agree.
     */
    private String notice_unread;
    private List<HttpNotice> notice;
    /**
     * The course lists use two element types. pinke_course_list, free_to_learn and hot_course hold
     * HttpHotCourseDetail, while online_course, live_course, new_course, organization_course,
     * duties_course and my_plan_course hold HttpCourseDetail. The same typed row code cannot take
     * both lists directly.
     */
    private List<HttpHotCourseDetail> pinke_course_list;
    /**
     * free_to_learn_total, online_course_count and live_course_count are given counts, not the
     * sizes of their lists. A reply with a count of "20" and five items keeps both exactly as
     * given.
     */
    private String free_to_learn_total;
    private List<HttpCourseDetail> online_course;
    private String online_course_count;
    private List<HttpCourseDetail> live_course;
    private String live_course_count;
     /**
      * my_tag, top_tag_list and position_tag share the element type HttpTagList and are told apart
      * only by which field holds them.
      */
     private List<HttpTagList> my_tag;
    private List<HttpHotCourseDetail> free_to_learn;
    private List<HttpModelStudent> model_student;
    private List<HttpCourseDetail> new_course;
    private List<HttpHotCourseDetail> hot_course;
    private List<HttpTagList> top_tag_list;
    private List<HttpTagList> position_tag;
    private List<HttpCourseDetail> organization_course;
    /**
     * current_organization is a single HttpCompany held apart from organization_list. Setting it
     * neither adds it to that list nor marks an entry there.
     */
    private HttpCompany current_organization;
    private List<HttpCompany> organization_list;
    private List<HttpBanner> banner;
    private List<HttpCourseDetail> duties_course;
    private List<HttpCourseDetail> my_plan_course;
    private List<HttpColleague> colleague_dynamic;

    public String getNotice_unread() {
        return notice_unread;
    }

    public void setNotice_unread(String notice_unread) {
        this.notice_unread = notice_unread;
    }

    public List<HttpNotice> getNotice() {
        return notice;
    }

    public void setNotice(List<HttpNotice> notice) {
        this.notice = notice;
    }

    public List<HttpHotCourseDetail> getPinke_course_list() {
        return pinke_course_list;
    }

    public void setPinke_course_list(List<HttpHotCourseDetail> pinke_course_list) {
        this.pinke_course_list = pinke_course_list;
    }

    public String getFree_to_learn_total() {
        return free_to_learn_total;
    }

    public void setFree_to_learn_total(String free_to_learn_total) {
        this.free_to_learn_total = free_to_learn_total;
    }

    public List<HttpCourseDetail> getOnline_course() {
        return online_course;
    }

    public void setOnline_course(List<HttpCourseDetail> online_course) {
        this.online_course = online_course;
    }

    public String getOnline_course_count() {
        return online_course_count;
    }

    public void setOnline_course_count(String online_course_count) {
        this.online_course_count = online_course_count;
    }

    public List<HttpCourseDetail> getLive_course() {
        return live_course;
    }

    public void setLive_course(List<HttpCourseDetail> live_course) {
        this.live_course = live_course;
    }

    public String getLive_course_count() {
        return live_course_count;
    }

    public void setLive_course_count(String live_course_count) {
        this.live_course_count = live_course_count;
    }

    public List<HttpTagList> getMy_tag() {
        return my_tag;
    }

    public void setMy_tag(List<HttpTagList> my_tag) {
        this.my_tag = my_tag;
    }

    public List<HttpHotCourseDetail> getFree_to_learn() {
        return free_to_learn;
    }

    public void setFree_to_learn(List<HttpHotCourseDetail> free_to_learn) {
        this.free_to_learn = free_to_learn;
    }

    public List<HttpModelStudent> getModel_student() {
        return model_student;
    }

    public void setModel_student(List<HttpModelStudent> model_student) {
        this.model_student = model_student;
    }

    public List<HttpCourseDetail> getNew_course() {
        return new_course;
    }

    public void setNew_course(List<HttpCourseDetail> new_course) {
        this.new_course = new_course;
    }

    public List<HttpHotCourseDetail> getHot_course() {
        return hot_course;
    }

    public void setHot_course(List<HttpHotCourseDetail> hot_course) {
        this.hot_course = hot_course;
    }

    public List<HttpTagList> getTop_tag_list() {
        return top_tag_list;
    }

    public void setTop_tag_list(List<HttpTagList> top_tag_list) {
        this.top_tag_list = top_tag_list;
    }

    public List<HttpTagList> getPosition_tag() {
        return position_tag;
    }

    public void setPosition_tag(List<HttpTagList> position_tag) {
        this.position_tag = position_tag;
    }

    public List<HttpCourseDetail> getOrganization_course() {
        return organization_course;
    }

    public void setOrganization_course(List<HttpCourseDetail> organization_course) {
        this.organization_course = organization_course;
    }

    public List<HttpCompany> getOrganization_list() {
        return organization_list;
    }

    public void setOrganization_list(List<HttpCompany> organization_list) {
        this.organization_list = organization_list;
    }

    public List<HttpBanner> getBanner() {
        return banner;
    }

    public void setBanner(List<HttpBanner> banner) {
        this.banner = banner;
    }

    public List<HttpCourseDetail> getDuties_course() {
        return duties_course;
    }

    public void setDuties_course(List<HttpCourseDetail> duties_course) {
        this.duties_course = duties_course;
    }

    public List<HttpCourseDetail> getMy_plan_course() {
        return my_plan_course;
    }

    public void setMy_plan_course(List<HttpCourseDetail> my_plan_course) {
        this.my_plan_course = my_plan_course;
    }

    public List<HttpColleague> getColleague_dynamic() {
        return colleague_dynamic;
    }

    public void setColleague_dynamic(List<HttpColleague> colleague_dynamic) {
        this.colleague_dynamic = colleague_dynamic;
    }

    /**
     * Returns the stored company object, or null when none was set.
     */
    public HttpCompany getCurrent_organization() {
        return current_organization;
    }

    public void setCurrent_organization(HttpCompany current_organization) {
        this.current_organization = current_organization;
    }
}
