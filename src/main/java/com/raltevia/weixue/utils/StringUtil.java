/*
 * Delegates both checks to StringUtils; isEqual treats two nulls as equal and a single null as
 * unequal.
 */
package com.raltevia.weixue.utils;

/**
 * 字符串判断（同 StringUtils）
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isEqual(String a, String b) {
        return StringUtils.isEqual(a, b);
    }
}
