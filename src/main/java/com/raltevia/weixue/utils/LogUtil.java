/*
 * Converts Chinese characters to toneless lowercase pinyin through pinyin4j, and derives an
 * uppercase index letter from the result. One shared instance holds the output format, which is
 * configured once in the constructor and only read afterwards.
 */
package com.raltevia.weixue.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（用于按拼音排序和索引）
 */
public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();
    /**
     * The format is fixed to lowercase and no tone marks, so 张 yields "zhang" rather than "zhang1"
     * or "ZHANG".
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private LogUtil() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    /** 汉字换成拼音，其他字符不变 */
    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for a character that isn't Chinese, so that character is
                // kept as is below.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 格式固定，不会发生
            }
            // For a character with several readings the first one is used. "张三A" becomes
            // "zhangsanA".
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    /** 拼音首字母（大写），不是字母时为 # */
    public char getFirstLetter(String text) {
        String pinyin = toPinyin(text);
        // "张" gives 'Z', "1abc" gives '#', and null or "" gives '#' because toPinyin returns "".
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
