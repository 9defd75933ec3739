/*
 * Serializable data holder for one row in the group-selection list, carrying the group's id, name,
 * counts and member contacts. The presenter replaces its users list with contacts matched against
 * the current selection, and sets isChecked from whether every member is checked. The fragment
 * reads name, the size of users and isChecked to draw each row. Ids and counts are kept as
 * strings, and the presenter converts grouping_id with Pub.getInt when it looks for the clicked
 * group.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectgroup;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.io.Serializable;
import java.util.List;

/**
 * 选择活动与优学-分组
 */

public class HttpGroup implements Serializable{
    private String department_id;// object 部门id
    private String department_name;// object 部门名称
    private String organization_id;// object 机构id
    private String count;// object 人数
    private boolean isAdd;
    /**
     * The presenter compares this value after converting it with Pub.getInt, not as a string, so
     * every row whose converted id equals the clicked row's id is toggled.
     */
    private String grouping_id;
    private String name;// object 分组名字
    private String department_count;// 部门数量
    private String user_count;// 人员数量
    /**
     * After the presenter processes a response, entries here can be the very objects held in the
     * activity's selected list, so a change made through one list shows in the other.
     */
    private List<HttpContacts> users;// 联系人列表
    /**
     * Set by the presenter to true only when users is non-empty and every member is checked, and
     * flipped directly when the row is clicked.
     */
    private boolean isChecked;

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getGrouping_id() {
        return grouping_id;
    }

    public void setGrouping_id(String grouping_id) {
        this.grouping_id = grouping_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartment_count() {
        return department_count;
    }

    public void setDepartment_count(String department_count) {
        this.department_count = department_count;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public List<HttpContacts> getUsers() {
        return users;
    }

    public void setUsers(List<HttpContacts> users) {
        this.users = users;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The text includes users through their own toString, so it can grow long for large groups.
     */
    @Override
    public String toString() {
        return "HttpGroup{" +
                "grouping_id='" + grouping_id + '\'' +
                ", name='" + name + '\'' +
                ", department_count='" + department_count + '\'' +
                ", user_count='" + user_count + '\'' +
                ", users=" + users +
                ", isChecked=" + isChecked +
                ", organization_id='" + organization_id + '\'' +
                ", count='" + count + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }
}
