/*
 * Filter set for brand and category course lists, filled through setters and copied per tab by
 * BaseBrandAdapter.copy. toMap turns the query part into request parameters.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand;

import com.raltevia.weixue_rn.vp.base.WxMap;

import java.io.Serializable;

/**
 * 品牌/分类专区课程列表的筛选参数，放进 Bundle 的 "BrandParams"
 */
public class BrandParams implements Serializable {
    private String brandName;
    private String id;
    private String tag_id;
    private String classify_tag_id;
    private String college_id;
    private String type;
    private String ptype;
    private String status;
    private String show;
    /**
     * Set to true by ClassifyBrandPresenter for category-area lists; toMap does not send it.
     */
    private boolean classify;

    /**
     * Only id, tag_id, classify_tag_id, type and ptype are sent; brandName, college_id, status,
     * show and classify stay on the client.
     */
    public WxMap toMap() {
        WxMap map = new WxMap();
        map.put("id", id);
        map.put("tag_id", tag_id);
        map.put("classify_tag_id", classify_tag_id);
        map.put("type", type);
        map.put("ptype", ptype);
        return map;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getClassify_tag_id() {
        return classify_tag_id;
    }

    public void setClassify_tag_id(String classify_tag_id) {
        this.classify_tag_id = classify_tag_id;
    }

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public boolean isClassify() {
        return classify;
    }

    public void setClassify(boolean classify) {
        this.classify = classify;
    }
}
