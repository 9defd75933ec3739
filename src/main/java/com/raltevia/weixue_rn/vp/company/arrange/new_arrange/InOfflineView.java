/*
 * View contract for the offline list, with callbacks for a successful course delete and a
 * successful course finish.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

interface InOfflineView extends BaseListView<HttpCompanyInCourse> {

    void deleteSuccess();

    void finishSuccess();

}
