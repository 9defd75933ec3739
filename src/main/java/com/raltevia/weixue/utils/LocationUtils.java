/*
 * Location and map helpers built on the Baidu SDK. startLocation creates a new client per call,
 * wraps the caller's callback in a listener that drops null fixes, and hands the callback both the
 * client and that listener, so the caller owns the client's lifetime and may stop it or request
 * again. The rest formats locations and suggestion results into display text, filters and orders
 * place suggestions, and animates a BaiduMap to a point, with or without changing the zoom.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近课程页的定位与地图工具（百度地图）。每次 locate/startLocation 新建一个定位客户端，
 * 由回调方决定何时 stop 或再次 requestLocation。
 */
public class LocationUtils {

    /** 定位（移到自己位置）时的缩放级别 */
    static final float LOCATE_ZOOM = 16f;

    /** 定位结果，带上发出它的客户端和监听，便于回调里停止或再次请求 */
    public interface LocationCallback {
        void onReceiveLocation(BDLocation location, LocationClient locationClient, BDLocationListener listener);
    }

    /** 地点搜索的一条建议 */
    public static class SuggestionItem {
        private final SuggestionResult.SuggestionInfo info;

        SuggestionItem(SuggestionResult.SuggestionInfo info) {
            this.info = info;
        }

        public SuggestionResult.SuggestionInfo getSuggestionInfo() {
            return info;
        }

        /** 列表里显示的文字：名称加上所在区 */
        public String getText() {
            // Two spaces separate the name from the district, and the district is left out when
            // empty.
            return TextUtils.isEmpty(info.district) ? info.key : info.key + "  " + info.district;
        }

        @Override
        public String toString() {
            return getText();
        }
    }

    private LocationUtils() {
    }

    /** 开始定位并马上请求一次位置 */
    public static LocationClient locate(Context context, LocationCallback callback) {
        LocationClient client = startLocation(context, callback);
        // startLocation has already started the client. This asks for a first fix straight away.
        client.requestLocation();
        return client;
    }

    /** 开始定位；位置由客户端按它的节奏报来 */
    public static LocationClient startLocation(Context context, final LocationCallback callback) {
        // Each call creates and starts a separate client. Nothing here stops it, so the callback
        // or the caller must.
        final LocationClient client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    // The listener passes itself along, so the callback can unregister exactly
                    // this listener from this client.
                    callback.onReceiveLocation(location, client, this);
                }
            }
        });
        client.start();
        return client;
    }

    /** 定位结果的地址，没有时为城市名，都没有时为空串 */
    public static String getAddress(BDLocation location) {
        if (!TextUtils.isEmpty(location.getAddrStr())) {
            return location.getAddrStr();
        }
        // Never returns null: an address string first, then the city, then "".
        return location.getCity() == null ? "" : location.getCity();
    }

    /** 显示用的地址：没有地址时显示经纬度 */
    public static String getLocationAddress(BDLocation location) {
        String address = getAddress(location);
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        // Falls back to six-decimal coordinates, for example latitude 39.9 and longitude 116.4
        // give "39.900000, 116.400000".
        return String.format("%.6f, %.6f", location.getLatitude(), location.getLongitude());
    }

    /** 建议的完整地址：城市、区和名称 */
    public static String getSuggestionAddress(SuggestionResult.SuggestionInfo info) {
        // Parts are joined with no separator, and null parts are skipped. City "北京市", district
        // "海淀区" and key "中关村" give "北京市海淀区中关村".
        StringBuilder sb = new StringBuilder();
        if (info.city != null) {
            sb.append(info.city);
        }
        if (info.district != null) {
            sb.append(info.district);
        }
        if (info.key != null) {
            sb.append(info.key);
        }
        return sb.toString();
    }

    /** 只留有坐标的建议；名称含关键字的排在前面 */
    public static List<SuggestionItem> filterSuggestions(SuggestionResult result, String keyword) {
        List<SuggestionItem> matched = new ArrayList<>();
        List<SuggestionItem> others = new ArrayList<>();
        if (result == null || result.getAllSuggestions() == null) {
            return matched;
        }
        for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
            // Suggestions with no coordinates or no name can't be shown or moved to, so they are
            // dropped.
            if (info == null || info.pt == null || TextUtils.isEmpty(info.key)) {
                continue;
            }
            // The keyword is trimmed before matching. With a null or empty keyword nothing counts
            // as a hit, and the original order is kept.
            boolean hit = !TextUtils.isEmpty(keyword) && info.key.contains(keyword.trim());
            (hit ? matched : others).add(new SuggestionItem(info));
        }
        // Hits come first, then the rest, each group in the order the SDK returned it. A null
        // result gives an empty list.
        matched.addAll(others);
        return matched;
    }

    /** 把地图移到定位点并放大 */
    public static void locate(BaiduMap map, BDLocation location) {
        locate(map, new LatLng(location.getLatitude(), location.getLongitude()));
    }

    public static void locate(BaiduMap map, LatLng latLng) {
        // Both locate overloads move to the point with LOCATE_ZOOM.
        moveMapTo(map, latLng, LOCATE_ZOOM);
    }

    /** 地图中心移到该点，缩放不变 */
    public static void moveTo(BaiduMap map, LatLng latLng) {
        if (map != null && latLng != null) {
            // A null map or point is ignored.
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    public static void moveMapTo(BaiduMap map, LatLng latLng, float zoom) {
        if (map != null && latLng != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }
}
