/*
 * A serializable pair of HttpImproveItem values, p_exterior and p_interior, shaped like
 * HttpImprove. The getters return them as stored, so either may be null.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpPractice implements Serializable {

    private HttpImproveItem p_exterior;
    private HttpImproveItem p_interior;

    public HttpImproveItem getP_exterior() {
        return p_exterior;
    }

    public void setP_exterior(HttpImproveItem p_exterior) {
        this.p_exterior = p_exterior;
    }

    public HttpImproveItem getP_interior() {
        return p_interior;
    }

    public void setP_interior(HttpImproveItem p_interior) {
        this.p_interior = p_interior;
    }
}
