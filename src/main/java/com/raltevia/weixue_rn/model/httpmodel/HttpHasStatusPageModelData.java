/*
 * Holds one paged server reply whose rows are of a caller-chosen type L, together with many
 * per-status counters, flags and nested objects that different screens read from the same shape.
 * Paging fields come from HttpPage. This class adds only plain fields, each with a getter that
 * returns it and a setter that replaces it, with no checks or conversion. Counts are kept as
 * strings, so a caller must parse them and handle null when a reply leaves a key out. Rows may
 * arrive in either list or data; the two are independent, and neither is filled from the other.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.model.httpmodel.base.HttpPage;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpVideoInfo;

import java.util.List;

/**
 * L is left unbound, so the element type of list and data is fixed only by the declaration that
 * reads the reply: a declaration with HttpNotice as L makes both List<HttpNotice>. Nothing here
 * checks that stored elements really are of that type.
 */
public class HttpHasStatusPageModelData<L> extends HttpPage {

    /**
     * The underscored counters status_0_num to status_3_num and the plain status0_num to
     * status6_num are separate fields. Writing status_1_num leaves status1_num untouched, so a
     * reader must use the spelling the reply fills.
     */
    private String status_0_num;
    private String status_1_num;
    private String status_2_num;
    private String status_3_num;

    private String inner_data;
    /**
     * list and data both hold rows of type L. A screen reading one of them sees null if the reply
     * filled the other.
     */
    private List<L> list;
    private String no_set_num;
    private String all_num;
    private String score_num;
    private String wait_num;
    private String plan_num;
    private String done_num;
    private String tab;
    private String college_num;
    private String college_num2;
    /**
     * unsale_num and ptype0_num carry the same note but are stored apart, so a value set on one is
     * not copied to the other.
     */
    private String unsale_num;//待上架
    private String status6_num;//审核不通过
    /**
     * ptype0_num through ptype3_num form a set of four counters apart from the status fields.
     * Getters hand back each string unparsed, so an absent key reads as null, not "0".
     */
    private String ptype0_num;//待上架
    private String ptype1_num;//已上架
    private String ptype2_num;//不通过
    private String ptype3_num;//下架

    /**
     * is_self, is_publishing and approve_auth are strings, not booleans, so testing them needs a
     * string comparison on the sent value.
     */
    private String is_self;

    private List<L> data;
    private String status0_num;
    private String status1_num;
    private String status2_num;
    private String status3_num;
    private String status4_num;
    private String status5_num;

    /**
     * customer, video_info and my_tag are returned by reference, so changing what a getter returns
     * changes this model's state.
     */
    private HttpCustomer customer;


    private String is_publishing;
    private String certificate;

    private String approve_auth;

    private HttpVideoInfo video_info;

    public String getStatus_0_num() {
        return status_0_num;
    }

    public void setStatus_0_num(String status_0_num) {
        this.status_0_num = status_0_num;
    }

    public String getStatus_1_num() {
        return status_1_num;
    }

    public void setStatus_1_num(String status_1_num) {
        this.status_1_num = status_1_num;
    }

    public String getStatus_2_num() {
        return status_2_num;
    }

    public void setStatus_2_num(String status_2_num) {
        this.status_2_num = status_2_num;
    }

    public String getStatus_3_num() {
        return status_3_num;
    }

    public void setStatus_3_num(String status_3_num) {
        this.status_3_num = status_3_num;
    }

    public String getPtype3_num() {
        return ptype3_num;
    }

    public void setPtype3_num(String ptype3_num) {
        this.ptype3_num = ptype3_num;
    }

    public String getInner_data() {
        return inner_data;
    }

    public void setInner_data(String inner_data) {
        this.inner_data = inner_data;
    }

    public String getStatus2_num() {
        return status2_num;
    }

    public void setStatus2_num(String status2_num) {
        this.status2_num = status2_num;
    }

