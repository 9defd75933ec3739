/*
 * Serializable data holder for an admin group. It carries an id and a domain, the raw auth_ids
 * string, and lists of permissions and organization users. It also has three display strings that
 * only callers set. Two nested beans pair ids with names, one for a permission and one for an
 * organization user. toString prints every field, including both lists.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuth;

import java.io.Serializable;
import java.util.List;

public class HttpAdminGroup implements Serializable {

    private String admin_group_id;
    private String domain;
    /**
     * Kept as a raw string beside the auths list. Nothing in this class keeps the two in step.
     */
    private String auth_ids;
    /**
     * Serializing the group also serializes this list, so its HttpAdminAuth elements must
     * themselves be Serializable, or writing the object throws.
     */
    private List<HttpAdminAuth> auths;
    /**
     * The same serialization rule applies to these HttpContacts elements.
     */
    private List<HttpContacts> organization_users;
    /**
     * domainText, authText and usersText are display strings filled in through their setters. This
     * class never derives them from domain, auths or organization_users.
     */
    private String domainText;
    private String authText;
    private String usersText;

    public String getUsersText() {
        return usersText;
    }

    public void setUsersText(String usersText) {
        this.usersText = usersText;
    }

    public String getAuthText() {
        return authText;
    }

    public void setAuthText(String authText) {
        this.authText = authText;
    }


    public String getDomainText() {
        return domainText;
    }

    public void setDomainText(String domainText) {
        this.domainText = domainText;
    }


    public String getAdmin_group_id() {
        return admin_group_id;
    }

    public void setAdmin_group_id(String admin_group_id) {
        this.admin_group_id = admin_group_id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAuth_ids() {
        return auth_ids;
    }

    public void setAuth_ids(String auth_ids) {
        this.auth_ids = auth_ids;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<HttpAdminAuth> getAuths() {
        return auths;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up here as well.
     */
    public void setAuths(List<HttpAdminAuth> auths) {
        this.auths = auths;
    }

    public List<HttpContacts> getOrganization_users() {
        return organization_users;
    }

    public void setOrganization_users(List<HttpContacts> organization_users) {
        this.organization_users = organization_users;
    }

    /**
     * The output grows with both lists, because each element's own toString is added to it.
     */
    @Override
    public String toString() {
        return "HttpAdminGroup{" +
                "admin_group_id='" + admin_group_id + '\'' +
                ", domain='" + domain + '\'' +
                ", domainText='" + domainText + '\'' +
                ", authText='" + authText + '\'' +
                ", auth_ids='" + auth_ids + '\'' +
                ", usersText='" + usersText + '\'' +
                ", auths=" + auths +
                ", organization_users=" + organization_users +
                '}';
    }

    /**
     * Serializable id-and-name pair for a single permission.
     */
    public static class AuthsBean implements Serializable {

        private String auth_id;
        private String auth_name;

        public String getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(String auth_id) {
            this.auth_id = auth_id;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        @Override
        public String toString() {
            return "AuthsBean{" +
                    "auth_id='" + auth_id + '\'' +
                    ", auth_name='" + auth_name + '\'' +
                    '}';
        }
    }

    /**
     * Serializable record linking a customer_id to an organization_user_id and a display name.
     */
    public static class OrganizationUsersBean implements Serializable {

        private String customer_id;
        private String organization_user_id;
        private String fullname;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getOrganization_user_id() {
            return organization_user_id;
        }

        public void setOrganization_user_id(String organization_user_id) {
            this.organization_user_id = organization_user_id;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        @Override
        public String toString() {
            return "OrganizationUsersBean{" +
                    "customer_id='" + customer_id + '\'' +
                    ", organization_user_id='" + organization_user_id + '\'' +
                    ", fullname='" + fullname + '\'' +
                    '}';
        }
    }
}
