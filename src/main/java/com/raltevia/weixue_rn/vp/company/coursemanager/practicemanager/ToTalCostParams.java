/*
 * Holds five cost values for one class as strings and turns them into a WxMap through toMap, using
 * the field names as keys. Every field starts null and is filled one by one through its setter.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager;

import com.raltevia.weixue_rn.vp.base.WxMap;

public class ToTalCostParams {
    private	String	in_course_id;//	班级id
    private	String	teacher_costs;//	老师费用
    private	String	site_costs;//	场地费用
    private	String	traffic_food_costs;//	交通食宿费用
    private	String	other_costs;//	其他费用

    /**
     * map.put is called for every field on each call, so a field that was never set is passed as
     * null.
     */
    public WxMap toMap(){
        WxMap map = new WxMap();
        map.put("in_course_id",in_course_id);
        map.put("teacher_costs",teacher_costs);
        map.put("site_costs",site_costs);
        map.put("traffic_food_costs",traffic_food_costs);
        map.put("other_costs",other_costs);
        return map;
    }

    public String getIn_course_id() {
        return in_course_id;
    }

    public void setIn_course_id(String in_course_id) {
        this.in_course_id = in_course_id;
    }

    public String getTeacher_costs() {
        return teacher_costs;
    }

    public void setTeacher_costs(String teacher_costs) {
        this.teacher_costs = teacher_costs;
    }

    public String getSite_costs() {
        return site_costs;
    }

    public void setSite_costs(String site_costs) {
        this.site_costs = site_costs;
    }

    public String getTraffic_food_costs() {
        return traffic_food_costs;
    }

    public void setTraffic_food_costs(String traffic_food_costs) {
        this.traffic_food_costs = traffic_food_costs;
    }

    public String getOther_costs() {
        return other_costs;
    }

    public void setOther_costs(String other_costs) {
        this.other_costs = other_costs;
    }
}
