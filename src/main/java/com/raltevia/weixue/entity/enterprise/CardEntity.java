/*
 * Read-only record of one card offer: id, image, name, count, price, service name and validity. It
 * has getters only and no setters, so the fields are filled by whatever builds the object
 * directly.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import java.io.Serializable;
import java.util.List;

public class CardEntity extends DbEntity implements Serializable {

    private String card_id;
    private String card_img;
    private String card_name;
    private int card_num;
    /**
     * Price and validity stay as raw strings, and this class does no parsing or formatting of
     * them.
     */
    private String price;
    private String serv_name;
    private String valid_time;

    public String getCard_id() {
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

    public String getServ_name() {
        return serv_name;
    }

    public String getValid_time() {
        return valid_time;
    }

}
