/*
 * Holds a payment response as a serializable bean: an Alipay order string, Alipay and WeChat
 * payment data, success and finished flags, and a pay-type code string. getPayType turns the code
 * string into a PayWrapper.PayType and caches it in payType. A value given to setPayType is
 * therefore replaced on the next getPayType call, unless payTypeStr is non-empty and none of its
 * codes match.
 */
package com.raltevia.weixue_rn.vp.pay2;

import android.text.TextUtils;

import com.raltevia.paylibrary.PayWrapper;
import com.raltevia.paylibrary.common.WxInfo;

import java.io.Serializable;

public class HttpPay2 implements Serializable{

    AliPay aliPayObj;
    String alipay;

    WxInfo wechat;
    /**
     * 是否支付成功 true 成功
     */
    boolean success;
    PayWrapper.PayType payType;
    String payTypeStr;
    boolean is_pay_end;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    /**
     * Walks the pipe-separated codes in order, and the first known one wins: 1 is WeChat, 2 is
     * Alipay, 11 is balance, so "3|2|1" yields ALI.
     */
    public PayWrapper.PayType getPayType() {
        // A null or empty code string maps to UNKONW, which is also cached in payType.
        if (TextUtils.isEmpty(payTypeStr)){
            payType = PayWrapper.PayType.UNKONW;
            return payType;
        }
        // The pipe is escaped because split takes a regular expression; unescaped, it would split
        // between every character.
        for (String strPay : payTypeStr.split("\\|")) {
            if (TextUtils.equals("1",strPay)){
                payType = PayWrapper.PayType.WEIXIN;
                break;
            }else if (TextUtils.equals("2",strPay)){
                payType = PayWrapper.PayType.ALI;
                break;
            }else if (TextUtils.equals("11",strPay)){
                payType = PayWrapper.PayType.BALANCE;
                break;
            }
        }
        // If no code matched, whatever payType held before is returned, which is null if nothing
        // ever set it.
        return payType;
    }

    public void setPayType(PayWrapper.PayType payType) {
        this.payType = payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public boolean is_pay_end() {
        return is_pay_end;
    }

    public void setIs_pay_end(boolean is_pay_end) {
        this.is_pay_end = is_pay_end;
    }

    public WxInfo getWechat() {
        return wechat;
    }

    public void setWechat(WxInfo wechat) {
        this.wechat = wechat;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class AliPay{
        private boolean success;
        private String pay;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
        public boolean getSuccess(){
            return success;
        }

    }
}
