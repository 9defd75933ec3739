/*
 * Serializable wrapper whose data field holds a list of StaffRankModelItem entries, with a plain
 * getter and setter.
 */
package com.raltevia.weixue_rn.model.httpmodel.homepage;

import java.io.Serializable;
import java.util.List;

public class StaffRankModel implements Serializable{
    private List<StaffRankModelItem> data;

    public List<StaffRankModelItem> getData() {
        return data;
    }

    public void setData(List<StaffRankModelItem> data) {
        this.data = data;
    }
}
