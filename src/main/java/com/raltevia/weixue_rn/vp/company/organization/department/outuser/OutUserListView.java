/*
 * The list view contract for external partners adds nothing beyond BaseListView of HttpContacts.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface OutUserListView extends BaseListView<HttpContacts> {
}
