// Stand-in for the Baidu location SDK's LocationClient: start reports, on the main thread, the device's last known
// position from the system LocationManager (GPS, then network) with its city and address from the system Geocoder;
// each requestLocation while started reports it again a second later (a new scan). Nothing is reported without a
// location permission or while the device has no position.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (!started) handler.post(this::report);
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) handler.postDelayed(this::report, 1000);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        BDLocation location = locate();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            if (location != null && started) listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (fix == null) return null;
        List<Address> addresses = null;
        try {
            addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
        } catch (IOException e) {
            // no geocoding service reachable: the fix goes without its city
        }
        return new BDLocation(fix, addresses == null || addresses.isEmpty() ? null : addresses.get(0));
    }
}
