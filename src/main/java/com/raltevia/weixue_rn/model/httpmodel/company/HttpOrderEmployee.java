/*
 * A plain, non-serializable bean holding two HttpContacts lists, line_in and line_out. Both are
 * stored and returned by reference, with no copy and no null default.
 */
package com.raltevia.weixue_rn.model.httpmodel.company;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

import java.util.List;

public class HttpOrderEmployee {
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
