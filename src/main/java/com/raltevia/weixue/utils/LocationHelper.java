/*
 * Wraps one app-wide location client behind a single listener and a single pending callback. After
 * init, each start or request replaces the callback and the once/continuous mode. Every fix is
 * routed to whichever callback is current, and in once mode the client is stopped before that
 * callback runs.
 */
package com.raltevia.weixue.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 应用内共用的一个定位客户端（百度定位）：init 在 WXApplication 里调用一次，页面用
 * startLocation（持续）或 requestLocation（只要一次）拿坐标，离开时 stop。
 */
public class LocationHelper implements BDLocationListener {

    /** 定位结果回调 */
    public interface LocationCallback {
        void callback(BDLocation location);
    }

    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationClient client;
    private LocationCallback callback;
    private boolean once;

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Repeated init calls keep the first client, so the listener is registered only once. The
        // application context is used so no Activity is held by the singleton.
        if (client == null) {
            client = new LocationClient(context.getApplicationContext());
            client.registerLocationListener(this);
        }
    }

    /** 开始定位，每次得到位置都回调，直到 stopLocation */
    public void startLocation(LocationCallback callback) {
        begin(callback, false);
    }

    /** 定位一次，回调一次后自动停止 */
    public void requestLocation(LocationCallback callback) {
        begin(callback, true);
    }

    public void stopLocation() {
        callback = null;
        if (client != null) {
            client.stop();
        }
    }

    public void stop() {
        stopLocation();
    }

    private void begin(LocationCallback callback, boolean once) {
        // Before init this is a silent no-op, and the callback never fires.
        if (client == null) {
            return;
        }
        this.callback = callback;
        // The mode is shared, so a requestLocation issued during a continuous session turns that
        // session into a one-shot.
        this.once = once;
        if (!client.isStarted()) {
            client.start();
        }
        client.requestLocation();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Copied to a local first because stopLocation below clears the field, and the callback
        // must still be called.
        LocationCallback current = callback;
        if (location == null || current == null) {
            return;
        }
        // Stopping comes before the callback so that a callback which asks for another location
        // starts a fresh request instead of being cancelled by this stop.
        if (once) {
            stopLocation();
        }
        current.callback(location);
    }
}
