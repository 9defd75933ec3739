// Stand-in for the Baidu map SDK's GeoCodeResult: the position found for an address.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    public String getAddress() {
        return null;
    }

    public LatLng getLocation() {
        return null;
    }
}
