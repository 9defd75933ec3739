/*
 * View contract for a list of HttpContacts rows, adding nothing.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management.plan;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface PlanView extends BaseListView<HttpContacts> {
}
