/*
 * A person record with customer id, name and position name. It is Serializable so a chosen entry
 * can travel in an Intent extra, and its fields are read-only here.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.search;

import java.io.Serializable;

/**
 * 落地改进的可选人员 (getImproveUserList)，选中后经 Intent 返回。
 */
public class HttpImprove implements Serializable {

    private String customer_id;
    private String fullname;
    private String position_name;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPosition_name() {
        return position_name;
    }
}
