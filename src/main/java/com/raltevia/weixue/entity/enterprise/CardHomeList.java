/*
 * Holds one page of services: getList returns the page's nested Card entries and getTotal_page the
 * page count, both exactly as stored.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CardHomeList extends DbEntity implements Serializable {

    private List<Card> list;
    private int total_page;

    public List<Card> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }


    public static class Card extends DbEntity implements Serializable {
        /**
         * Primitive int, so it reads 0 when it is never assigned.
         */
        private int last_num;
        private String serv_id;
        private String serv_img;
        private String serv_name;

        public int getLast_num() {
            return last_num;
        }

        public String getServ_id() {
            return serv_id;
        }

        public String getServ_img() {
            return serv_img;
        }

        public String getServ_name() {
            return serv_name;
        }
    }
}
