/*
 * Holds an int userSize and a User list, with getters only; userSize is its own field and is not
 * computed from the list.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class SchMNewFriendList extends DbEntity implements Serializable {

    private int userSize;
    private List<User> userWorker;

    public int getUserSize() {
        return userSize;
    }

    public List<User> getUserWorker() {
        return userWorker;
    }

}
