/*
 * Gson model of a department node in an organization tree, holding its users, managers and nested
 * sub-departments under two list fields. The member count is either supplied or, while it keeps
 * its "-1" default, computed once by getMyDepartment and then cached in count. That computation
 * covers the distinct users of this department and everything under child_department. Identity
 * rests on department_id alone, so equals and hashCode treat two nodes with the same id as one in
 * sets and lists.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HttpDepartment extends BaseReqModel {
    private String children_department_count;
    private List<HttpContacts> users;
    /**
     * Accepts either "departments" or "child_department" in JSON. This is the list walked when
     * counting members, not children.
     */
    @SerializedName(value = "departments",alternate = "child_department")
    private List<HttpDepartment> child_department;
    private String parent_name;
    private String department_id;

    public String getChildren_department_count() {
        return children_department_count;
    }

    public void setChildren_department_count(String children_department_count) {
        this.children_department_count = children_department_count;
    }

    public List<HttpContacts> getUsers() {
        return users;
    }

    public void setUsers(List<HttpContacts> users) {
        this.users = users;
    }

    public List<HttpDepartment> getChild_department() {
        return child_department;
    }

    public void setChild_department(List<HttpDepartment> child_department) {
        this.child_department = child_department;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    /**
     * Reports the id "-1" as "0"; equals, hashCode and toString use the raw stored value instead.
     */
    public String getDepartment_id() {
        if ("-1".equals(department_id))
            return "0";

        return department_id;
    }

    public String getSelf_count() {
        return self_count;
    }

    public void setSelf_count(String self_count) {
        this.self_count = self_count;
    }

    private String self_count;
    private String parent_id;
    private String order;
    /**
     * Read from either "name" or "org_name" in JSON.
     */
    @SerializedName(value = "name",alternate = "org_name")
    private String name;
    /**
     * "-1" marks a count not yet known; getMyDepartment replaces it with a computed value on first
     * use.
     */
    private String count = "-1";
    private List<String> manager_ids;
    private List<HttpContacts> managers;
    private List<HttpDepartment> children;

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public List<HttpDepartment> getChildren() {
        return children;
    }

    public void setChildren(List<HttpDepartment> children) {
        this.children = children;
    }

    public List<HttpContacts> getManagers() {
        return managers;
    }

    public void setManagers(List<HttpContacts> managers) {
        // Rebuilds manager_ids from each manager's organization_user_id; a null or empty list
        // leaves the previous manager_ids in place.
        this.managers = managers;
        if (!Pub.isListExists(managers))
            return;

        manager_ids = new ArrayList<>();
        for (HttpContacts c : managers) {
            manager_ids.add(c.getOrganization_user_id());
        }
    }

    public List<String> getManager_ids() {
        return manager_ids;
    }

    public void setManager_ids(List<String> manager_ids) {
        this.manager_ids = manager_ids;
    }

    public String getMyDepartment() {
        // Example: a department named Sales with users a and b, plus one child with b and c,
        // counts three distinct users and returns Sales(3人).
        if (Pub.getInt(count) < 0) {
            ArrayList<HttpContacts> contacts = new ArrayList<>();
            addUserToList(this, contacts);
            count = String.valueOf(Pub.getListSize(contacts));
        }
        // Only a count that still reads below zero falls back to the plain name.
        if (Pub.getInt(count) < 0) {
            return name;
        }
        return String.format("%s(%s人)", name, count);
    }

    /**
     * Depth-first walk over child_department that adds each user not already present per
     * HttpContacts.equals, so someone listed in several sub-departments is counted once.
     */
    private void addUserToList(HttpDepartment department,List<HttpContacts> contacts){
        if (Pub.isListExists(department.getUsers())){
            for (HttpContacts user : department.getUsers()){
                if (!contacts.contains(user)){
                    contacts.add(user);
                }
            }
        }

        if (Pub.isListExists(department.getChild_department())){
            for (HttpDepartment department_user : department.getChild_department()){
                addUserToList(department_user,contacts);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        HttpDepartment that = (HttpDepartment)o;
        // Objects.equals needs API 19, so older devices use TextUtils.equals; both treat two null
        // ids as equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(department_id, that.department_id);
        }else {
            return TextUtils.equals(department_id,that.department_id);
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: hashes the raw id, and uses 0 for a null id.
        return department_id != null ? department_id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out self_count and children_department_count.
        return "HttpDepartment{" +
                "department_id='" + department_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", parent_name='" + parent_name + '\'' +
                ", order='" + order + '\'' +
                ", name='" + name + '\'' +
                ", count='" + count + '\'' +
                ", manager_ids=" + manager_ids +
                ", managers=" + managers +
                ", users=" + users +
                ", children=" + children +
                ", child_department=" + child_department +
                '}';
    }
}
