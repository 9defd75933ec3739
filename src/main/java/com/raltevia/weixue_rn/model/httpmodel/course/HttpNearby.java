package com.raltevia.weixue_rn.model.httpmodel.course;

import java.io.Serializable;
import java.util.List;

public class HttpNearby implements Serializable {
    private List<HttpNearby.CustomList> customer_list;

    public List<HttpNearby.CustomList> getCustomer_list() {
        return customer_list;
    }

    public static class CustomList implements Serializable {

    }
}
