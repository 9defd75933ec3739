/*
 * Builds an order string of quoted key=value pairs, runs PayTask.payV2 off the main thread, and
 * hands the result map back to the page's handler flattened into one string. PayResult reverses
 * that flattening, so the two must agree on the ';' separators and the '{}' wrappers.
 */
package com.raltevia.weixue.utils.payUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在后台线程调起支付，结果串（resultStatus={..};result={..};memo={..}）以 what 为 1
 * 的消息交给页面的 handler，页面用 PayResult 解析
 */
public class AliPayUtils {
    /**
     * Message.what value for the payment result, so the page's handler can tell it apart from its
     * other messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    private final Activity mActivity;
    private final Handler mHandler;

    public AliPayUtils(Activity activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
    }

    /** 订单号、商品名、描述、价格（元）和服务器的通知地址 */
    public void pay(int outTradeNo, String subject, String body, String price, String notifyUrl) {
        // Each value is placed inside double quotes as given. The price is passed through as text,
        // e.g. "0.01".
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"&notify_url=\"" + notifyUrl + "\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment screen returns, which is why it runs on this new
                // thread. The Message then carries the result to the handler's thread.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // Missing keys become empty: a result with only memo "x" gives
                // "resultStatus={};result={};memo={x}".
                msg.obj = "resultStatus={" + value(result.get("resultStatus")) + "};result={" + value(result.get("result"))
                        + "};memo={" + value(result.get("memo")) + "}";
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    /** 支付结果串的三个字段 */
    public static class PayResult {
        private String resultStatus = "";
        private String result = "";
        private String memo = "";

        /**
         * Splits on ';', then on the first '=', and strips one pair of braces.
         * "resultStatus={a};memo={b}" sets resultStatus to "a" and memo to "b" and leaves result
         * "". Parts without '=' and unknown keys are ignored, and a null string leaves all three
         * fields empty.
         */
        public PayResult(String rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String part : rawResult.split(";")) {
                int eq = part.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = part.substring(0, eq);
                String value = part.substring(eq + 1);
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                if ("resultStatus".equals(key)) {
                    resultStatus = value;
                } else if ("result".equals(key)) {
                    result = value;
                } else if ("memo".equals(key)) {
                    memo = value;
                }
            }
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResult() {
            return result;
        }

        public String getMemo() {
            return memo;
        }
    }
}
