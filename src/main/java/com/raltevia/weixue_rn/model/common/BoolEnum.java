/*
 * Two-valued enum with static helpers that read a truth value from text or an int and write a
 * boolean back as "1" or "0".
 */
package com.raltevia.weixue_rn.model.common;

import com.raltevia.common.base.Pub;

public enum BoolEnum {
    TRUE, FALSE;

    public static final String TRUESTRING = "1";
    public static final String FALSESTRING = "0";

    /**
     * YES/yes/Y/y/true/TRUE 或整数值大于0时为真，
     * 其余（包括null）为假。
     */
    public static BoolEnum convert(String str) {
        if (str == null) {
            return FALSE;
        }
        if ("YES".equals(str) || "yes".equals(str) || "Y".equals(str) || "y".equals(str) || "true".equals(str) || "TRUE".equals(str)
           || Pub.getInt(str) > 0) {
            return TRUE;
        }

        return FALSE;
    }

    public static boolean isTrue(String str) {
        return convert(str) == TRUE;
    }
    public static boolean isTrue(int i) {
        // The int is turned into its decimal string and passed through convert, so it follows the
        // same rule as text input.
        return convert(i+"") == TRUE;
    }

    public static String getString(boolean is) {
        if (is) {
            return TRUESTRING;
        } else {
            return FALSESTRING;
        }
    }
}
