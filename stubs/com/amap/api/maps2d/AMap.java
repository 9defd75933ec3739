// Stand-in for the AMap 2D map SDK's AMap: keeps the camera and the markers (each an icon in the MapView that
// reports its tap), starts and stops the location source with the my-location layer; renders no tiles.
package com.amap.api.maps2d;

import android.location.Location;
import android.widget.ImageView;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * Renders no tiles, unlike the library: a map tap reports the camera target rather than the tapped
 * point, animateCamera jumps at once and calls onFinish straight away, camera listeners are never
 * called, and the my-location layer activates the source with a listener that drops every
 * location, so no position is drawn. Each marker is an ImageView added to the MapView.
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);
    private LocationSource locationSource;
    private boolean locating;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    AMap(MapView view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (mapClickListener != null) mapClickListener.onMapClick(camera.target);
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMapType(int type) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null || enabled == locating) return;
        locating = enabled;
        if (enabled) {
            locationSource.activate((Location location) -> { });
        } else {
            locationSource.deactivate();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        Marker marker = new Marker(options, icon, view);
        icon.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        view.addView(icon);
        return marker;
    }
}
