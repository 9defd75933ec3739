/*
 * Shows or picks a lesson location on a Baidu map. getIntentDataSuper reads the extras first, then
 * initViewSuper fills the address box and marks the given point. In show mode it stops there with
 * the box read-only; otherwise it adds a confirm button, a reverse geocoder and a map click
 * listener. lat, lon and content are the shared state that the confirm button returns.
 */
package com.raltevia.weixue.activities.learn;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 课程地址：传入 lat/lon（-1 表示没有）与地址 content。showLocation 时只显示该地点；
 * 否则点地图选点（反查地址填入输入框），地址可再手动编辑，“确定”返回 lat、lon、content。
 */
@InjectedActivity
@ContentLayout(value = R.layout.learn_lesson_address_layout)
public class LearnLessonAddressActivity extends BaseActivity {
    @ViewInject(value = R.id.lesson_address_et)
    private EditText addressEt;
    @ViewInject(value = R.id.map)
    private MapView mapView;

    /**
     * -1 marks a missing coordinate; a point is drawn only when neither value is -1.
     */
    private double lat = -1;
    private double lon = -1;
    private String content;
    private boolean showLocation;
    private Marker marker;
    private GeoCoder geoCoder;

    @Override
    protected void getIntentDataSuper(Intent intent) {
        lat = intent.getDoubleExtra("lat", -1);
        lon = intent.getDoubleExtra("lon", -1);
        content = intent.getStringExtra("content");
        showLocation = intent.getBooleanExtra("showLocation", false);
    }

    @Override
    protected void initViewSuper() {
        TitleBarUtils.setTitle(this, showLocation ? "课程地址" : "选择地址");
        TitleBarUtils.showBack(this, true);
        if (!StringUtils.isEmpty(content)) {
            addressEt.setText(content);
        }
        if (lat != -1 && lon != -1) {
            markAt(new LatLng(lat, lon));
        }
        if (showLocation) {
            // In show mode an empty address hides the box entirely.
            addressEt.setVisibility(StringUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            addressEt.setEnabled(false);
            // Returning here leaves geoCoder null and the map unclickable, which is why onDestroy
            // checks geoCoder for null.
            return;
        }
        TitleBarUtils.setRightButton("确定", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // If nothing was picked, the coordinates sent back are the ones passed in,
                // possibly -1.
                data.putExtra("lat", lat);
                data.putExtra("lon", lon);
                data.putExtra("content", addressEt.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Forward geocoding is never requested, so this callback stays empty.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null or empty result keeps whatever address is already in the box.
                if (result != null && !StringUtils.isEmpty(result.getAddress())) {
                    addressEt.setText(result.getAddress());
                    // The cursor moves to the end so further typing appends to the found address.
                    addressEt.setSelection(addressEt.length());
                }
            }
        });
        mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                pick(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /** 选中一个点：记下坐标、打上标记并反查地址 */
    void pick(LatLng latLng) {
        // The coordinates change at once but the address arrives later, so confirming in between
        // returns the new point with the previous text.
        lat = latLng.latitude;
        lon = latLng.longitude;
        markAt(latLng);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void markAt(LatLng latLng) {
        // Removes the old marker so only one point is shown at a time.
        if (marker != null) {
            marker.remove();
        }
        marker = (Marker) mapView.getMap().addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.near_lesson_mark_small)));
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls to pause and resume its rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
