/*
 * Serializable wrapper around a data list of HttpCourseDetail items; the getter and setter store
 * and return the same list reference.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

public class RecentArrangeModel2 implements Serializable{




    private List<HttpCourseDetail> data;

    public List<HttpCourseDetail> getData() {
        return data;
    }

    public void setData(List<HttpCourseDetail> data) {
        this.data = data;
    }
}
