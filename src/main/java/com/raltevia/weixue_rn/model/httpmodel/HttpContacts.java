/*
 * Holds one person record read from the server through Gson, and also serves as a row for a
 * multi-type RecyclerView adapter through MultiItemEntity, whose getItemType returns the stored
 * mItemType. Most members are plain accessors, but several getters derive values. The two id
 * getters fall back to contact_id, and the name getters fall back across fullname, student_name
 * and name. getMobile and getFullname never return null, getQueue_number zero-pads, and
 * getFirstChart and getProgressStr build display text. equals counts two records as the same
 * person when either the customer id or the organization user id matches, which is why hashCode is
 * a constant.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.HttpClick;

import java.util.List;

/**
 * With Gson's default naming, each field name is also the JSON key it is read from, so renaming a
 * field changes which key fills it; mobile is the only field with an explicit mapping.
 */
public class HttpContacts extends HttpClick implements MultiItemEntity {
    private String company;
    private String job;
    private String check;
    /**
     * Layout type reported to the adapter through getItemType; it stays 0 until setmItemType is
     * called.
     */
    private int mItemType;
    /**
     * isLabel and currentLetter are only stored and returned. getFirstChart derives its letter
     * from pinyin and neither reads nor updates currentLetter.
     */
    private boolean isLabel;
    private String currentLetter;
    private String inviter;
    /**
     * The getter and setter pass this list by reference, so a caller that changes the returned
     * list changes this record.
     */
    private List<String> contact_ids;
    /**
     * Fallback id: getStudent_id and getCustomer_id return this when their own field is null.
     */
    private String contact_id;
    private String organization_user_id;
    private String department_name;
    private String is_online;
    /**
     * Gson fills this from either the student_phone key or the mobile key, and writes it back
     * under student_phone when serializing.
     */
    @SerializedName(value = "student_phone", alternate = {"mobile"})
    private String mobile;
    private String progress; //课程进度百分比
    private String fullname;//用户名字
    private boolean isSelect;
    private String course_learning_report_id;
    private String class_time;
    private String sign;
    private String created_at; // 注册时间
    private String order_info_status_id; //订单支付状态
    /**
     * These four fields have package access, so other classes in this package can read them
     * directly, bypassing the fallbacks and padding in getFullname, getStudent_name and
     * getQueue_number.
     */
    String name;
    String student_name;
    String avatar;
    String queue_number; //排队听课位置
    private String customer_id;
    private String student_id;
    private String organization_id;
    private String email;
    private String active;
    /**
     * Source for getFirstChart; only its first character matters there.
     */
    private String pinyin;
    private String customer_name;
    private String is_expire;
    private String time_start; //房间开始时间
    private String time_end; //房间结束时间
    private String plan_id;
    private String section_num;//课程内总节数
    private String done_section_num;//已上小节数
    private String order_info_id;
    private String is_admin;
    private String method;


    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDone_section_num() {
        return done_section_num;
    }

    public void setDone_section_num(String done_section_num) {
        this.done_section_num = done_section_num;
    }

    public String getSection_num() {
        return section_num;
    }

