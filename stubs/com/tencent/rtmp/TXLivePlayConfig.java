// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXLivePlayConfig: the real classes fail under Robolectric (VerifyError, then native libraries).
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
    }

    public void setMinAutoAdjustCacheTime(float minAutoAdjustCacheTime) {
    }

    public void setMaxAutoAdjustCacheTime(float maxAutoAdjustCacheTime) {
    }

    public void setConnectRetryCount(int connectRetryCount) {
    }
}
