package com.raltevia.weixue_rn.model.httpmodel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a course as an organization sees it: times, lat, lng and address, type codes, title, a
 * time list, a scan code flag and costs. isOutClass and isInterClass test the public_type code.
 */
public class HttpOrganizationInCourse implements Serializable {
    private String time_start;
    private String time_end;
    private String lat;
    private String lng;
    private String address;
    private String public_type;
    private String type;
    private String title;
    /**
     * The elements are typed Object, so callers must cast each one.
     */
    private List<Object> time;
    private String is_scan_code;
    private HttpCosts costs;

    public String getTime_start() {
        return time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getPublic_type() {
        return public_type;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getTime() {
        return time;
    }

    public String getIs_scan_code() {
        return is_scan_code;
    }

    public HttpCosts getCosts() {
        return costs;
    }

    /**
     * 外派课（public_type 3）
     */
    public boolean isOutClass() {
        // Calling equals on the literal keeps a null public_type from throwing, so null gives
        // false, as does any code other than "3".
        return "3".equals(public_type);
    }

    /**
     * 内训课（public_type 2）
     */
    public boolean isInterClass() {
        // Both checks are false for public_type "1" or for null, and they can never both be true.
        return "2".equals(public_type);
    }
}
