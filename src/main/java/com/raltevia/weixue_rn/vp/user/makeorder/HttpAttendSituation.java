/*
 * Holds attendance figures as strings, plus exterior and interior lists of HttpSituation. The
 * count getters turn a null into "0", and the average-hours getter adds the 小时 unit. The lists are
 * returned as stored, so they can be null.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;
import java.util.List;

public class HttpAttendSituation implements Serializable{

    /**
     * Both situation lists can be null; their getters do not supply defaults.
     */
    private List<HttpSituation> exterior_situation;
    private List<HttpSituation> interior_situation;
    private String have_course_num;
    private String no_have_course_num;
    private String avg_course_num;
    private String avg_hours;

    public List<HttpSituation> getExterior_situation() {
        return exterior_situation;
    }

    public void setExterior_situation(List<HttpSituation> exterior_situation) {
        this.exterior_situation = exterior_situation;
    }

    public List<HttpSituation> getInterior_situation() {
        return interior_situation;
    }

    public void setInterior_situation(List<HttpSituation> interior_situation) {
        this.interior_situation = interior_situation;
    }

    public void setHave_course_num(String have_course_num) {
        this.have_course_num = have_course_num;
    }

    /**
     * Returns "0" when the field is null, so callers can show it as it is.
     */
    public String getHave_course_num() {
        if(have_course_num == null){
            return "0";
        }
        return have_course_num;
    }

    public void setNo_have_course_num(String no_have_course_num) {
        this.no_have_course_num = no_have_course_num;
    }

    public String getNo_have_course_num() {
        if(no_have_course_num == null){
            return "0";
        }
        return no_have_course_num;
    }

    public void setAvg_course_num(String avg_course_num) {
        this.avg_course_num = avg_course_num;
    }

    public String getAvg_course_num() {
        if(avg_course_num == null){
            return "0";
        }
        return avg_course_num;
    }

    public void setAvg_hours(String avg_hours) {
        this.avg_hours = avg_hours;
    }

    /**
     * Gives display text, not the raw value: "8.5" becomes "8.5小时" and null becomes "0小时". Feeding
     * this result back into setAvg_hours adds the suffix a second time.
     */
    public String getAvg_hours() {
        if(avg_hours == null){
            return "0小时";
        }
        return avg_hours + "小时";
    }

}
