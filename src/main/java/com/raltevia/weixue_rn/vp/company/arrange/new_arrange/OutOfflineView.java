/*
 * View callbacks for the paged course list, plus a notice that a delete succeeded.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

interface OutOfflineView extends BaseListView<HttpCourseDetail> {

    void deleteSuccess();
}
