/*
 * List view contract for BuyCourseOrgFragment, with rows of HttpBuyCourseOrg.
 */
package com.raltevia.weixue_rn.vp.user.useronline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpBuyCourseOrg;

public interface BuyCourseOrgView extends BaseListView<HttpBuyCourseOrg> {

}
