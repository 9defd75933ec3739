package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class NearLessonLocationEntity extends DbEntity implements Serializable {

    private String latLng;
    private String address;
    private String city;

    public String getLatLng() {
        return latLng;
    }

    // field address read directly
    // field city read directly
}
