/*
 * Callbacks from ChangeAdminPresenter: one delivers the loaded organization user, the other
 * signals that the SMS code was accepted.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface ChangeAdminView extends BaseView<Object> {

    void setInfo(HttpContacts httpContacts);

    void checkCodeSuccess();
}
