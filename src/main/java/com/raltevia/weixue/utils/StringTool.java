/*
 * Delegates to StringUtils.isEmpty, so null, blank and "null" strings count as empty.
 */
package com.raltevia.weixue.utils;

/**
 * 字符串判空（同 StringUtils）
 */
public class StringTool {

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }
}
