/*
 * Wraps one AMap and at most one location client at a time. Each location request first tears down
 * the previous client through onDestroy, then starts a one-shot request whose result goes straight
 * to the caller's listener. Camera, marker and camera-listener calls go directly to the map, so
 * they need a non-null map; location and input tips use only the application context. The marker
 * field tracks just the marker placed by setMarkerOptions.
 */
package com.raltevia.map.amap;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.raltevia.weixue_rn.MainApplication;

/**
 * 高德地图与定位：定位（可带逆地址）、移动镜头、标记、输入提示。map 为 null 时只做定位。
 */
public class AMapWrapper {
    /**
     * May be null when only location is used; the map methods then fail.
     */
    private final AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Only the marker from setMarkerOptions; markers added by appendMarkerOptions are not tracked.
     */
    private Marker marker;

    private AMapWrapper(AMap aMap) {
        this.aMap = aMap;
    }

    public static AMapWrapper newInstance(AMap aMap) {
        return new AMapWrapper(aMap);
    }

    //定位一次
    public void getLocation(AMapLocationListener listener) {
        startLocation(listener, false);
    }

    //定位一次，并带回地址
    public void getLocationOnRegeocode(AMapLocationListener listener) {
        startLocation(listener, true);
    }

    private void startLocation(AMapLocationListener listener, boolean needAddress) {
        // Destroys any running client so repeated requests never leave two clients active.
        onDestroy();
        locationClient = new AMapLocationClient(MainApplication.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode delivers a single fix, and needAddress adds the reverse-geocoded address
        // to it.
        option.setOnceLocation(true);
        option.setNeedAddress(needAddress);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    public void stop() {
        if (locationClient != null) {
            // Stops updates but keeps the client; onDestroy also frees it.
            locationClient.stopLocation();
        }
    }

    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void animateLatlng(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void animateLatlng(LatLng latLng, AMap.CancelableCallback callback) {
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), callback);
    }

    //添加一个标记
    public void appendMarkerOptions(MarkerOptions options) {
        aMap.addMarker(options);
    }

    //只保留这一个标记
    public void setMarkerOptions(MarkerOptions options) {
        if (marker != null) {
            // The previous tracked marker is removed before the new one replaces it in the field.
            marker.remove();
        }
        marker = aMap.addMarker(options);
    }

    public void setMapChangeListener(AMap.OnCameraChangeListener listener) {
        aMap.setOnCameraChangeListener(listener);
    }

    //输入提示
    public void inputTips(String keyword, String city, Inputtips.InputtipsListener listener) {
        // Each call sends a new asynchronous query for keyword within city, with results returned
        // through the listener.
        Inputtips inputtips = new Inputtips(MainApplication.getContext(), new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(listener);
        inputtips.requestInputtipsAsyn();
    }
}
