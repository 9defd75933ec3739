// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) TXCloudVideoView: the real classes fail under Robolectric (VerifyError, then native libraries). An empty frame: nothing renders into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLog(boolean disable) {
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
    }

    public void onDestroy() {
    }
}
