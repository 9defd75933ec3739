/*
 * Serializable holder for a chosen province, city and optional district. It offers three views of
 * the same choice: a space-separated display text, a list of the regions, and a CityReqModel for
 * requests. Each of these reads the province and the city directly, and leaves out a null
 * district.
 */
package com.raltevia.weixue_rn.vp.common;

import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.company.register.CityReqModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityModel implements Serializable{

    HttpCity mProvice;
    HttpCity mCity;
    HttpCity myDistrict;

    public CityModel(HttpCity mProvice, HttpCity mCity, HttpCity myDistrict) {
        this.mProvice = mProvice;
        this.mCity = mCity;
        this.myDistrict = myDistrict;
    }

    public HttpCity getProvice() {
        return mProvice;
    }

    public void setProvice(HttpCity mProvice) {
        this.mProvice = mProvice;
    }

    public HttpCity getCity() {
        return mCity;
    }

    public void setCity(HttpCity mCity) {
        this.mCity = mCity;
    }

    public HttpCity getMyDistrict() {
        return myDistrict;
    }

    public void setMyDistrict(HttpCity myDistrict) {
        this.myDistrict = myDistrict;
    }

    /**
     * For example, a province named A and a city named B give "A B", and adding a district named C
     * gives "A B C".
     */
    public String getText(){
        StringBuilder text = new StringBuilder();
        text.append(mProvice.getRegion_name()).append(" ");
        text.append(mCity.getRegion_name());
        if(myDistrict!=null) text.append(" ").append(myDistrict.getRegion_name());
        return text.toString();
    }

    /**
     * The list is in province, city, district order, so it holds two or three entries.
     */
    public List<HttpCity> getList(){
        List<HttpCity> cities = new ArrayList<>();
        cities.add(mProvice);
        cities.add(mCity);
        if(myDistrict!=null)cities.add(myDistrict);
        return cities;
    }

    public CityReqModel toReqModel(){
        CityReqModel cityReqModel =new CityReqModel();
        cityReqModel.setProvince_id(mProvice.getRegion_id());
        cityReqModel.setProvince_name(mProvice.getRegion_name());
        cityReqModel.setCity_id(mCity.getRegion_id());
        cityReqModel.setCity_name(mCity.getRegion_name());
        // With no district, the area id and name are not set and keep whatever values CityReqModel
        // starts with.
        if(myDistrict!=null) {
            cityReqModel.setArea_id(myDistrict.getRegion_id());
            cityReqModel.setArea_name(myDistrict.getRegion_name());
        }
        return cityReqModel;
    }

}
