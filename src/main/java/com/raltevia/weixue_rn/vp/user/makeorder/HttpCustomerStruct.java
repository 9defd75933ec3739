/*
 * Holds a total count string and a postion list of HttpPostion entries. Both are returned as
 * stored, with no null defaults.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;
import java.util.List;

public class HttpCustomerStruct implements Serializable {

    private String total_num;
    private List<HttpPostion> postion;

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public List<HttpPostion> getPostion() {
        return postion;
    }

    public void setPostion(List<HttpPostion> postion) {
        this.postion = postion;
    }
}
