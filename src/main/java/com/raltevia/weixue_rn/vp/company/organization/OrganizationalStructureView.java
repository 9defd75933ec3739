/*
 * Screen callbacks that OrganizationalStructurePresenter fills with the sorted members, their
 * first-character index, the department, member counts and certificate data.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;

import java.util.LinkedHashMap;

public interface OrganizationalStructureView extends BaseListView<HttpContacts> {

    /**
     * firstCharPostion maps each first character to its first list index, and chars holds those
     * characters in that order.
     */
    void setLinkMap(LinkedHashMap<String, Integer> firstCharPostion, String chars);

    void setDepartMent(HttpDepartment department);

    void setDepartMentUserCount(HttpDepartmentUserCount data, String department_id);

    void setCertificateModel(CertificateModel certificateModel);

}
