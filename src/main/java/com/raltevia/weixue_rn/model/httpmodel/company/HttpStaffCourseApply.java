/*
 * A bean for one course application entry, carrying ids, a title, an image, type strings and a
 * status code. The status is a string compared against the four STATUS_ constants, and
 * getConvertStatus turns it into a Chinese display label, leaving any other value unlabeled.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

public class HttpStaffCourseApply {

    private String apply_id;
    private String apply_user;
    private String thumb;
    private String title;
    private String status;
    private String created_at;
    private String public_type;
    private String recommend_type;
    private String type_str;
    private String is_live;
    private String is_online;

    /**
     * Status codes are strings. There is no constant for "4", so that value, like any other
     * unlisted one, gets no label.
     */
    public static final String STATUS_OVERDUE = "1";//申请过期
    public static final String STATUS_HAS_DEAL = "2";//已通过
    public static final String STATUS_TO_DEAL = "3";//立即处理
    public static final String STATUS_REJECT = "5";//已驳回

    public String getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getPublic_type() {
        return public_type;
    }

    public void setPublic_type(String public_type) {
        this.public_type = public_type;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_user() {
        return apply_user;
    }

    public void setApply_user(String apply_user) {
        this.apply_user = apply_user;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw code; use getConvertStatus to get the label.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Calls equals on each constant with status as the argument, so a null status cannot throw and
     * simply falls through. The codes are distinct, so the order of the checks does not change the
     * result. For example, status "5" yields "已驳回", while status "4" or null yields "".
     */
    public String getConvertStatus() {
        String statusTmp = "";
        if (STATUS_OVERDUE.equals(status)) {
            statusTmp = "申请已过期";
        } else if (STATUS_HAS_DEAL.equals(status)) {
            statusTmp = "已通过";
        } else if (STATUS_REJECT.equals(status)) {
            statusTmp = "已驳回";
        } else if (STATUS_TO_DEAL.equals(status)) {
            statusTmp = "立即处理";
        }

        return statusTmp;
    }

    /**
     * Any string is accepted; a value outside the four constants is kept and later converts to an
     * empty label.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
