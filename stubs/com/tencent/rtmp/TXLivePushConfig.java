// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXLivePushConfig: the real classes fail under Robolectric (VerifyError, then native libraries).
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public void setHomeOrientation(int homeOrientation) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }
}
