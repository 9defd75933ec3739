/*
 * Declares the list view contract whose rows are HttpCompanyInCourse course items.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;

public interface UserOnlineCourseListView extends BaseListView<HttpCompanyInCourse> {

}
