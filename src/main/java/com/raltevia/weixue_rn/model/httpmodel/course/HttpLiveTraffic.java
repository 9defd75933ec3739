/*
 * Holds the traffic and traffic_surplus values as Strings, set and read through plain getters and
 * setters with no parsing or checks.
 */
package com.raltevia.weixue_rn.model.httpmodel.course;

public class HttpLiveTraffic {

    private String traffic;
    private String traffic_surplus;

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getTraffic_surplus() {
        return traffic_surplus;
    }

    public void setTraffic_surplus(String traffic_surplus) {
        this.traffic_surplus = traffic_surplus;
    }
}
