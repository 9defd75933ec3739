/*
 * Register screen's view contract, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.user.register;

import com.raltevia.common.base.BaseView;

public interface  RegisterView extends BaseView<Object> {

}
