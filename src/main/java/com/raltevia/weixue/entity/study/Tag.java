package com.raltevia.weixue.entity.study;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Tag extends DbEntity implements Serializable {

    private int id;
    private boolean is_add;
    private String tag_name;

    public int getId() {
        return id;
    }

    public boolean getIs_add() {
        return is_add;
    }

    public String getTag_name() {
        return tag_name;
    }

}
