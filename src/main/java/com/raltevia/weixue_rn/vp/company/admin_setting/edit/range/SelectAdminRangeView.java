/*
 * View contract for the range screen, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.range;

import com.raltevia.common.base.BaseView;

public interface SelectAdminRangeView extends BaseView<Object> {
}
