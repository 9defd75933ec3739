/*
 * Serializable wrapper around a data list of HttpCourseDetail items; the setter keeps the given
 * list reference as is.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

public class OrganizationFragmentModel implements Serializable {
    private List<HttpCourseDetail> data;

    public List<HttpCourseDetail> getData() {
        return data;
    }

    public void setData(List<HttpCourseDetail> data) {
        this.data = data;
    }
}
