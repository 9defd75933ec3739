/*
 * Starts an asynchronous reverse geocode for one coordinate, using a new GeocodeSearch on each
 * call; the result reaches the caller only through the listener.
 */
package com.raltevia.map.amap;

import android.content.Context;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * 高德地图工具
 */
public class AMapUtil {

    /**
     * 逆地理编码：坐标转地址，结果回到 listener 的 onRegeocodeSearched
     */
    public static void getAddressFromLatlng(Context context, LatLng latLng, GeocodeSearch.OnGeocodeSearchListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(listener);
        // 200 is the search radius around the point, in meters, and GeocodeSearch.AMAP declares
        // the point to be in AMap's own coordinate system.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
    }
}
