/*
 * View contract for registration: RegisterModel data plus a text notice.
 */
package com.raltevia.weixue_rn.vp.company.register;

import com.raltevia.common.base.BaseView;

interface CompanyRegisterView extends BaseView<RegisterModel>{
	void showMessage(String content);
}
