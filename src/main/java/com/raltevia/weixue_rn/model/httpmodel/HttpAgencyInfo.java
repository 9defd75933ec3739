/*
 * Read-only holder of an agency's name, description and logo, plus an intro made of
 * HttpDescription sections.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

public class HttpAgencyInfo implements Serializable {
    private String agency_name;
    private String desc;
    private String logo;
    /**
     * No default is set, so the list stays null unless it is filled.
     */
    private List<HttpDescription> intro;

    public String getAgency_name() {
        return agency_name;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public List<HttpDescription> getIntro() {
        return intro;
    }
}
