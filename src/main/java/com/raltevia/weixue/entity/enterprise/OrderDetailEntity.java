/*
 * Order detail holder with display helpers. Raw fields come back through plain getters, while the
 * format-style methods turn them into labelled text: the price from cents (分) to yuan, the status
 * code to a name, the card count per person. Nested Pay, Discuss with Dis, and ProductRemark with
 * Remark hold the payment, the comments and the class schedule.
 */
package com.raltevia.weixue.entity.enterprise;

import com.raltazo.common.entity.DbEntity;

import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.payUtils.PayWayUtils;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEntity extends DbEntity implements Serializable {

    private String allow;
    private String card_package;
    private Discuss discuss;
    private String ent_name;
    private String goods_amount;
    private String goods_img;
    private String goods_quantity;
    private String invoice_title;
    private String name;
    private String order_id;
    private String order_num;
    private String order_status;
    private String over_time;
    private Pay pay;
    private String pay_amount;
    private String photo;
    private int product_id;
    private ProductRemark product_remark;
    private String seller_name;
    /**
     * seller_id and product_id are primitive ints, so they read 0 when absent, while the string
     * fields stay null.
     */
    private int seller_id;
    private String speaker;
    private String time;
    private String type;
    private String user_name;

    public String getAllow() {
        return allow;
    }

    /** 学习卡付款时每人所用卡数，如 2 人共用 6 张得 "3张" */
    public String getCardNum() {
        // Integer division truncates, so 7 cards for 2 people gives 3. It throws if pay is null,
        // if goods_quantity is null or not a number, or if goods_quantity is "0".
        return pay.getCard_pay() / Integer.parseInt(goods_quantity) + "张";
    }

    public Discuss getDiscuss() {
        return discuss;
    }

    public String getEnt_name() {
        return ent_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_quantity() {
        return goods_quantity;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getName() {
        return name;
    }

    /** 学习卡的卡包，如 card_package 10 得 "10张*次" */
    public String getNumPackge() {
        // Plain concatenation, so card_package appears exactly as received.
        return card_package + "张*次";
    }

    public String getOrderNumFormat() {
        // A null order number becomes empty, so the label still shows on its own.
        return "订单编号：" + (order_num == null ? "" : order_num);
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOverTimeStr() {
        // over_time is appended as given: "30" yields "有效期30天".
        return "有效期" + over_time + "天";
    }

    public Pay getPay() {
        return pay;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPhoto() {
        return photo;
    }

    /** 单价：goods_amount 以分计，如 "5000" 得 "50.00" */
    public String getPriceFormat() {
        // Dividing a Float by 100 gives text such as "50.0", which is then passed to formatPrice.
        // Only null is checked, so a non-numeric goods_amount makes Float.valueOf throw.
        return goods_amount == null ? "" : StringUtils.formatPrice(String.valueOf(Float.valueOf(goods_amount) / 100));
    }

    public int getProduct_id() {
        return product_id;
    }

    public ProductRemark getProduct_remark() {
        return product_remark;
    }

    public String getSellerFormat() {
        // A null seller becomes an empty string for direct display.
        return seller_name == null ? "" : seller_name;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getTime() {
        return time;
    }

    public String getTimeFormat() {
        return "购买时间：" + (time == null ? "" : time);
    }

    public String getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    /** 订单状态码的显示文字：C 待支付，P 已付款，A 交易取消，S 交易完成，E 待评价，R 申请退款，W 等待第三方处理，F 退款成功 */
    public String getStatusString(String status) {
        // Null is handled first because a switch on a null String throws NullPointerException.
        if (status == null) {
            return "";
        }
        // The code to translate is taken as an argument rather than read from order_status, so
        // callers pass getOrder_status() or any other code. Unlisted codes fall to default and
        // also give an empty string.
        switch (status) {
            case "C":
                return "待支付";
            case "P":
                return "已付款";
            case "A":
                return "交易取消";
            case "S":
                return "交易完成";
            case "E":
                return "待评价";
            case "R":
                return "申请退款";
            case "W":
                return "等待第三方处理";
            case "F":
                return "退款成功";
            default:
                return "";
        }
    }

    /** 付款：方式（A 支付宝，W 微信，C 学习卡）和用卡张数 */
    public static class Pay extends DbEntity implements Serializable {
        private String pay_type;
        /**
         * The number of cards used to pay; getCardNum divides it by the order quantity.
         */
        private int card_pay;

        public String getPay_type() {
            return pay_type;
        }

        public int getCard_pay() {
            return card_pay;
        }

        public String getPayStatusString() {
            // The lookup of pay_type is left to PayWayUtils.getName, and this class adds nothing
            // to its result.
            return PayWayUtils.getName(pay_type);
        }
    }

    /** 订单的评价与回复，最多两条 */
    public static class Discuss extends DbEntity implements Serializable {
        private List<Dis> dis;

        public List<Dis> getDis() {
            return dis;
        }
    }

    public static class Dis extends DbEntity implements Serializable {
        private String cid;
        private String comment;
        private String reply;

        public String getCid() {
            return cid;
        }

        public String getComment() {
            return comment;
        }

        public String getReply() {
            return reply;
        }
    }

    /** 线下课的各次安排 */
    public static class ProductRemark extends DbEntity implements Serializable {
        private List<Remark> remark;

        public List<Remark> getRemark() {
            return remark;
        }
    }

    public static class Remark extends DbEntity implements Serializable {
        private String address;
        private String start_time;
        private String end_time;

        public String getAddressFormat() {
            // A null address becomes empty.
            return address == null ? "" : address;
        }

        public String getStartEndTime() {
            // A start of "09:00" and an end of "11:00" give "09:00 ~ 11:00". With no end only the
            // start shows, and with no start the text begins with " ~ ".
            return (start_time == null ? "" : start_time) + (end_time == null ? "" : " ~ " + end_time);
        }
    }
}
