/*
 * Carries two contact lists from an order response, one under line_in and one under line_out;
 * either getter returns null when the response left that list out.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.List;

public class HttpOrderContacts {
    private List<HttpContacts> line_in;
    private List<HttpContacts> line_out;

    public List<HttpContacts> getLine_in() {
        return line_in;
    }

    public void setLine_in(List<HttpContacts> line_in) {
        this.line_in = line_in;
    }

    public List<HttpContacts> getLine_out() {
        return line_out;
    }

    public void setLine_out(List<HttpContacts> line_out) {
        this.line_out = line_out;
    }

}
