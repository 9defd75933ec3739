/*
 * Carries a login result as a BaseEntity that holds a User object and a customer_aes string, each
 * exposed unchanged through a plain getter and setter.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import com.raltevia.core.common.BaseEntity;

public class LoginModel extends BaseEntity {
    private User customer;
    /**
     * Kept as an opaque string; nothing in this class reads or alters it.
     */
    private String customer_aes;

    public User getCustomer() {
        return customer;
    }

    public void setCustomer(User customer) {
        this.customer = customer;
    }

    public String getCustomer_aes() {
        return customer_aes;
    }

    public void setCustomer_aes(String customer_aes) {
        this.customer_aes = customer_aes;
    }
}
