package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class LikeEntity extends DbEntity implements Serializable {

    private String name;
    private String user_id;

    public String getName() {
        return name;
    }

    public String getUser_id() {
        return user_id;
    }

}
