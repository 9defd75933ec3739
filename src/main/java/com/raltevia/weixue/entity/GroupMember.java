/*
 * Holds the creator's user id as an int and the list of User members, both read through getters
 * only.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class GroupMember extends DbEntity implements Serializable {

    private int create_user;
    private List<User> user;

    public int getCreate_user() {
        return create_user;
    }

    public List<User> getUser() {
        return user;
    }

}
