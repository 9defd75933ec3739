/*
 * Holds an order id, a recipient, a phone, a street name, a detail address, a title, content and a
 * price, all as strings. Every field except price has a getter and a setter; price can only be
 * set.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class InVoseInfoEntity extends DbEntity implements Serializable {

    private String content;
    private String detail_address;
    private String orderId;
    private String phone;
    private String recipients;
    /**
     * street_name and detail_address are kept apart, and nothing in this class joins them into one
     * address.
     */
    private String street_name;
    private String title;
    private String price;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
