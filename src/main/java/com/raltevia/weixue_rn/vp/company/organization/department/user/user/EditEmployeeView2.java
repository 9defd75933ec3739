/*
 * Package-private view contract for AddEmployePresenter2: it fills the form and receives the new
 * id after an add.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

interface EditEmployeeView2 extends BaseView<HttpContacts> {


    void saveSuccess(String id);

    void setUserInfo(PostEmployeeModel data);
}
