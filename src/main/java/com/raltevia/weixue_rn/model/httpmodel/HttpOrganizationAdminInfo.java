package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Wraps an Admin object holding the is_admin and is_edit_org flags as strings. Both classes expose
 * only getters, and admin stays null unless filled.
 */
public class HttpOrganizationAdminInfo implements Serializable {
    private HttpOrganizationAdminInfo.Admin admin;

    public HttpOrganizationAdminInfo.Admin getAdmin() {
        return admin;
    }

    public static class Admin implements Serializable {
        private String is_admin;
        private String is_edit_org;

        public String getIs_admin() {
            return is_admin;
        }

        public String getIs_edit_org() {
            return is_edit_org;
        }
    }
}
