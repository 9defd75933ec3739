/*
 * Callbacks the presenter uses to tell the guest screen that a role change, a deletion or a
 * share-data request has succeeded.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGuest;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpQuestShare;

public interface GuestManagerView extends BaseListView<HttpGuest> {

    void updateForAdapter(HttpGuest httpGuest, String changeType);

    void deleteForAdapter(HttpGuest guest);

    void getShareDataSuccess(HttpQuestShare datasDTO);
}
