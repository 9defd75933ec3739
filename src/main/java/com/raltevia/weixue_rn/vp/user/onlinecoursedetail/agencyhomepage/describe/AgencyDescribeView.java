/*
 * List view contract for agency descriptions. The presenter delivers rows through its inherited
 * setList.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.describe;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;

public interface AgencyDescribeView extends BaseListView<HttpDescription> {

}
