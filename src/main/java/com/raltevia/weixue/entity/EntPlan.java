/*
 * Holds a plan's id, name, content and address, its start, end and off times as strings, a join
 * status, the number of applicants and the limit. Every field is read through a getter, with no
 * setters and no derived values.
 */
package com.raltevia.weixue.entity;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class EntPlan extends DbEntity implements Serializable {

    private int plan_id;
    private String address;
    /**
     * apply_num and limit_num are ints, so comparing them, for example 30 against 30, needs no
     * parsing, unlike the time fields.
     */
    private int apply_num;
    private String content;
    private String end_time;
    private String join_status;
    private int limit_num;
    private String name;
    private String off_time;
    private String start_time;

    public int getPlan_id() {
        return plan_id;
    }

    public String getAddress() {
        return address;
    }

    public int getApply_num() {
        return apply_num;
    }

    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getJoin_status() {
        return join_status;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getName() {
        return name;
    }

    public String getOff_time() {
        return off_time;
    }

    public String getStart_time() {
        return start_time;
    }

}
