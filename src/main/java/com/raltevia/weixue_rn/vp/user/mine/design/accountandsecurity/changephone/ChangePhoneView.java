/*
 * Callbacks the presenter invokes after a successful phone change or code check.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone;

import com.raltevia.common.base.BaseView;

public interface ChangePhoneView extends BaseView<Object> {
    void modifySuccess();
    void checkCodeSuccess();
}
