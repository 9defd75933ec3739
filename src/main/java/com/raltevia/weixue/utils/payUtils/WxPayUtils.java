/*
 * Creates a WeChat API handle for the app id from ShareTypeConstants; pay checks that WeChat is
 * installed and supports the API before registering that id.
 */
package com.raltevia.weixue.utils.payUtils;

import android.app.Activity;

import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.ToastUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：需要装有支持支付的微信，否则提示后不支付
 */
public class WxPayUtils {

    private final Activity mActivity;
    private final IWXAPI mApi;

    public WxPayUtils(Activity activity) {
        mActivity = activity;
        mApi = WXAPIFactory.createWXAPI(activity, ShareTypeConstants.wechatAppId, true);
    }

    /** 订单号、通知地址、商品名和价格（元） */
    public void pay(int outTradeNo, String notifyUrl, String body, String price) {
        // If either check fails, a toast is shown and the method returns before registration.
        if (!mApi.isWXAppInstalled() || !mApi.isWXAppSupportAPI()) {
            ToastUtils.show(mActivity, "请先安装支持支付的微信");
            return;
        }
        mApi.registerApp(ShareTypeConstants.wechatAppId);
    }
}
