/*
 * Holds one lesson order's details as strings: ids, name, price, speaker, seller, address, thumb,
 * type and a time window, plus one Contacts entry. The getters ending in Format turn missing
 * values into display text, while the rest return fields unchanged.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class LessonOrderEntity extends DbEntity implements Serializable {

    private String address;
    private MeEditContactManagerEntity.Contacts contacts;
    private String end_time;
    private String ent_id;
    private String name;
    private String price;
    private String product_id;
    private String seller_name;
    private String serv_id;
    private String speaker;
    private String start_time;
    private String thumb;
    private String type;

    /**
     * Returns "" when the address is missing, so callers can show it without a null check.
     */
    public String getAddressFormat() {
        return address == null ? "" : address;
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
        return seller_name == null ? "" : seller_name;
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

    /** 上课时间，如 "2026-12-20 09:00 ~ 2026-12-20 17:00" */
    public String getTimeFormat() {
        // Each half is optional. With only start_time "09:00" the result is "09:00"; with only
        // end_time "17:00" it is " ~ 17:00"; with neither it is "".
        return (start_time == null ? "" : start_time) + (end_time == null ? "" : " ~ " + end_time);
    }

    public String getType() {
        return type;
    }

}
