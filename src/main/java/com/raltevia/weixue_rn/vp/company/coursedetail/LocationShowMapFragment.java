/*
 * Fragment that centres a map on a latitude and longitude passed through newInstance and marks
 * that point. Tapping the guide row opens MapGuideFragment with the same point and address. The
 * MapView gets its lifecycle forwarded here: onCreate in initSavedInstanceState, then onResume,
 * onPause, and onDestroy in onDestroyView. init relies on getParamsFromBundle having already
 * filled latP and longP.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.raltevia.map.amap.AMapWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.MapGuideFragment;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class LocationShowMapFragment extends WxFragment<Object,LocationShowMapView,LocationShowMapPresenter> implements LocationShowMapView {



    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.guide_Ll)
    LinearLayout guideLl;

    /**
     * Both coordinates stay 0.0 until the bundle arguments are read.
     */
    private double  latP = 0.0;
    private double  longP = 0.0;
    private String address;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        super.initSavedInstanceState(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * The bundle keys must match the ones read in getParamsFromBundle exactly, including their
     * spelling.
     */
    public static LocationShowMapFragment  newInstance(double p_lat, double p_long,String address){
        Bundle arguments = new Bundle();
        LocationShowMapFragment mapFragment = new LocationShowMapFragment();
        arguments.putDouble("pisition_lat", p_lat);
        arguments.putDouble("pisition_long", p_long);
        arguments.putString("address", address);
        mapFragment.setArguments(arguments);
        return mapFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        latP = getParamsDouoble("pisition_lat");
        longP = getParamsDouoble("pisition_long");
        address = getParamsString("address");
    }

    @Override
    protected void init() {
        super.init();
        // Coordinates are used in latitude, longitude order both for the camera move and for the
        // single marker.
        AMap aMap = mapView.getMap();
        mapWrapper = AMapWrapper.newInstance(aMap);
        LatLng latLng = new LatLng(latP, longP);
        mapWrapper.animateLatlng(latLng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        mapWrapper.appendMarkerOptions(markerOptions);
    }

    private AMapWrapper mapWrapper;

    @OnClick(R.id.guide_Ll)
    void click(View view){
        if (view.getId() == R.id.guide_Ll) {
            //打开导航
            MapGuideFragment.getInstance(latP, longP, address).show(getFragmentManagerDelegate().fragmentManager, "MapGuideFragment");
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.location_showmap_fragment;
    }

    @Override
    public String setAppTitle() {
        // Title shown for this screen.
        return "地图信息";
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the base fragment tears down its view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
