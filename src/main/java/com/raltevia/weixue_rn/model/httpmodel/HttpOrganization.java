/*
 * Holds one user's membership in an organization: the organization's id, name and logo, plus the
 * member's id, contact data, position tags, departments and flags. There are two name getters.
 * getOrganization_name returns the full name, and getOrganizatoinName returns a shortened one. The
 * organization name, full name and mobile getters turn null into an empty string; the others
 * return raw values.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.List;

public class HttpOrganization {

    private String organization_user_id;
    private String organization_id;
    private String customer_id;
    private String organization_name;
    private String logo;
    private String avatar;
    private String mobile;
    private String fullname;
    private HttpTags positions;
    /**
     * The active and administrator flags are strings, and their accepted values are not checked
     * here.
     */
    private String is_active;
    private String administrator;
    private List<HttpDepartment> departments;

    /**
     * Returns an empty string for a null name. A name of up to 8 characters is returned as is; a
     * longer one becomes its first 8 characters followed by three dots. For the 10-character name
     * ABCDEFGHIJ the result is ABCDEFGH...; a name of exactly 8 characters comes back whole.
     * Length counts UTF-16 units, so a character outside the basic plane counts twice and may be
     * split.
     */
    public String getOrganizatoinName()
    {
        if (organization_name == null)
            return "";
        if (organization_name.length() > 8)
            return String.format("%s%s", organization_name.substring(0,8), "...");
        else return organization_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrganization_name() {
        return organization_name == null ? "" : organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public HttpTags getPositions() {
        return positions;
    }

    public void setPositions(HttpTags positions) {
        this.positions = positions;
    }

    public List<HttpDepartment> getDepartments() {
        return departments;
    }

    public void setDepartments(List<HttpDepartment> departments) {
        this.departments = departments;
    }


    public String getOrganization_user_id() {
        return organization_user_id;
    }

    public void setOrganization_user_id(String organization_user_id) {
        this.organization_user_id = organization_user_id;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdministrator() {
        return administrator;
    }

    public void setAdministrator(String administrator) {
        this.administrator = administrator;
    }
}
