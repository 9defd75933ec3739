/*
 * Gives the straight-line distance between two latitude/longitude points, computed by AMapUtils.
 */
package com.raltevia.weixue_rn.global.tool;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

/**
 * 计算距离
 */
public class DistanceUtils {

    public static double getDistance(String lat1, String lon1, String lat2, String lon2) {
        // String coordinates go through Double.parseDouble, which throws on null or non-numeric
        // text.
        return getDistance(Double.parseDouble(lat1), Double.parseDouble(lon1), Double.parseDouble(lat2), Double.parseDouble(lon2));
    }

    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        LatLng latLng1 = new LatLng(lat1, lon1);
        LatLng latLng2 = new LatLng(lat2, lon2);
        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }
}
