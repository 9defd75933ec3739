/*
 * View contract for the authorization list, adding nothing to WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SelectAdminAuthView extends WxListQuickView<HttpAdminAuth>{
}
