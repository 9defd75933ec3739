package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CardBuyList extends DbEntity implements Serializable {

    private String card;
    private int total_page;

    public String getCard() {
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
        private String obtainStatus;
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

        public String getObtainStatus() {
            return obtainStatus;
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
}
