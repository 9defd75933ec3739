/*
 * One page of albums: the PPT list and the total page count, with getters only.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PPTList extends DbEntity implements Serializable {

    /**
     * Starts as an empty list, so a freshly built instance returns an empty list rather than null.
     */
    private List<PPT> ppt = new ArrayList<>();
    private int total_page;

    public List<PPT> getPpt() {
        return ppt;
    }

    public int getTotal_page() {
        return total_page;
    }

}
