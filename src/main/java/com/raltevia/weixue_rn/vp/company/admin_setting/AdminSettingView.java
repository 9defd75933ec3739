/*
 * Contract through which the admin-setting presenter hands fetched admin info back to its screen.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting;

import com.raltevia.common.base.BaseView;

public interface AdminSettingView extends BaseView<Object> {

    void setInfo(HttpAdminInfo infoBean);
}
