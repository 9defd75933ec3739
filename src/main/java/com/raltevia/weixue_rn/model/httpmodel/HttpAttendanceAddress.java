/*
 * Describes a place by name, address, latitude, longitude and a sign-in radius, all as strings,
 * and builds one from an AMap location fix. Its equals is a range test rather than an identity
 * test: it reports whether the other address lies within the allowed radius of this one, using
 * DistanceUtils for the distance.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.raltevia.weixue_rn.global.tool.DistanceUtils;

import java.io.Serializable;

public class HttpAttendanceAddress implements Serializable {
    private String name;
    private String lng;
    private String lat;
    private String address;
    private String sign_distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSign_distance() {
        return sign_distance;
    }

    public void setSign_distance(String sign_distance) {
        this.sign_distance = sign_distance;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument falls through to Object.equals, which returns false.
        if (o == null) {
            return super.equals(o);
        }
        try {
            HttpAttendanceAddress attendanceAddress = (HttpAttendanceAddress) o;
            // The argument's radius is used unless it is empty; an address built by
            // fromAMaplocation carries none, so configured.equals(current) uses the configured
            // radius. For example, with radius "100", a distance of 60 gives true and a distance
            // of 150 gives false.
            double myDis = Double.parseDouble(TextUtils.isEmpty(attendanceAddress.getSign_distance()) ? this.getSign_distance() : attendanceAddress.getSign_distance());
            double disNow = DistanceUtils.getDistance(lat, lng, attendanceAddress.getLat(), attendanceAddress.getLng());
            return myDis > disNow;
        } catch (Exception e) {
            e.printStackTrace();
            return super.equals(o);
        }
    }

    public static HttpAttendanceAddress fromAMaplocation(AMapLocation aMapLocation) {
        HttpAttendanceAddress attendanceAddress = new HttpAttendanceAddress();
        attendanceAddress.setLat("" + aMapLocation.getLatitude());
        attendanceAddress.setLng("" + aMapLocation.getLongitude());
        attendanceAddress.setAddress(aMapLocation.getAddress());
        if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
            attendanceAddress.setName(aMapLocation.getAoiName());
        } else {
            attendanceAddress.setName(aMapLocation.getAddress());
        }
        return attendanceAddress;
    }
}
