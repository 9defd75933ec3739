// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXVodPlayConfig: the real classes fail under Robolectric (VerifyError, then native libraries).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String cacheFolderPath) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }
}
