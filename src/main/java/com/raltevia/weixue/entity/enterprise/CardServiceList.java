/*
 * Holds a list of card offers, each a nested Card with a numeric id, count and sales count plus
 * text price and validity. getCard returns the list as stored, which is null if it was never set.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CardServiceList extends DbEntity implements Serializable {

    private List<Card> card;

    public List<Card> getCard() {
        return card;
    }


    public static class Card extends DbEntity implements Serializable {
        /**
         * Unlike CardEntity, the id here is an int, so code that moves ids between the two types
         * must convert them.
         */
        private int card_id;
        private String card_img;
        private String card_name;
        private int card_num;
        private String price;
        /**
         * Primitive, so it reads 0 when it is never assigned.
         */
        private int sell_num;
        private String valid_time;

        public int getCard_id() {
            return card_id;
        }

        public String getCard_img() {
            return card_img;
        }

        public String getCard_name() {
            return card_name;
        }

        public int getCard_num() {
            return card_num;
        }

        public String getPrice() {
            return price;
        }

        public int getSell_num() {
            return sell_num;
        }

        public String getValid_time() {
            return valid_time;
        }
    }
}
