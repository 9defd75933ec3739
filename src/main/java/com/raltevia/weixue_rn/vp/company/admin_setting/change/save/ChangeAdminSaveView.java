/*
 * Empty view contract for the change-admin screen, typed with Object as data.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change.save;

import com.raltevia.common.base.BaseView;

public interface ChangeAdminSaveView extends BaseView<Object> {
}
