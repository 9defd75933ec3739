/*
 * Holds ticket data as plain strings, with no validation or parsing, each field set on its own. An
 * instance can also carry a count and a nested list of further HttpTicket entries, so one type
 * serves both as a single ticket and as a container of tickets. Four getters, for total_num,
 * used_num, surplus_num and expire_num, return "0" when their field is null. Every other getter
 * returns the stored value, null included. It implements Serializable, so Java serialization can
 * write it out as long as the nested list's implementation is serializable too.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import java.io.Serializable;
import java.util.List;

public class HttpTicket implements Serializable {

    private String ticket_id;
    private String total_count;
    private String remain_count;
    private String expire;

    private String ticket_total;
    private String ticket_remain;
    private String ticket_used;
    private String ticket_expire;
    private String is_expire;

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    private String count;
    /**
     * Children of the same type, with no limit on nesting depth; the setter stores the given list
     * reference itself rather than a copy.
     */
    private List<HttpTicket> tickets;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<HttpTicket> getTickets() {
        return tickets;
    }

    public void setTickets(List<HttpTicket> tickets) {
        this.tickets = tickets;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(String remain_count) {
        this.remain_count = remain_count;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getPrice_total() {
        return price_total;
    }

    public void setPrice_total(String price_total) {
        this.price_total = price_total;
    }

    /**
     * Declared after its accessors, which has no effect in Java, so getPrice_total and
     * setPrice_total still use this field.
     */
    private String price_total;

    public String getTicket_total() {
        return ticket_total;
    }

    public void setTicket_total(String ticket_total) {
        this.ticket_total = ticket_total;
    }

    public String getTicket_remain() {
        return ticket_remain;
    }

    public void setTicket_remain(String ticket_remain) {
        this.ticket_remain = ticket_remain;
    }

    public String getTicket_used() {
        return ticket_used;
    }

    public void setTicket_used(String ticket_used) {
        this.ticket_used = ticket_used;
    }

    public String getTicket_expire() {
        return ticket_expire;
    }

    public void setTicket_expire(String ticket_expire) {
        this.ticket_expire = ticket_expire;
    }


    /**
     * Three more counts kept side by side; their getters return null when unset, with no "0"
     * fallback.
     */
    private String online_num;
    private String offline_num;
    private String expat_num;

    public String getOnline_num() {
        return online_num;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public String getOffline_num() {
        return offline_num;
    }

    public void setOffline_num(String offline_num) {
        this.offline_num = offline_num;
    }

    public String getExpat_num() {
        return expat_num;
    }

    public void setExpat_num(String expat_num) {
        this.expat_num = expat_num;
    }


    private String total_num;
    private String used_num;
    private String total_price;

    public String getTotal_num() {
        // Null becomes "0" so callers can show or parse a count without a null check: an unset
        // field returns "0", while a set value such as "3" comes back unchanged.
        return total_num == null ? "0" : total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getUsed_num() {
        return used_num == null ? "0" : used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public String getTotal_price() {
        // Unlike the count getters around it, there is no default here: an unset total_price
        // returns null.
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    private String surplus_num;

    public String getSurplus_num() {
        return surplus_num == null ? "0" : surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    private String expire_num;

    public String getExpire_num() {
        return expire_num == null ? "0" : expire_num;
    }

    public void setExpire_num(String expire_num) {
        this.expire_num = expire_num;
    }
}
