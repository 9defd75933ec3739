/*
 * View contract for the add/edit screen: it receives a loaded employee for the form and the
 * organization certificate data from checkOrganization.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;

public interface EditEmployeeView extends BaseView<HttpContacts> {

    void setUserInfo(PostEmployeeModel data);

    void setCertificateModel(CertificateModel data);
}
