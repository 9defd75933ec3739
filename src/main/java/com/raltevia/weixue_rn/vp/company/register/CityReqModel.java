/*
 * A serializable province, city and district address with ids, names and a street address.
 * getCityModel turns it back into the CityModel a region picker uses, building one HttpCity per
 * level from the stored id and name.
 */
package com.raltevia.weixue_rn.vp.company.register;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.common.CityModel;

import java.io.Serializable;

/**
 * 省市区地址（企业注册、课程地点、用户所在地）
 */
public class CityReqModel implements Serializable {
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String area_id;
    private String area_name;
    /**
     * address and area_pro have getters but no setters in this class.
     */
    private String address;
    private String area_pro;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_pro() {
        return area_pro;
    }

    /** 转回选择器用的省市区；没有区时只有省市 */
    public CityModel getCityModel() {
        HttpCity area = null;
        // Only the district level is optional. Example: when area_id is null or empty, the
        // CityModel gets province, city and a null area; province and city are always built, even
        // when their ids are empty.
        if (Pub.isStringNotEmpty(area_id)) {
            area = city(area_id, area_name);
        }
        return new CityModel(city(province_id, province_name), city(city_id, city_name), area);
    }

    /**
     * Builds a new HttpCity on each call, copying the id and name as given, null included.
     */
    private static HttpCity city(String id, String name) {
        HttpCity city = new HttpCity();
        city.setRegion_id(id);
        city.setRegion_name(name);
        return city;
    }
}
