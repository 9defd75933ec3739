/*
 * Card payment options: a list of cards plus two flags read through isTrade_pass and isUse_card.
 * Each Card carries an id, a count, a mumber string and a selection flag that callers toggle with
 * setIsChecked.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class PayCardInfoEntity extends DbEntity implements Serializable {

    private List<Card> cards;
    private boolean trade_pass;
    private boolean use_card;

    public List<Card> getCards() {
        return cards;
    }

    public boolean isTrade_pass() {
        return trade_pass;
    }

    public boolean isUse_card() {
        return use_card;
    }


    public static class Card extends DbEntity implements Serializable {
        private String card_id;
        /**
         * Primitive, so it reads 0 when absent.
         */
        private int last_num;
        private String mumber;
        /**
         * This is the only field with a setter, so it is the one piece of state callers change
         * after loading; it starts false.
         */
        private boolean isChecked;

        public String getCard_id() {
            return card_id;
        }

        public int getLast_num() {
            return last_num;
        }

        public String getMumber() {
            return mumber;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
