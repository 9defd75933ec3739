/*
 * View contract for the department-removal list, adding nothing beyond WxListQuickView with
 * HttpGroup rows.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_depart;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

public interface DeleteDepartView extends WxListQuickView<HttpGroup> {
}
