/*
 * Fetches nearby customers for one position through the course service. It hands the view the full
 * list and a two-item list: the furthest of the five nearest points, plus that point mirrored
 * through the caller's position. The isGetData flag means only the first getNearbyList call on an
 * instance sends a request. getTrueName strips a trailing class parenthesis from a name, and
 * getLatlng turns string coordinates into a LatLng. getViewBitmap renders a view off-screen into a
 * bitmap, for example to use as a marker image.
 */
package com.raltevia.weixue_rn.vp.user.homepage.nearby;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpNearby;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NearbyStudentPresenter extends AppPresenter<NearbyStudentView> {


    /**
     * Request state: 0 before any request, 2 while one is pending, 1 after success or error;
     * getNearbyList only sends when it is 0.
     */
    private int isGetData;

    /**
     * Cap on how many of the nearest points getTopFive collects before taking the last of them.
     */
    final byte max=5;

    /***
     * 取姓名（去掉末尾的班级括号）
     */
    public static String getTrueName(HttpNearby.CustomList list) {
        // A null entry yields an empty name instead of failing.
        if (list == null) {
            return "";
        }
        String fullname = list.getFullname();
        // Only names ending in 班) or 班） are trimmed, at the last opening parenthesis; ASCII "(" is
        // searched first, so it wins whenever present. Example: "AB（三班）" has no "(", so the cut is
        // at "（" and "AB" is returned.
        if (!TextUtils.isEmpty(list.getFullname()) && (list.getFullname().endsWith("班）") || list.getFullname().endsWith("班)"))) {
            int indexOf = -1;
            if (list.getFullname().lastIndexOf("(") != -1) {
                indexOf = list.getFullname().lastIndexOf("(");
            } else if (list.getFullname().lastIndexOf("（") != -1) {
                indexOf = list.getFullname().lastIndexOf("（");
            }
            // With a matching suffix but no opening parenthesis, the full name falls through
            // unchanged.
            if (indexOf != -1) {
                return list.getFullname().substring(0, indexOf);
            }
        }
        return fullname;
    }


    public void getNearbyList(double latitude, double longitude) {
        if (isGetData == 0) {
            // Set to pending before sending, so calls made while the request is in flight are
            // ignored.
            isGetData = 2;
            WxMap wxMap = new WxMap();
            wxMap.put("lng", String.valueOf(longitude));
            wxMap.put("lat", String.valueOf(latitude));
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
            doHttpGoError(RetrofitClient.createApi(CourseService.class).getNearbyList(wxMap), new WxNetWorkObserver<HttpModel<HttpNearby>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onSuccess(HttpModel<HttpNearby> o) {
                    super.onSuccess(o);
                    // Marked done before the view check, so the flag settles even if the view has
                    // gone.
                    isGetData = 1;
                    if (getView() == null) {
                        return;
                    }
                    // A missing or empty customer list leaves the view untouched; a non-empty one
                    // guarantees getTopFive has at least one point.
                    if (o != null && o.getData() != null && Pub.isListExists(o.getData().getCustomer_list())) {

                        List<HttpNearby.CustomList> listAll = o.getData().getCustomer_list();
                        //取最近五个点中最远的一个及其对称点
                        List<HttpNearby.CustomList> top5List = getTopFive(listAll, new LatLng(latitude, longitude));

                        getView().setList(top5List, listAll);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // An error also ends in state 1, so this method never retries on the same
                    // instance.
                    isGetData = 1;
                }
            });
        }
    }

    /**
     * 根据自己位置取最近的5个点中最远的一个，以及它关于自己位置的对称点
     */
    private List<HttpNearby.CustomList> getTopFive(List<HttpNearby.CustomList> listAll, LatLng latLng) {
        //根据距离排序
        Map<Float, Integer> map = new TreeMap<Float, Integer>(new Comparator<Float>() {
            @Override
            public int compare(Float float1, Float float2) {
                //升序排序
                return float1.compareTo(float2);
            }
        });
        // The TreeMap sorts by distance in ascending order. Points at exactly equal distances
        // overwrite each other, keeping the later index.
        List<HttpNearby.CustomList> list = new ArrayList<>();
        for (int i = 0; i < listAll.size(); i++) {
            LatLng latLng1 = new LatLng(Pub.getDouble(listAll.get(i).getLat()), Pub.getDouble(listAll.get(i).getLng()));
            float distance = AMapUtils.calculateLineDistance(latLng1, latLng);
            map.put(distance, i);
        }
        // Walks distances in ascending order and stops once max entries are collected, or earlier
        // if fewer points exist.
        for (Map.Entry<Float, Integer> jcrysEntry : map.entrySet()){
           list.add(listAll.get(jcrysEntry.getValue()));
            if(Pub.getListSize(list)==max){
                break;
            }
        }
        List<HttpNearby.CustomList> targetList = new ArrayList<>();
        // The last collected entry is the furthest of the up to five nearest points.
        HttpNearby.CustomList customList = list.get(list.size() - 1);
        targetList.add(customList);
        double lat = Pub.getDouble(customList.getLat());
        double lng = Pub.getDouble(customList.getLng());
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        WLog.debug(getClass().getSimpleName(), "lat" + lat + "lng=" + lng);
        WLog.debug(getClass().getSimpleName(), "latitude" + latitude + "longitude=" + longitude);
        HttpNearby.CustomList customList2 = new HttpNearby.CustomList();
        // Mirrors the point through the caller's position in plain degrees. Example: self (30.0,
        // 120.0) and point (30.01, 120.02) give (29.99, 119.98).
        double farLatitude = latitude - (lat - latitude);
        double farLongitude = longitude - (lng - longitude);
        WLog.debug(getClass().getSimpleName(), "farLatitude" + farLatitude + "farLongitude=" + farLongitude);
        // The mirrored item gets only lat and lng; its other fields keep their defaults.
        customList2.setLat(String.valueOf(farLatitude));
        customList2.setLng(String.valueOf(farLongitude));
        targetList.add(customList2);
        return targetList;
    }


    public LatLng getLatlng(HttpNearby.CustomList customList) {
        // Coordinates arrive as strings and are parsed with Pub.getDouble.
        LatLng latLng = new LatLng(Pub.getDouble(customList.getLat()), Pub.getDouble(customList.getLng()));
        return latLng;
    }


    public Bitmap getViewBitmap(View addViewContent) {
        addViewContent.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its natural size, because it has not been attached
        // to a laid-out parent.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        // The cache can only be built after measure and layout have given the view a size.
        addViewContent.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(addViewContent
                .getDrawingCache());
        return bitmap;
    }
}
