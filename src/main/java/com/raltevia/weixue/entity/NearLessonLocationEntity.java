/*
 * Records a located position's coordinates, address and city in public fields.
 */
package com.raltevia.weixue.entity;

import com.baidu.mapapi.model.LatLng;
import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

/**
 * 附近课程页定位到的位置：坐标、地址和城市
 */
public class NearLessonLocationEntity extends DbEntity implements Serializable {

    public double latitude;
    public double longitude;
    public String address;
    public String city;

    public NearLessonLocationEntity(double latitude, double longitude, String address, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    /**
     * Builds a new LatLng from the current fields on each call, so changes to latitude or
     * longitude show up in the next result.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }
}
