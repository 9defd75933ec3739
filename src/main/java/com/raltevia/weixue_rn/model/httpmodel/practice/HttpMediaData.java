/*
 * A media type tag plus a list of URLs; getUrls returns the stored list itself rather than a copy.
 */
package com.raltevia.weixue_rn.model.httpmodel.practice;

import java.io.Serializable;
import java.util.List;

public class HttpMediaData implements Serializable {
    private String type;
    private List<String> urls;

    public String getType() {
        return type;
    }

    public List<String> getUrls() {
        return urls;
    }
}
