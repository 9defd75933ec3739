// Stand-in for the AMap 2D map SDK's CameraUpdate: a change applied to the plain map's camera.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public interface CameraUpdate {
    CameraPosition apply(CameraPosition current);
}
