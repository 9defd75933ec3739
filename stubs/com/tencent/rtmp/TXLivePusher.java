// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXLivePusher: the real classes fail under Robolectric (VerifyError, then native libraries). Keeps its config, pushes nothing.
package com.tencent.rtmp;

import android.content.Context;

public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();

    public TXLivePusher(Context context) {
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setRenderRotation(int rotation) {
    }

    public void setMirror(boolean mirror) {
    }

    public void stopPusher() {
    }
}
