/*
 * Declares the list view contract for HttpOrderCourse record pages, adding nothing to the base.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;

public interface CoursePurchaseRecordView extends BaseListView<HttpOrderCourse> {
}
