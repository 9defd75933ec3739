/*
 * One page of cards, with total_page for paging. Each Card carries card_img, card_name, card_num,
 * last_num and price, start, over and own times, and an obtain_type code. getObtainStatus turns
 * that code into an ObtainStatus, which pairs each code with its display text and falls back to
 * NONE for any code it does not recognise.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CardBuyList extends DbEntity implements Serializable {

    private List<Card> card;
    private int total_page;

    public List<Card> getCard() {
        return card;
    }

    public int getTotal_page() {
        return total_page;
    }


    public static class Card extends DbEntity implements Serializable {
        private String card_img;
        private String card_name;
        private int card_num;
        private int last_num;
        /** 得到这张卡的方式：B 购买，G 赠送 */
        private String obtain_type;
        private String over_time;
        private String own_time;
        private String price;
        private String start_time;

        public String getCard_img() {
            return card_img;
        }

        public String getCard_name() {
            return card_name;
        }

        public int getCard_num() {
            return card_num;
        }

        public int getLast_num() {
            return last_num;
        }

        public ObtainStatus getObtainStatus() {
            // The status is resolved from the raw code on each call. For example, "G" gives GIFT,
            // whose getStatus() is 赠送.
            return ObtainStatus.of(obtain_type);
        }

        public String getOver_time() {
            return over_time;
        }

        public String getOwn_time() {
            return own_time;
        }

        public String getPrice() {
            return price;
        }

        public String getStart_time() {
            return start_time;
        }
    }

    /** 学习卡的来源及其显示文字 */
    public enum ObtainStatus {
        BUY("B", "购买"),
        GIFT("G", "赠送"),
        /**
         * NONE is the fallback returned for codes that match no other constant; its display text
         * is empty.
         */
        NONE("", "");

        private final String code;
        private final String status;

        ObtainStatus(String code, String status) {
            this.code = code;
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Scans values() in declaration order and compares with s.code.equals(code), so a null
         * code never matches and falls through to NONE. Matching is case-sensitive, so "b" also
         * yields NONE.
         */
        static ObtainStatus of(String code) {
            for (ObtainStatus s : values()) {
                if (s.code.equals(code)) {
                    return s;
                }
            }
            return NONE;
        }
    }
}
