/*
 * A plain bean describing one grouping: its own id, the id of the organization it belongs to, a
 * name, and two member lists. One list holds HttpGroup entries and the other holds HttpContacts
 * entries.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import java.util.List;

/**
 * Unlike the Serializable models beside it, this class does not implement Serializable, so Java
 * serialization of it fails as written.
 */
public class HttpGroupInfoModel {

    private String grouping_id;
    private String organization_id;
    private String name;
    private List<HttpGroup> departments;
    private List<HttpContacts> users;

    public String getGrouping_id() {
        return grouping_id;
    }

    public void setGrouping_id(String grouping_id) {
        this.grouping_id = grouping_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The lists are returned as stored rather than copied, so changes made through a getter alter
     * this model; either list may be null when unset.
     */
    public List<HttpGroup> getDepartments() {
        return departments;
    }

    public void setDepartments(List<HttpGroup> departments) {
        this.departments = departments;
    }

    public List<HttpContacts> getUsers() {
        return users;
    }

    public void setUsers(List<HttpContacts> users) {
        this.users = users;
    }

    @Override
    public String toString() {
        return "HttpGroupInfoModel{" +
                "grouping_id='" + grouping_id + '\'' +
                ", organization_id='" + organization_id + '\'' +
                ", name='" + name + '\'' +
                ", departments=" + departments +
                ", users=" + users +
                '}';
    }
}
