/*
 * Request data for saving course PPT pages. Single-page saves send the whole object as JSON. Order
 * saves go through toMap, which carries only course_id and, when set, the ppt list as one JSON
 * string.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

/**
 * 保存PPT的请求：单页保存时整个对象作为json请求体；整体保存排序时用toMap，ppt列表以json放在表单里
 */
public class SavePptParams {
    private String course_id;
    private String name;
    private String url;
    private String size;
    /**
     * Boxed, so an unset sort stays null, and Gson omits null fields by default.
     */
    private Integer sort;
    private List ppt;

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPpt(List ppt) {
        this.ppt = ppt;
    }

    public WxMap toMap() {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        if (ppt != null) {
            // The whole list is sent as one JSON text value; name, url, size and sort are not
            // placed in the map.
            map.put("ppt", new Gson().toJson(ppt));
        }
        return map;
    }
}
