/*
 * Maps a one-letter payment code to its display name; null or unknown codes give an empty string,
 * and getPayWayName is the same lookup.
 */
package com.raltevia.weixue.utils.payUtils;

/**
 * 支付方式代码的名字：A 支付宝，W 微信，C 学习卡
 */
public class PayWayUtils {

    public static String getName(String payWay) {
        if ("A".equals(payWay)) {
            return "支付宝";
        }
        if ("W".equals(payWay)) {
            return "微信支付";
        }
        if ("C".equals(payWay)) {
            return "学习卡";
        }
        return "";
    }

    public static String getPayWayName(String payWay) {
        return getName(payWay);
    }
}
