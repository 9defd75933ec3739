/*
 * Collects the parameters of a nearby-lesson query: city, lat and lng strings, a start and end
 * time, keyword, isbn, model, type, price and property filters, an order and a feedback ordering,
 * paging values and a tag-order click flag. Callers fill it through setters and read it back
 * through getters. No field depends on another, except the two click flags that
 * setIsClickedTagOrder keeps equal.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class NearLessonsRequestEntity extends DbEntity implements Serializable {

    private String city;
    private String end_time;
    private String feedBackOrderBy;
    /**
     * isbn has only a getter, so this class never changes it from its initial value.
     */
    private String isbn;
    private String keyword;
    /**
     * lat and lng are strings, like every other parameter here except page_size and the two click
     * flags.
     */
    private String lat;
    private String lng;
    private String model;
    private String order;
    /**
     * page_num is a string, while page_size is an int with no setter here, so within this class it
     * keeps its default of 0.
     */
    private String page_num;
    private int page_size;
    private String price;
    private String property_id;
    private String property_name;
    private String start_time;
    private String type;
    private boolean clickedTagOrder;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFeedBackOrderBy() {
        return feedBackOrderBy;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getPrice() {
        return price;
    }

    public String getProperty_id() {
        return property_id;
    }

    public void setProperty_id(String property_id) {
        this.property_id = property_id;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getType() {
        return type;
    }

    /**
     * Reads clickedTagOrder, which always matches isClickedTagOrder because setIsClickedTagOrder
     * is the only method that writes either one.
     */
    public boolean isClickedTagOrder() {
        return clickedTagOrder;
    }

    public void setFeedBackOrderBy(String feedBackOrderBy) {
        this.feedBackOrderBy = feedBackOrderBy;
    }

    private boolean isClickedTagOrder;

    public void setIsClickedTagOrder(boolean isClickedTagOrder) {
        this.isClickedTagOrder = isClickedTagOrder;
        // Writing both fields together keeps them equal, so after this call either field holds the
        // same value.
        this.clickedTagOrder = isClickedTagOrder;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