    /**
     * my_tag and button_type are declared among the accessors. Their position has no effect, since
     * each private field is reached only through its own getter and setter.
     */
    private List<HttpTagList> my_tag;

    public List<HttpTagList> getMy_tag() {
        return my_tag;
    }

    public void setMy_tag(List<HttpTagList> my_tag) {
        this.my_tag = my_tag;
    }

    public HttpVideoInfo getVideo_info() {
        return video_info;
    }

    public void setVideo_info(HttpVideoInfo video_info) {
        this.video_info = video_info;
    }

    public String getIs_publishing() {
        return is_publishing;
    }

    public void setIs_publishing(String is_publishing) {
        this.is_publishing = is_publishing;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getPtype2_num() {
        return ptype2_num;
    }

    public void setPtype2_num(String ptype2_num) {
        this.ptype2_num = ptype2_num;
    }

    public String getApprove_auth() {
        return approve_auth;
    }

    public void setApprove_auth(String approve_auth) {
        this.approve_auth = approve_auth;
    }

    public HttpCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(HttpCustomer customer) {
        this.customer = customer;
    }

    private String button_type;

    public String getButton_type() {
        return button_type;
    }

    public void setButton_type(String button_type) {
        this.button_type = button_type;
    }

    public String getUnsale_num() {
        return unsale_num;
    }

    public void setUnsale_num(String unsale_num) {
        this.unsale_num = unsale_num;
    }

    public String getStatus6_num() {
        return status6_num;
    }

    public void setStatus6_num(String status6_num) {
        this.status6_num = status6_num;
    }

    public String getPtype0_num() {
        return ptype0_num;
    }

    public void setPtype0_num(String ptype0_num) {
        this.ptype0_num = ptype0_num;
    }

    public String getPtype1_num() {
        return ptype1_num;
    }

    public void setPtype1_num(String ptype1_num) {
        this.ptype1_num = ptype1_num;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list changes this
     * model.
     */
    public List<L> getList() {
        return list;
    }

    public void setList(List<L> list) {
        this.list = list;
    }

    public String getNo_set_num() {
        return no_set_num;
    }

    public void setNo_set_num(String no_set_num) {
        this.no_set_num = no_set_num;
    }

    public String getStatus3_num() {
        return status3_num;
    }

    public void setStatus3_num(String status3_num) {
        this.status3_num = status3_num;
    }

    public String getStatus4_num() {
        return status4_num;
    }

    public void setStatus4_num(String status4_num) {
        this.status4_num = status4_num;
    }

    public String getStatus5_num() {
        return status5_num;
    }

    public void setStatus5_num(String status5_num) {
        this.status5_num = status5_num;
    }

    public List<L> getData() {
        return data;
    }

    /**
     * Keeps the given reference. Passing null clears the rows, and later changes to the caller's
     * list show through getData.
     */
    public void setData(List<L> data) {
        this.data = data;
    }

    public String getStatus0_num() {
        return status0_num;
    }

    public void setStatus0_num(String status0_num) {
        this.status0_num = status0_num;
    }

    public String getStatus1_num() {
        return status1_num;
    }

    public void setStatus1_num(String status1_num) {
        this.status1_num = status1_num;
    }

    /**
     * all_num is stored as sent; nothing here checks that it matches the sum of the per-status
     * counters.
     */
    public String getAll_num() {
        return all_num;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getWait_num() {
        return wait_num;
    }

    public void setWait_num(String wait_num) {
        this.wait_num = wait_num;
    }

    public String getPlan_num() {
        return plan_num;
    }

    public void setPlan_num(String plan_num) {
        this.plan_num = plan_num;
    }

    public String getDone_num() {
        return done_num;
    }

    public void setDone_num(String done_num) {
        this.done_num = done_num;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getCollege_num() {
        return college_num;
    }

    public void setCollege_num(String college_num) {
        this.college_num = college_num;
    }

    public String getCollege_num2() {
        return college_num2;
    }

    public void setCollege_num2(String college_num2) {
        this.college_num2 = college_num2;
    }
}
