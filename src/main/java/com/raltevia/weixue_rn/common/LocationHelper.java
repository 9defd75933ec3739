/*
 * Keeps one process-wide holder of the latitude and longitude from the last successful AMap
 * location result. Distance text and coordinate strings are formatted from those stored values.
 */
package com.raltevia.weixue_rn.common;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.raltevia.common.base.Pub;
import com.raltevia.map.amap.AMapWrapper;

public class LocationHelper {

    static LocationHelper intance;
    private double lat;
    private double longitude;
    private AMapWrapper mapWrapper; //定位;

    /**
     * Creation is synchronized on the class, so concurrent first calls share one instance.
     */
    public static LocationHelper getInstance() {
        synchronized (LocationHelper.class) {
            if (intance == null) {
                intance = new LocationHelper();
            }
            return intance;
        }

    }

    /**
     * Each call creates a fresh wrapper. The listener stops the captured local wrapper, not the
     * mapWrapper field, so a later call that replaces the field cannot redirect the stop. Only
     * error code 0 updates the coordinates; a failure keeps the previous values.
     */
    public void updateLocation() {
        final AMapWrapper wrapper = AMapWrapper.newInstance(null);
        mapWrapper = wrapper;
        mapWrapper.getLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功
                    lat = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                }
                wrapper.stop();
            }
        });
    }

    public String getDistance(String hint, String dis) {
        // Zero or negative coordinates (including the initial 0 before any fix) and an empty or
        // "0" distance all give the distance-unavailable text. Otherwise hint "about " and dis
        // "2.5" give "about 2.5km".
        if (lat <= 0 || longitude <= 0) {
            return "暂无法获取距离";
        }
        if (Pub.isStringEmpty(dis) || dis.equals("0")) {
            return "暂无法获取距离";
        }
        if (hint == null) {
            return "";
        }
        return hint + dis + "km";
    }

    public double getLat() {
        // Starts a new location request and returns whatever latitude is stored at this moment;
        // getLatString goes through here, so it starts a request too.
        updateLocation();
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLongString() {
        return Pub.cutZoom("" + getLongitude(), 3);
    }

    public String getLatString() {
        return Pub.cutZoom("" + getLat(), 3);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
