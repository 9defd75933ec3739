package com.raltevia.weixue.utils;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raltevia.weixue.activities.login.LoginAuthorizationActivity;

/**
 * 协议文字的点击：打开协议页（0 为用户服务协议，其他为隐私政策）
 */
public class AgreementClickSpan extends ClickableSpan {

    private final Context context;
    private final int type;

    public AgreementClickSpan(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, LoginAuthorizationActivity.class);
        intent.putExtra(LoginAuthorizationActivity.INTENT_KEY, type == 0
                ? LoginAuthorizationActivity.INTENT_NETWORK_PROTOCOL : LoginAuthorizationActivity.INTENT_PRIVACY_POLICY);
        context.startActivity(intent);
    }
}
