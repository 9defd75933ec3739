/*
 * Wraps one HttpContacts object in the field contact_id, which holds a whole object, not an id
 * string.
 */
package com.raltevia.weixue_rn.model.httpmodel.series;

import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;

public class HttpContactId {
    private HttpContacts contact_id;

    public HttpContacts getContact_id() {
        return contact_id;
    }

    public void setContact_id(HttpContacts contact_id) {
        this.contact_id = contact_id;
    }
}
