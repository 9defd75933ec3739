// Stand-in for the Baidu map SDK's GeoCodeOption: the address and city to geocode.
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    public GeoCodeOption address(String address) {
        return this;
    }

    public GeoCodeOption city(String city) {
        return this;
    }
}
