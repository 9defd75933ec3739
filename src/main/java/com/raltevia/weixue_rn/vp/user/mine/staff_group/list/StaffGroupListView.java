/*
 * Declares the staff group list screen's contract: the generic HttpGroup list callbacks plus a
 * permission flag setter.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.list;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

public interface StaffGroupListView extends WxListQuickView<HttpGroup> {
    void setHasPermission(boolean hasPermission);
}
