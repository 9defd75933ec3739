/*
 * Contract the presenter uses to hand the fetched contacts list to the fragment.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public interface PartScopeStudentView extends BaseListView<HttpContacts> {
    void setContactsList(List<HttpContacts> data);
}
