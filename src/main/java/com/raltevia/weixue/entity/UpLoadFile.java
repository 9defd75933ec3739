package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class UpLoadFile extends DbEntity implements Serializable {

    private boolean stop;

    public void setStop(boolean stop) {
        this.stop = stop;
    }

}
