/*
 * What the search presenter needs from its screen: the submitted keyword and a hook once results
 * load.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public interface SearchOrgStructureView extends BaseListView<HttpContacts> {
    void setPageView(List<HttpContacts> list);

    String getKeyWord();
}
