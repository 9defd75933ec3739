/*
 * Holds a group's int id, its name and a member count. The count has a setter but no getter in
 * this class.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Group extends DbEntity implements Serializable {

    private int group_id;
    private String name;
    private int user_num;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

}
