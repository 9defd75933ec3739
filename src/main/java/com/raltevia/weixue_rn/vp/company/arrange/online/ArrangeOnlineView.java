/*
 * View contract for the online-course list, adding the search keyword that the presenter sends.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

public interface ArrangeOnlineView extends BaseListView<HttpCompanyInCourse> {
    String getKeyWord();
}
