/*
 * List view contract for staff course requests; it adds nothing to BaseListView.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApply;

public interface StaffCourseApplyView extends BaseListView<HttpStaffCourseApply> {
}
