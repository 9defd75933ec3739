/*
 * Pairs a list of User entries with total_page. The user list has no initializer, so it can be
 * null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class MeFansUsers extends DbEntity implements Serializable {

    private int total_page;
    private List<User> user;

    public int getTotal_page() {
        return total_page;
    }

    public List<User> getUser() {
        return user;
    }

}
