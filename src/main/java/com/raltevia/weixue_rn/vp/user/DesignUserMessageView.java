/*
 * Callbacks the profile presenter drives: one receives the loaded User, the other signals a
 * finished save.
 */
package com.raltevia.weixue_rn.vp.user;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.User;

public interface DesignUserMessageView extends BaseView<Object> {
    void setUserMessageInfo(User user);

    void saveUserInfoSuccess();
}
