/*
 * Callbacks through which MeMainPresenter delivers each loaded piece of the user's screen, with
 * one setter per request.
 */
package com.raltevia.weixue_rn.vp.user.mine;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;

import java.util.List;

public interface MeMainView extends BaseView<Object> {

    void setUserInfo(User user);

    /**
     * Receives the "count" string from the wait-receiving response.
     */
    void setWaitReceiving(String waitReceiving);

    void setMbaInfo(HttpMba httpMba);

    void setCompanyMessage(HttpOrganization organization);

    void setCompanyList(List<HttpCompany> list);

    void setCourseNumStat(MeMainNumModel model);

    void setCertStat(MeMainCertModel model);

    /**
     * Receives the "is_show" string from the organizations-count response.
     */
    void setOrganizationsCount(String isShow);

}
