/*
 * Base for request models: the fields are read from Config when the object is built, and they keep
 * those values until init refreshes them.
 */
package com.raltevia.weixue_rn.vp.company.register;

import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.HttpClick;

public class BaseReqModel extends HttpClick {
    String token = Config.getToken();
    String platform = "android";
    String organization_id = Config.getUserOrganization_id();
    String is_organization = BoolEnum.getString(Config.isCompany());

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    /**
     * Refreshes the token, the platform and the organization id from Config. is_organization keeps
     * the value it got at construction.
     */
    public void init() {
        this.token = Config.getToken();
        this.platform = "android";
        this.organization_id = Config.getOrganization_id();
    }
}
