/*
 * Callbacks the inner-contacts presenter makes into its activity: the letter index after sorting,
 * a tapped member's full record, and the department fetched for adding a member.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.PostEmployeeModel;

import java.util.LinkedHashMap;

interface SelectInnerTView extends BaseListView<HttpContacts> {
    void setLinkMap(LinkedHashMap<String, Integer> map, String linker);

    void setUserInfo(HttpContacts httpContacts, PostEmployeeModel employeeModel);

    void setDepartMent(HttpDepartment department);
}
