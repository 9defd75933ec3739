/*
 * Shows one fixed location on a Baidu map, with an optional address caption above it. The caller
 * builds the arguments with createArguments. onAttach reads the point and the address before any
 * view exists, and onCreateView inflates the layout, sets the caption and configures the map.
 * onViewCreated then moves the map to the stored point. The MapView's pause, resume and destroy
 * calls are forwarded from the matching fragment lifecycle callbacks.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.LocationUtils;

public class SimpleMapFragment extends BaseFragment {

    public static final String KEY_LAT     = "lat";
    public static final String KEY_LNG     = "lng";
    public static final String KEY_ADDRESS = "address";

    /**
     * Pass the result to setArguments before attaching, because onAttach calls getArguments() with
     * no null check and reads all three keys.
     */
    public static Bundle createArguments(double la, double ln, String address) {
        Bundle arg = new Bundle();
        arg.putDouble(KEY_LAT, la);
        arg.putDouble(KEY_LNG, ln);
        arg.putString(KEY_ADDRESS, address);
        return arg;
    }

    private MapView mMapView;
    private BaiduMap mMap;
    private LatLng mLoc;
    private String mAddress;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        double la = getArguments().getDouble(KEY_LAT);
        double ln = getArguments().getDouble(KEY_LNG);
        mLoc = new LatLng(la, ln);
        // A missing address becomes "", which onCreateView treats as empty and so hides the
        // caption.
        mAddress = getArguments().getString(KEY_ADDRESS, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // This relies on onCreateView having assigned mMapView; the map view needs the host's
        // pause and resume forwarded to it.
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        // The destroyed view is dropped here, and a recreated view gets a new MapView from
        // onCreateView.
        mMapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.map_simple_layout, container, false);
        mMapView = (MapView) v.findViewById(R.id.map);
        TextView tv = (TextView) v.findViewById(R.id.address);
        // Both branches set visibility explicitly, so the caption state depends only on mAddress
        // and not on the layout default.
        if (TextUtils.isEmpty(mAddress)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(mAddress);
        }
        mMapView.showScaleControl(false);
        mMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // The my-location layer is turned on in FOLLOWING mode and drawn with the small lesson
        // marker icon.
        mMap.setMyLocationEnabled(true);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.near_lesson_mark_small);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                                                                     true, icon);
        mMap.setMyLocationConfigeration(config);
        setDecorView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back_map_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // This runs here because mMap is only assigned in onCreateView, which always runs first.
        LocationUtils.moveMapTo(mMap, mLoc, 15f);
    }
}
