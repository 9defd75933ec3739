/*
 * Receives the auth code from a PC login reply.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import com.raltevia.common.base.BaseView;

interface PCLoginView extends BaseView<Object> {
    void handleLogin(String auth);
}
