/*
 * List view contract for the sub-admin screen, whose rows are admin group items.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.child;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;

public interface ChildAdminView extends WxListQuickView<HttpAdminGroup> {
}
