// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon (not drawn by the plain map).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public void recycle() {
    }
}
