// Stand-in for the AMap 2D map SDK's MyLocationStyle: the plain map draws no location dot.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
