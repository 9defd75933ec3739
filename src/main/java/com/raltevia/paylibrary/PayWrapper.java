/*
 * Starts a payment for the chosen type. For WeChat it only checks that the app is installed and
 * supports the API, posting an event when it is not. For Alipay it runs PayTask.payV2 on a new
 * thread and posts the wrapped result. Other types do nothing.
 */
package com.raltevia.paylibrary;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.paylibrary.alipay.PayResult;
import com.raltevia.paylibrary.common.MchPayInfo;
import com.raltevia.weixue_rn.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 调起支付SDK：微信未安装时发R.id.wx_pay_uninstalled事件，支付宝的结果以R.id.ali_pay_result事件（带PayResult）发回
 */
public class PayWrapper {

    public enum PayType {
        WEIXIN, ALI, BALANCE, UNKONW
    }

    public static void pay(PayType payType, final Activity activity, final MchPayInfo info) {
        if (payType == PayType.WEIXIN) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, null, false);
            if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
                EventWrapper.post(Event.create(R.id.wx_pay_uninstalled));
            }
        } else if (payType == PayType.ALI) {
            // payV2 会阻塞，放到子线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // payV2 takes the order string from MchPayInfo and returns a raw result map,
                    // which PayResult reduces to success or failure; the event is posted from this
                    // background thread.
                    PayResult result = new PayResult(new PayTask(activity).payV2(info.getAlipayInfo(), true));
                    EventWrapper.post(Event.create(R.id.ali_pay_result).putParam(PayResult.class, result));
                }
            }).start();
        }
    }
}
