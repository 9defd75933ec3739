/*
 * Serializable payment response for one order. It carries either an Alipay order string or a
 * WeChat WxInfo, plus a raw pay-type string and status flags. getPayType derives a
 * PayWrapper.PayType from that string. OrderPayFragment.pay_OK reads only getWechat and getAlipay
 * to decide which payment SDK to launch.
 */
package com.raltevia.weixue_rn.vp.pay;

import android.text.TextUtils;

import com.raltevia.paylibrary.PayWrapper;
import com.raltevia.paylibrary.common.WxInfo;

import java.io.Serializable;

public class HttpPay implements Serializable {

    String alipay;
    PayWrapper.PayType payType;
    /**
     * Pay-type codes joined by "|", which getPayType parses.
     */
    String payTypeStr;
    boolean is_pay_end;
    WxInfo wechat;
    AliPay aliPayObj;
    boolean success;


    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    /**
     * Splits payTypeStr on "|" and lets the first token equal to "1", "2" or "11" decide: WEIXIN,
     * ALI or BALANCE. For "3|2|1" the result is ALI, because "2" comes before "1". A null or empty
     * string yields UNKONW. If no token matches, the previously stored payType is returned, which
     * may be null or a value from setPayType. The method writes its result into the payType field
     * as well as returning it.
     */
    public PayWrapper.PayType getPayType() {
        if(TextUtils.isEmpty(payTypeStr)){
            payType = PayWrapper.PayType.UNKONW;
            return payType;
        }
        String[] arr = payTypeStr.split("\\|");
        for (String s : arr){
            if (TextUtils.equals("1",s)){
                payType = PayWrapper.PayType.WEIXIN;
                break;
            }else if(TextUtils.equals("2",s)){
                payType = PayWrapper.PayType.ALI;
                break;
            }else if(TextUtils.equals("11",s)){
                payType = PayWrapper.PayType.BALANCE;
                break;
            }
        }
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


    /**
     * Nested holder for an Alipay pay string and a success flag; its boolean getter is named
     * getSuccess.
     */
    public static class AliPay{

        private String pay;
        private boolean success;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean getSuccess() {
            return success;
        }
    }


}
