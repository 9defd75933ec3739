/*
 * One page of Ent records with total_page giving the page count. The list starts empty, so getEnt
 * returns a list until setEnt replaces it.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.util.ArrayList;
import java.util.List;

public class EntList extends DbEntity {
    private int total_page;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    private List<Ent> ent = new ArrayList<Ent>();

    public List<Ent> getEnt() {
        return ent;
    }

    public void setEnt(List<Ent> ent) {
        this.ent = ent;
    }


}
