// Stand-in for the Weibo SDK's SsoHandler: neither the Weibo app nor its web sign-in is reachable here, so authorize reports a failure.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo is not reachable"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
