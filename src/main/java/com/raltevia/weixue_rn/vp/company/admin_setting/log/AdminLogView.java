/*
 * Ties the admin log screen to the shared list view contract for HttpAdminLog items.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.log;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface AdminLogView extends WxListQuickView<HttpAdminLog> {
}
