/*
 * Request body for creating or updating a child-admin group. The presenter fills the group id
 * (update only), the member user ids, the selected auth ids and the range type, and through the
 * inherited request model it can also set the organization id. It then sends the body to the
 * company service.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit;

import com.raltevia.weixue_rn.vp.company.register.BaseReqModel;

import java.io.Serializable;
import java.util.List;

public class EditChildAdmin extends BaseReqModel implements Serializable {
    /**
     * Left unset on create, so it stays null in the create request.
     */
    private String admin_group_id;

    private List<String> organization_user_ids;
    private List<String> auth_ids;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * The range type as text: the presenter passes String.valueOf(type), so range 0 is sent as
     * "0".
     */
    private String domain;



    public String getAdmin_group_id() {
        return admin_group_id;
    }

    public void setAdmin_group_id(String admin_group_id) {
        this.admin_group_id = admin_group_id;
    }

    public List<String> getOrganization_user_ids() {
        return organization_user_ids;
    }

    public void setOrganization_user_ids(List<String> organization_user_ids) {
        this.organization_user_ids = organization_user_ids;
    }

    public List<String> getAuth_ids() {
        return auth_ids;
    }

    public void setAuth_ids(List<String> auth_ids) {
        this.auth_ids = auth_ids;
    }

    /**
     * Prints all four fields; the lists print with their own toString.
     */
    @Override
    public String toString() {
        return "EditChildAdmin{" +
                "admin_group_id='" + admin_group_id + '\'' +
                ", organization_user_ids=" + organization_user_ids +
                ", auth_ids=" + auth_ids +
                ", domain='" + domain + '\'' +
                '}';
    }
}
