/*
 * Carries a month and a value, both strings, through read-only getters, with no setters and no
 * behaviour.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class Activity extends DbEntity implements Serializable {

    private String month;
    private String value;

    public String getMonth() {
        return month;
    }

    public String getValue() {
        return value;
    }

}
