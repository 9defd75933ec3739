// Stands in for Tencent LiteAV 9.1 (com.tencent.liteav:LiteAVSDK_Professional) ITXLivePushListener: push events and network status of a pusher.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
