// Stand-in for the AMap 2D map SDK's Marker: an icon view on the plain map, with the object the app attaches.
package com.amap.api.maps2d.model;

import android.view.ViewGroup;
import android.widget.ImageView;

public final class Marker {
    private final LatLng position;
    private final ImageView icon;
    private final ViewGroup map;
    private Object object;

    public Marker(MarkerOptions options, ImageView icon, ViewGroup map) {
        this.position = options.position;
        this.icon = icon;
        this.map = map;
        setIcon(options.icon);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon.setImageBitmap(descriptor == null ? null : descriptor.bitmap);
    }

    public void setZIndex(float zIndex) {
        icon.setZ(zIndex);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        map.removeView(icon);
    }
}
