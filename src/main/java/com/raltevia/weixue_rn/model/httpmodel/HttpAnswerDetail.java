/*
 * Wraps one HttpResponse, which is read back through a single getter.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;

public class HttpAnswerDetail implements Serializable {
    private HttpResponse response;

    public HttpResponse getResponse() {
        return response;
    }
}
