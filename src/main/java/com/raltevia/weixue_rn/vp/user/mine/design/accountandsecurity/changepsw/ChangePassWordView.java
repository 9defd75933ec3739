/*
 * Callback the presenter uses to tell the fragment that the password change succeeded.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changepsw;

import com.raltevia.common.base.BaseView;

public interface ChangePassWordView extends BaseView<Object> {
    void changeSuccess();
}
