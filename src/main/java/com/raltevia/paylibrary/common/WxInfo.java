/*
 * WeChat pay parameters filled in by Gson; Serializable so the object can be stored in a Bundle.
 */
package com.raltevia.paylibrary.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务端下单后给的微信支付参数
 */
public class WxInfo implements Serializable {
    String appid;
    String partnerid;
    String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    String packageValue;
    String noncestr;
    String timestamp;
    String sign;
}
