package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

/**
 * Holds one organization's course purchase: logo, name, buy time, student count and order price.
 * The count and the price are strings, so any sum or comparison needs parsing first.
 */
public class HttpBuyCourseOrg implements Serializable {
    private String logo;
    private String organization_name;
    private String buy_time;
    private String student_num;
    private String order_price;

    public String getLogo() {
        return logo;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public String getStudent_num() {
        return student_num;
    }

    public String getOrder_price() {
        return order_price;
    }
}
