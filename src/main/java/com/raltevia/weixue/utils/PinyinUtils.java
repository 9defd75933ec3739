/*
 * Gives the index letter for a pinyin string, and turns HTML entities in server text back into
 * plain characters.
 */
package com.raltevia.weixue.utils;

import android.text.Html;

/**
 * 拼音索引与正文转换
 */
public class PinyinUtils {

    /** 拼音的首字母（大写），不是字母时为 # */
    public static String getPinType(String pinyin) {
        if (pinyin == null || pinyin.length() == 0) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // "zhang" gives "Z". "123", null and "" give "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public static String getType(String pinyin) {
        return getPinType(pinyin);
    }

    /** 服务端正文中的 HTML 转义字符换回原字符 */
    public static String convert(String text) {
        // Text without '&' holds no entity, so it skips HTML parsing and is returned unchanged.
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        // Newlines become <br> first because HTML parsing would otherwise collapse them. "a &amp;
        // b" becomes "a & b", and any tags in the text are interpreted as HTML too.
        return Html.fromHtml(text.replace("\n", "<br>")).toString();
    }

}
