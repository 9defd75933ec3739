/*
 * Blank-string test in which text made only of whitespace also counts as empty.
 */
package com.raltevia.core.tools;

/**
 * 字符串工具
 */
public class StringTool {

    /**
     * null、空串或只有空白时为true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
