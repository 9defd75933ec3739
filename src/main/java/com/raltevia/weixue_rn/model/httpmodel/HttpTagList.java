/*
 * Models a tag that can nest child tags of the same type in several named lists, forming a tree.
 * Beyond plain accessors, getTagIdWorker chooses between two id fields, getName makes null safe
 * and getShortName shortens the name for display. Selection and "all" flags are per-instance state
 * changed only through their setters. The class is Serializable, so the whole tree goes along when
 * an instance is serialized.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HttpTagList implements Serializable {
    public static final String ADD_BRAND_TYPE = "100000";

    /**
     * Both flags start false on each new instance and are never derived from other fields; as
     * non-transient booleans they are kept through serialization.
     */
    private boolean isSelect = false;
    private boolean isAll = false;
    private int icon_id;
    private String tag_id;
    private String college_id;//教学空间标签id
    private String local_id;//本地数据id
    /**
     * Each child list holds HttpTagList items that may carry lists of their own, so serializing
     * one tag writes its whole subtree; Java serialization of a non-null list also needs a
     * Serializable list implementation.
     */
    private List<HttpTagList> post_related;//相关标签
    private List<HttpTagList> post_classify;//问题分类
    private List<HttpTagList> position;//岗位
    private List<HttpTagList> trades;//行业
    private List<HttpTagList> list;
    private List<HttpTagList> duties;// 岗位职责
    private List<HttpTagList> classify;
    private List<HttpTagList> basics;//基本能力

    private String id;//标签id
    private String name;//标签名
    private String pid;//上级标签id
    private String level;//级别
    private String sort;//排序
    private String status;//标签状态：0-未启用,1-已启用
    private String group_id;
    private String status_study;//免费学状态：0-未启用,1-已启用
    private String type;//分类，1-行业，2-岗位，5-头部

    public String getCollege_id() {
        return college_id;
    }

    public void setCollege_id(String college_id) {
        this.college_id = college_id;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    // 优先返回id，为空时返回tag_id
    public String getTagIdWorker() {
        if (!TextUtils.isEmpty(id)) {
            return id;
        } else {
            return tag_id;
        }
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<HttpTagList> getPost_related() {
        return post_related;
    }

    public void setPost_related(List<HttpTagList> post_related) {
        this.post_related = post_related;
    }

    public List<HttpTagList> getPost_classify() {
        return post_classify;
    }

    public void setPost_classify(List<HttpTagList> post_classify) {
        this.post_classify = post_classify;
    }

    public List<HttpTagList> getTrades() {
        return trades;
    }

    public void setTrades(List<HttpTagList> trades) {
        this.trades = trades;
    }

    public List<HttpTagList> getList() {
        return list;
    }

    public void setList(List<HttpTagList> list) {
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<HttpTagList> getBasics() {
        return basics;
    }

    public void setBasics(List<HttpTagList> basics) {
        this.basics = basics;
    }

    public List<HttpTagList> getPosition() {
        return position;
    }

    public void setPosition(List<HttpTagList> position) {
        this.position = position;
    }

    public List<HttpTagList> getDuties() {
        return duties;
    }

    public void setDuties(List<HttpTagList> duties) {
        this.duties = duties;
    }

    public List<HttpTagList> getClassify() {
        return classify;
    }

    public void setClassify(List<HttpTagList> classify) {
        this.classify = classify;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null becomes "", but getShortName below reads the field directly rather than through this
     * getter.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse_num() {
        return course_num;
    }

    public void setCourse_num(String course_num) {
        this.course_num = course_num;
    }

    /**
     * Declared after its accessors; in Java field order has no effect on behaviour.
     */
    private String course_num;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Keeps at most four chars before "...": null gives "", "abcd" stays "abcd", and "abcdef"
     * gives "abcd..." (7 chars). The limit is four here, where HttpResponse.getOrganizationName
     * uses eight.
     */
    public String getShortName() {
        if (name == null) {
            return "";
        }
        if (name.length() > 4) {
            return name.substring(0, 4) + "...";
        }
        return name;
    }


    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getStatus_study() {
        return status_study;
    }

    public void setStatus_study(String status_study) {
        this.status_study = status_study;
    }

}
