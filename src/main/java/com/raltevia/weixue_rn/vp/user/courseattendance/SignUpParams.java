/*
 * Mutable parameters for a course check-in or check-out. The caller sets the course, type and
 * location, then sends toMap.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import com.raltevia.weixue_rn.vp.base.WxMap;

/**
 * 课程签到/签退的请求参数；type "0" 签到，"1" 签退
 */
public class SignUpParams {
    private String course_id;
    private String type;
    private String lat;
    private String lng;
    private String address;

    /**
     * All five fields are put under their own names; lat and lng stay as whatever text the caller
     * set.
     */
    public WxMap toMap() {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("type", type);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("address", address);
        return map;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
