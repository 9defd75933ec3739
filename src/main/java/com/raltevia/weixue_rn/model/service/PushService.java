/*
 * Subclasses the Getui push service and adds a static init. If the user is logged in, it starts
 * the push SDK with the application context; otherwise it opens the login screen instead.
 */
package com.raltevia.weixue_rn.model.service;

import com.igexin.sdk.PushManager;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;

public class PushService extends com.igexin.sdk.PushService {
    public static void init() {
        if (Config.isLogin()) {
            PushManager.getInstance().initialize(MainApplication.getContext());
        } else {
            ActivityChangeUtil.toNextActivity(MainApplication.getContext(), UserLoginActivity.class);
        }
    }
}
