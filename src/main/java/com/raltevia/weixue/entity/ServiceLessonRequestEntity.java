/*
 * Mutable holder for a set of request parameters: cat_id and cat_name, keyword, order, page_num,
 * serv_id and type, plus one boolean change flag. Every field except change is a String, so
 * numeric values such as the page number travel as text and any parsing happens in the code that
 * builds or reads the request. Fields stay null, and change stays false, until their setters are
 * called.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;

public class ServiceLessonRequestEntity extends DbEntity implements Serializable {

    private String cat_id;
    private String cat_name;
    private String keyword;
    private String order;
    private String page_num;
    private String serv_id;
    private String type;
    private boolean change;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public String getServ_id() {
        return serv_id;
    }

    public void setServ_id(String serv_id) {
        this.serv_id = serv_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

}
