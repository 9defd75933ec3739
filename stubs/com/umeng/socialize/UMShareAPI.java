// Stand-in for Umeng share's UMShareAPI: no share or sign-in app is reachable here, so an activity result carries
// nothing to report and a sign-in request is cancelled (only a test's own call may set an answer).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** The platform's sign-in answer; null (the default) cancels. Set only by a test. */
    public static Map<String, String> answer;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (answer != null) {
            listener.onComplete(platform, 0, answer);
        } else {
            listener.onCancel(platform, 0);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        doOauthVerify(activity, platform, listener);
    }
}
