// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXLiveBase: the real classes fail under Robolectric (VerifyError, then native libraries).
package com.tencent.rtmp;

public class TXLiveBase {
    public static void setConsoleEnabled(boolean enabled) {
    }
}