    public void setSection_num(String section_num) {
        this.section_num = section_num;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getmItemType() {
        return mItemType;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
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

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCourse_learning_report_id() {
        return course_learning_report_id;
    }

    public void setCourse_learning_report_id(String course_learning_report_id) {
        this.course_learning_report_id = course_learning_report_id;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getStudent_id() {
        // A null student_id falls back to contact_id, which may itself be null; an empty string is
        // returned as it is, not replaced.
        return student_id == null ? contact_id : student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getCustomer_id() {
        // Same fallback as getStudent_id. equals compares through this getter, so a record with
        // only contact_id set still matches on it.
        return customer_id == null ? contact_id : customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getStudent_name() {
        // Falls back to the raw fullname field, not getFullname, so this can still return null
        // when both fields are null.
        return student_name == null ? fullname : student_name;
    }

    public String getQueue_number() {
        // Pads to at least three digits for display: "7" gives "007", "42" gives "042", and "123"
        // or "1234" come back unchanged. A null position returns the single character "0", not
        // "000", and an empty string falls to the last branch and stays empty.
        if (queue_number == null) {
            return "0";
        } else if (queue_number.length() == 1) {
            return "00" + queue_number;
        } else if (queue_number.length() == 2) {
            return "0" + queue_number;
        } else {
            return queue_number;
        }

    }

    public void setQueue_number(String queue_number) {
        this.queue_number = queue_number;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrder_info_id() {
        return order_info_id;
    }

    public void setOrder_info_id(String order_info_id) {
        this.order_info_id = order_info_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrder_info_status_id() {
        return order_info_status_id;
    }

    public void setOrder_info_status_id(String order_info_status_id) {
        this.order_info_status_id = order_info_status_id;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMobile() {
        // Null becomes an empty string so callers can format or compare without a null check.
        if (mobile == null) {
            return "";
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getFullname() {
        // Tries fullname, then student_name, then name, and returns "" only when all three are
        // null. An empty fullname is returned as it is and does not fall through.
        if (fullname != null) {
            return fullname;
        } else if (student_name != null) {
            return student_name;
        } else if (name == null) {
            return "";
        } else {
            return name;
        }
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public List<String> getContact_ids() {
        return contact_ids;
    }

    public void setContact_ids(List<String> contact_ids) {
        this.contact_ids = contact_ids;
    }

    public String getOrganization_user_id() {
        return organization_user_id;
    }

    public void setOrganization_user_id(String organization_user_id) {
        this.organization_user_id = organization_user_id;
    }

    public String getFirstChart() {
        // Records with no pinyin, as judged by Pub.isStringEmpty, go under the "#" group.
        if (Pub.isStringEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.toUpperCase().charAt(0);
        // Character codes 65 to 90 are A to Z, so a first character is kept only if it is an ASCII
        // letter after upper-casing. For example, "zhang" gives 'Z' (90) and returns "Z", while
        // "1abc" gives '1' (49) and returns "#".
        if (c < 91 && c > 64) {
            return String.valueOf(c);
        } else {
            return "#";
        }
    }

    public String getProgressStr() {
        // Empty progress shows as 0%. Otherwise the raw string is inserted unchanged, so "45"
        // gives "听课进度：45%".
        if (Pub.isStringEmpty(progress)) {
            return "听课进度：0%";
        }
        return "听课进度：" + progress + "%";
    }

    public String getCurrentLetter() {
        return currentLetter;
    }

    public void setCurrentLetter(String currentLetter) {
        this.currentLetter = currentLetter;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal, and an object of another type falls through to false.
        if (obj == null) {
            return false;
        } else if (obj instanceof HttpContacts) {
            // Compared through getCustomer_id, so contact_id stands in when customer_id is null. A
            // match here ends the check before the organization user ids are looked at.
            if (Pub.equals(getCustomer_id(), ((HttpContacts) obj).getCustomer_id())) {
                return true;
            }
            // Second chance: records with different customer ids still count as equal when their
            // organization user ids match under Pub.equals.
            if (Pub.equals(getOrganization_user_id(), ((HttpContacts) obj).getOrganization_user_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * equals() may match on either id, so every instance shares one hash value to stay consistent
     * with it.
     */
    @Override
    public int hashCode() {
        return 0;
    }


    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    @Override
    public int getItemType() {
        // Required by MultiItemEntity; the adapter uses this value to choose the row layout, and
        // it is whatever setmItemType last stored.
        return mItemType;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so no fallbacks are applied. A record with only
        // contact_id set shows customer_id='null', and mobile may print as 'null' where getMobile
        // would return "".
        return "HttpContacts{" +
                "company='" + company + '\'' +
                ", job='" + job + '\'' +
                ", check='" + check + '\'' +
                ", mItemType=" + mItemType +
                ", isLabel=" + isLabel +
                ", currentLetter='" + currentLetter + '\'' +
                ", inviter='" + inviter + '\'' +
                ", contact_ids=" + contact_ids +
                ", contact_id='" + contact_id + '\'' +
                ", organization_user_id='" + organization_user_id + '\'' +
                ", department_name='" + department_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mobile='" + mobile + '\'' +
                ", progress='" + progress + '\'' +
                ", fullname='" + fullname + '\'' +
                ", isSelect=" + isSelect +
                ", class_time='" + class_time + '\'' +
                ", sign='" + sign + '\'' +
                ", created_at='" + created_at + '\'' +
                ", order_info_status_id='" + order_info_status_id + '\'' +
                ", name='" + name + '\'' +
                ", student_name='" + student_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", course_learning_report_id='" + course_learning_report_id + '\'' +
                ", queue_number='" + queue_number + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", student_id='" + student_id + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", email='" + email + '\'' +
                ", active='" + active + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", is_expire='" + is_expire + '\'' +
                ", time_start='" + time_start + '\'' +
                ", time_end='" + time_end + '\'' +
                ", plan_id='" + plan_id + '\'' +
                ", order_info_id='" + order_info_id + '\'' +
                '}';
    }

}
