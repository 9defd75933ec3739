/*
 * A tag with a String id and name plus an int is_add; is_add is the only field that can be
 * changed, through setIs_add.
 */
package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Tag extends DbEntity implements Serializable {

    private String id;
    private int is_add;
    private String tag_name;

    public String getId() {
        return id;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public String getTag_name() {
        return tag_name;
    }

}
