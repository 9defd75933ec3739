/*
 * Encodes text as UTF-8 Base64 in a form usable inside a URL.
 */
package com.raltevia.weixue.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 分享链接中 id 的编码（URL 安全的 Base64）
 */
public class ShareTextCodec {

    public static String encode(String text) {
        // URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_WRAP keeps the output on one line,
        // and NO_PADDING drops the trailing '='. "ab" becomes "YWI".
        return Base64.encodeToString(StringUtils.nullToEmpty(text).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
