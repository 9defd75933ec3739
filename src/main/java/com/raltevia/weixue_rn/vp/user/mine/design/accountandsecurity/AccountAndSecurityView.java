/*
 * Callbacks the presenter uses to return the bound-platform list and unbind results to the screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOauth;

import java.util.List;

public interface AccountAndSecurityView extends BaseView<Object> {

	void setOauthList (List<HttpOauth> data);

	void unBindSuccess ();
}
