// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common 9.8.9 is served, but its classes fail under Robolectric: VerifyError, no stack map frames): initialisation is accepted and nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
