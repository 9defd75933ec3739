/*
 * View contract for the trainee list: a BaseListView of HttpContacts that adds no methods of its
 * own.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public interface SelectTraineesView extends BaseListView<HttpContacts> {
}
