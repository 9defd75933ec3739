/*
 * A serializable pair of HttpDegree lists, s_exterior and s_interior. The lists pass in and out by
 * reference without copying, and either stays null until it is set.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;
import java.util.List;

public class HttpSatisDegree implements Serializable {
    private List<HttpDegree> s_exterior;
    private List<HttpDegree> s_interior;

    public List<HttpDegree> getS_exterior() {
        return s_exterior;
    }

    public void setS_exterior(List<HttpDegree> s_exterior) {
        this.s_exterior = s_exterior;
    }

    public List<HttpDegree> getS_interior() {
        return s_interior;
    }

    public void setS_interior(List<HttpDegree> s_interior) {
        this.s_interior = s_interior;
    }
}
