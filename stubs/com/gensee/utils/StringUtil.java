// Stand-in for the Gensee SDK's StringUtil: the empty-string check.
package com.gensee.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
