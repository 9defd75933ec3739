/*
 * A serializable pair of HttpImproveItem values, i_exterior and i_interior. The getters return
 * each value as stored, so either may be null, unlike the getters inside HttpImproveItem, which
 * default to "0".
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import java.io.Serializable;

public class HttpImprove implements Serializable {
    private HttpImproveItem i_exterior;
    private HttpImproveItem i_interior;

    public HttpImproveItem getI_exterior() {
        return i_exterior;
    }

    public void setI_exterior(HttpImproveItem i_exterior) {
        this.i_exterior = i_exterior;
    }

    public HttpImproveItem getI_interior() {
        return i_interior;
    }

    public void setI_interior(HttpImproveItem i_interior) {
        this.i_interior = i_interior;
    }
}
