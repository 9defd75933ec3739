/*
 * Extends the registration model with details for a company's page: a cover image, a decoded id, a
 * status and province, city and area names. The constructor copies the registration fields. update
 * copies most of them again but leaves out fullname and the id. Helper methods derive a city from
 * the location, an id-and-administrator label, and a filtered tag list.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.vp.company.register.RegisterModel;
import com.raltevia.weixue_rn.vp.user.HttpTags;

import java.util.ArrayList;
import java.util.List;

public class HttpCompanyInfo extends RegisterModel {

    private String app_cover; //机构主页封面

    private String decode_organization_id ;
    private String status ;

    /**
     * Copies location, name, logo, address, fullname and tags from data, then sets the
     * organization id passed in separately.
     */
    public HttpCompanyInfo(RegisterModel data, String id) {
        setLocation(data.getLocation());
        setName(data.getName());
        setLogo(data.getLogo());
        setAddress(data.getAddress());
        setFullname(data.getFullname());
        setTags(data.getTags());
        setOrganization_id(id);
    }

    /**
     * Returns null when there is no location; otherwise returns a new HttpCity that holds only the
     * location's city id and city name.
     */
    public HttpCity getCityFromLocation(){
        if(location == null){
            return null;
        }
        HttpCity city = new HttpCity();
        city.setRegion_id(location.getCity_id());
        city.setRegion_name(location.getCity_name());
        return city;
    }

    public String getApp_cover() {
        return app_cover;
    }

    public void setApp_cover(String app_cover) {
        this.app_cover = app_cover;
    }

    String province; //省
    String city; //城市
    String area; // 地区

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * A null value becomes an empty string, so the label built by getIdAndManger never shows the
     * word null.
     */
    public String getDecode_organization_id() {
        return decode_organization_id == null ?"":decode_organization_id;
    }

    public void setDecode_organization_id(String decode_organization_id) {
        this.decode_organization_id = decode_organization_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds a one-line label: a company-ID caption with the decoded id, seven spaces, then an
     * administrator caption with the full name of Config's company user. With no company user
     * stored, the label ends right after the administrator caption.
     */
    public String getIdAndManger(){
        StringBuilder id = new StringBuilder();
        id.append("企业ID：");
        id.append(getDecode_organization_id());
        id.append("       ");
        id.append("管理员：");
        if(Config.getCompanyUser() != null){
            id.append(Config.getCompanyUser().getFullname());
        }
        return id.toString();
    }

    /**
     * Unlike the constructor, this leaves fullname and the organization id as they are.
     */
    public void update(RegisterModel data){
        setName(data.getName());
        setLogo(data.getLogo());
        setAddress(data.getAddress());
        setTags(data.getTags());
        setLocation(data.getLocation());
    }

    /**
     * Returns a new list holding only the tags whose name passes Pub.isStringExists. When there
     * are no tags, the result is an empty list, not null.
     */
    public List<HttpTags> getMyTag(){
        List<HttpTags> tags = new ArrayList<>();
        if(Pub.isListExists(getTags())){
            for (HttpTags tag: getTags()) {
                if(Pub.isStringExists(tag.getName())){
                    tags.add(tag);
                }
            }
        }
        return tags;
    }
}
