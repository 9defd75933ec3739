/*
 * Holds the data a payment SDK needs and is built through Builder; the getters expose the Alipay
 * order string and the WeChat parameters.
 */
package com.raltevia.paylibrary.common;

/**
 * 一次支付要交给支付SDK的数据：微信参数或支付宝订单串
 */
public class MchPayInfo {
    private boolean payInstant;
    private String alipayInfo;
    private WxInfo payInfo;

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WxInfo getPayInfo() {
        return payInfo;
    }

    public static class Builder {
        /**
         * Every setter writes straight into this one instance and build returns it, so setters
         * called after build still change the built object.
         */
        private final MchPayInfo info = new MchPayInfo();

        public Builder payInstant(boolean payInstant) {
            info.payInstant = payInstant;
            return this;
        }

        public Builder alipayInfo(String alipayInfo) {
            info.alipayInfo = alipayInfo;
            return this;
        }

        public Builder payInfo(WxInfo payInfo) {
            info.payInfo = payInfo;
            return this;
        }

        public MchPayInfo build() {
            return info;
        }
    }
}
