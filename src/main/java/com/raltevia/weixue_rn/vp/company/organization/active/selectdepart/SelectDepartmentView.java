/*
 * Contract the presenter uses to hand a loaded department to the contact-list screen, on top of
 * the base list view.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectdepart;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

public interface SelectDepartmentView extends BaseListView<HttpContacts> {
    void setDepartment(HttpDepartment department);
}
