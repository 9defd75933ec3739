/*
 * Converts a string of 1 to 9 digits into Chinese numerals by walking the digits from high to low.
 * It attaches a position unit to each non-zero digit, folds each run of zeros into one 零, and
 * drops the leading 一 for numbers from ten to nineteen.
 */
package com.raltevia.weixue_rn.global.tool;

/**
 * 阿拉伯数字转中文：1 为 一，10 为 十，12 为 十二，105 为 一百零五
 */
public class ArabToChineseUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    /**
     * 不是非负整数时原样返回
     */
    public static String convert(String number) {
        // Nine digits at most fit in an int, since 999999999 < 2147483647. Signs, decimals, empty
        // strings and null all come back unchanged.
        if (number == null || !number.matches("\\d{1,9}")) {
            return number;
        }
        // Parsing and printing again strips leading zeros, so "007" becomes "7" and all-zero input
        // becomes "0".
        String s = String.valueOf(Integer.parseInt(number));
        if ("0".equals(s)) {
            return DIGITS[0];
        }
        StringBuilder sb = new StringBuilder();
        int len = s.length();
        // Set on each zero digit and cleared when the next non-zero digit emits a single 零.
        // Trailing zeros therefore emit nothing, e.g. 120 gives 一百二十.
        boolean zero = false;
        for (int i = 0; i < len; i++) {
            int d = s.charAt(i) - '0';
            int unit = len - 1 - i;
            if (d == 0) {
                zero = true;
                // When the ten-thousands digit itself is zero, 万 still has to be written. For
                // 100000 this turns 一十 into 一十万; it is skipped right after 亿, so 100000000 stays
                // 一亿.
                if (unit == 4 && sb.length() > 0 && !sb.toString().endsWith("亿")) {
                    sb.append("万");
                }
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            sb.append(DIGITS[d]).append(UNITS[unit]);
        }
        // The prefix strip also applies to larger values: 100000 becomes 十万 and 110000 becomes
        // 十一万.
        String result = sb.toString();
        // 10~19 读作 十、十一…
        return result.startsWith("一十") ? result.substring(1) : result;
    }
}
