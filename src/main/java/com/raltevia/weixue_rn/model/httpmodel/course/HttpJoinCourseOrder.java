/*
 * Holds only the order id string from a response, null when absent.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;

public class HttpJoinCourseOrder implements Serializable {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
