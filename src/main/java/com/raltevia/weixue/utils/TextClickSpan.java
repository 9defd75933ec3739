/*
 * Passes context and type through to AgreementClickSpan without change.
 */
package com.raltevia.weixue.utils;

import android.content.Context;

/**
 * “关于”页条款文字的点击：与登录页的协议链接相同（0 为服务协议，其他为隐私政策）
 */
public class TextClickSpan extends AgreementClickSpan {

    public TextClickSpan(Context context, int type) {
        super(context, type);
    }
}
