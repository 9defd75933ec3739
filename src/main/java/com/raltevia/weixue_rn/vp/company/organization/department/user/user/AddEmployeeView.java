/*
 * Empty view contract for contact screens; it adds nothing to BaseView<HttpContacts>.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface AddEmployeeView extends BaseView<HttpContacts> {
}
