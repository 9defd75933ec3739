/*
 * Callbacks from CompanyMessagePresenter: organization data has arrived, and the exit request has
 * finished.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;

public interface CompanyMessageView extends BaseView<Object> {
    void setCompanyData(HttpOrganization company);
    void exitSuccess();
}
