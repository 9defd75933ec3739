/*
 * View contract for the edit screen; it adds no methods to BaseView.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit;

import com.raltevia.common.base.BaseView;

public interface EditChildAdminView extends BaseView<Object> {


}
