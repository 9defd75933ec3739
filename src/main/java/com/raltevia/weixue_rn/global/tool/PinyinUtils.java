/*
 * Builds sortable keys from names. getPingYin replaces each common CJK ideograph with its first
 * toneless lowercase reading via pinyin4j and keeps every other character, and getFirstLetterNew
 * reduces such a string to an uppercase section letter or "#".
 */
package com.raltevia.weixue_rn.global.tool;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（按拼音首字母分组排序用）
 */
public class PinyinUtils {

    /**
     * 汉字转成不带声调的拼音，其他字符原样保留
     */
    public static String getPingYin(String text) {
        // Null input becomes an empty string, not null.
        if (text == null) {
            return "";
        }
        // The format is rebuilt on each call: lowercase with tone marks dropped.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            // Only U+4E00 to U+9FA5 is looked up; letters, digits, punctuation and ideographs
            // outside that range are kept as they are.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    pinyin = null;
                }
            }
            // Characters with several readings use the first one. A null or empty result, or a
            // format exception, keeps the original character.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : Character.toString(c));
        }
        return sb.toString();
    }

    /**
     * 拼音首字母（大写），不是字母的归到 "#"
     */
    public static String getFirstLetterNew(String pinyin) {
        // Null and empty input both fall into the "#" group.
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        // Only A to Z after uppercasing counts: "zhang" gives "Z", "Anna" gives "A", "3d" gives
        // "#".
        String first = pinyin.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}
