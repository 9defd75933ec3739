package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class LessonOrderEntity extends DbEntity implements Serializable {

    private String addressFormat;
    private MeEditContactManagerEntity.Contacts contacts;
    private String ent_id;
    private String name;
    private String price;
    private String product_id;
    private String sellerFormat;
    private String serv_id;
    private String speaker;
    private String thumb;
    private String timeFormat;
    private String type;

    public String getAddressFormat() {
        return addressFormat;
    }

    public MeEditContactManagerEntity.Contacts getContacts() {
        return contacts;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSellerFormat() {
        return sellerFormat;
    }

    public String getServ_id() {
        return serv_id;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getType() {
        return type;
    }

}
