/*
 * Holds online-learning hour totals as strings, together with exterior and interior
 * HttpSituationOnline ratio groups. Every getter returns the stored value without a default, so
 * any of them can be null.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;

public class HttpAttendSituationOnline implements Serializable {
    /**
     * total_hours : 3365.00
     * month_hours : 335.00
     * avg_hours : 8.19
     * exterior_situation_online : {"handle_ratio":"0.3208","finish_ratio":"0.4043","assessment_ratio":"0.3659","practice_ratio":"0.5326"}
     * interior_situation_online : {"handle_ratio":"0.4722","finish_ratio":"0.5000","assessment_ratio":"0.6667","practice_ratio":"0.1667"}
     */

    private String total_hours;
    private String month_hours;
    /**
     * Unlike HttpAttendSituation.getAvg_hours, this value comes back with no unit and no default.
     */
    private String avg_hours;
    /**
     * Each group holds four ratio strings, which the sample above shows as decimal fractions such
     * as "0.3208".
     */
    private HttpSituationOnline exterior_situation_online;
    private HttpSituationOnline interior_situation_online;

    public String getTotal_hours() {
        return total_hours;
    }

    public void setTotal_hours(String total_hours) {
        this.total_hours = total_hours;
    }

    public String getMonth_hours() {
        return month_hours;
    }

    public void setMonth_hours(String month_hours) {
        this.month_hours = month_hours;
    }

    public String getAvg_hours() {
        return avg_hours;
    }

    public void setAvg_hours(String avg_hours) {
        this.avg_hours = avg_hours;
    }

    public HttpSituationOnline getExterior_situation_online() {
        return exterior_situation_online;
    }

    public void setExterior_situation_online(HttpSituationOnline exterior_situation_online) {
        this.exterior_situation_online = exterior_situation_online;
    }

    public HttpSituationOnline getInterior_situation_online() {
        return interior_situation_online;
    }

    public void setInterior_situation_online(HttpSituationOnline interior_situation_online) {
        this.interior_situation_online = interior_situation_online;
    }
}
