/*
 * Carries one sign-up reach option with its chosen contacts as a plain Serializable bean. select
 * marks the option currently picked in a list, and courseId and isLive travel with the option.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addscope;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.io.Serializable;
import java.util.List;

/**
 * 课程自主报名范围：一个选项（标题、说明、范围值）及其指定人员；也作为范围页的入参与返回的 JSON。
 */
public class CourseScope implements Serializable {
    private String title;
    private String desc;
    private String scope;
    private String courseId;
    private boolean isLive;
    /**
     * UI selection state stored on the model itself, so it is serialized along with the option.
     */
    private boolean select;
    /**
     * The object is serializable only if every HttpContacts in this list is serializable too.
     */
    private List<HttpContacts> contactsList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * The accessors name a property live while the field is isLive; tools that map by field see
     * isLive, tools that use bean accessors see live.
     */
    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<HttpContacts> getContactsList() {
        return contactsList;
    }

    public void setContactsList(List<HttpContacts> contactsList) {
        this.contactsList = contactsList;
    }
}
