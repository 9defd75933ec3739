/*
 * View contract for the phone-binding screen; it adds nothing to BaseView with an Object model.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.common.base.BaseView;

public interface BindPhoneView extends BaseView<Object> {

}
