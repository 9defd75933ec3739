// Stand-in for the Tencent super-player demo's ConnectManager: screen projection; no receiving device is ever found here, so nothing is cast.
package com.tencent.liteav.demo.play.utils;

import android.view.View;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class ConnectManager {
    private static final ConnectManager INSTANCE = new ConnectManager();

    public LelinkServiceInfo mSelectInfo;
    public boolean isPause;
    private View mControlPanel;

    public static ConnectManager getInstance() {
        return INSTANCE;
    }

    public void startBrowse() {
    }

    public void setControlPanel(View controlPanel, SuperPlayerView playerView) {
        mControlPanel = controlPanel;
    }

    public View getControlPanel() {
        return mControlPanel;
    }

    public void setInitialProgress(int progress) {
    }

    public void startPlayMedia(String url, int mediaType) {
    }

    public void onDestroy() {
        mControlPanel = null;
        mSelectInfo = null;
    }
}
