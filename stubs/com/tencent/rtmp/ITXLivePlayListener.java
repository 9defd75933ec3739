// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) ITXLivePlayListener: the real classes fail under Robolectric (VerifyError, then native libraries).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
