// Stand-in for the Baidu map SDK's ReverseGeoCodeResult: the address found for a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city;
    }

    public String getAddress() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return new AddressComponent();
    }

    public LatLng getLocation() {
        return null;
    }
}
