/*
 * A page of Pm messages plus the total page count; getters only, and the list starts as null.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PmList extends DbEntity implements Serializable {

    private List<Pm> pm;
    private int total_page;

    public List<Pm> getPm() {
        return pm;
    }

    public int getTotal_page() {
        return total_page;
    }

}
