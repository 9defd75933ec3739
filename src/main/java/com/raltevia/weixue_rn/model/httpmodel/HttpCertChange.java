/*
 * Carries amount, count, capacity and date values plus a tip text and a nested configuration map,
 * with every scalar kept as a String. Only plain getters and setters exist, so no value is parsed,
 * checked or defaulted here, and any field that is never set stays null. It does not implement
 * Serializable.
 */
package com.raltevia.weixue_rn.model.httpmodel;

import java.util.Map;

public class HttpCertChange {
    /**
     * Amounts are strings, so any arithmetic on them needs parsing by the caller, which must
     * handle null and non-numeric text.
     */
    private String         total_amount;
    private String         pay_amount;
    private String         expiration_time;
    private String organization_staff_num; //机构员工数量
    private String organization_capacity; //机构空间容量
    private String organization_end_at; // 机构空间容量到期时间
    private String location_staff_num; //组织架构员工数
    private String location_capacity; //组织架构空间容量
    private String tips_text;
    private String online_speech_number;
    /**
     * This is a two-level map: each outer key leads to an inner map of string key-value pairs.
     */
    private Map<String, Map<String, String>> config;  //保存多个配置

    /**
     * Returns the stored map itself, so a caller's changes to it or to its inner maps alter this
     * object.
     */
    public Map<String, Map<String, String>> getConfig() {
        return config;
    }

    public String getTips_text() {
        return tips_text;
    }

    public void setTips_text(String tips_text) {
        this.tips_text = tips_text;
    }

    public String getOrganization_end_at() {
        return organization_end_at;
    }

    public void setOrganization_end_at(String organization_end_at) {
        this.organization_end_at = organization_end_at;
    }

    public String getLocation_staff_num() {
        return location_staff_num;
    }

    public void setLocation_staff_num(String location_staff_num) {
        this.location_staff_num = location_staff_num;
    }

    public String getLocation_capacity() {
        return location_capacity;
    }

    public void setLocation_capacity(String location_capacity) {
        this.location_capacity = location_capacity;
    }

    public void setConfig(Map<String, Map<String, String>> config) {
        this.config = config;
    }

    public String getOrganization_staff_num() {
        return organization_staff_num;
    }

    public void setOrganization_staff_num(String organization_staff_num) {
        this.organization_staff_num = organization_staff_num;
    }

    public String getOrganization_capacity() {
        return organization_capacity;
    }

    public void setOrganization_capacity(String organization_capacity) {
        this.organization_capacity = organization_capacity;
    }

    public String getOnline_speech_number() {
        return online_speech_number;
    }

    public void setOnline_speech_number(String online_speech_number) {
        this.online_speech_number = online_speech_number;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }
}
