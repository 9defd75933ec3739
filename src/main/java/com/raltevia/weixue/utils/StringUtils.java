package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Eleven digits with a leading 1; matches() needs the whole string to fit, so spaces or a "+"
     * prefix fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * The lookahead needs at least one ASCII letter anywhere; otherwise any characters except line
     * terminators, 6 to 13 in total, so "abc123" passes and "123456" fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z]).{6,13}$");

    /** 二维码内容前缀 */
    public enum QRCodeType {
        /**
         * getQRCodeType tests these prefixes in declaration order and returns the first match, so
         * a prefix that begins another would shadow it; UNDEFINE's empty prefix matches everything
         * and is skipped there.
         */
        UNDEFINE(""), FRIEND("Furlencode"), CLUB("Curlencode"), MONEY("Durlencode"), SIGN("Surlencode"),
        WEB("W"), SERV("Servurlencode"), BOOK("BOOK"), TRAINING("Trainingcode");
        final String prefix;

        QRCodeType(String prefix) {
            this.prefix = prefix;
        }
    }

    /**
     * Trims before checking, so whitespace-only text and the literal word null in any case, such
     * as "  NULL ", count as empty; many helpers here rely on this.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * Static with two parameters, so it overloads rather than overrides Object.equals; same null
     * rules as isEqual.
     */
    public static boolean equals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSameString(String a, String b) {
        return isEqual(a, b);
    }

    public static String substringFrom(String s, int start) {
        // A start outside 0..length returns the input unchanged (or "" for null): ("abc", 5) gives
        // "abc", ("abc", 1) gives "bc".
        return s == null || start < 0 || start > s.length() ? nullToEmpty(s) : s.substring(start);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    /** 截取前 length 个字符 */
    public static String truncate(String s, int length) {
        if (s == null) {
            return "";
        }
        // A length at or above s.length() returns s itself; ("abcdef", 3) gives "abc".
        return s.length() > length ? s.substring(0, length) : s;
    }

    public static String subString(String s, int length) {
        return truncate(s, length);
    }

    public static String cutString(String s, int length) {
        return truncate(s, length);
    }

    public static String limitLength(String s, int length) {
        return truncate(s, length);
    }

    public static String firstChars(String s, int count) {
        return truncate(s, count);
    }

    /** 去掉末尾 count 个字符 */
    public static String removeLastChars(String s, int count) {
        // A count larger than the length yields "" instead of throwing; ("abc", 2) gives "a",
        // ("abc", 4) gives "".
        if (s == null || s.length() < count) {
            return "";
        }
        return s.substring(0, s.length() - count);
    }

    public static String removeLast(String s, int count) {
        return removeLastChars(s, count);
    }

    public static String cutLast(String s, int count) {
        return removeLastChars(s, count);
    }

    /** 把 [start, end) 换成 mask，例如手机号中间四位 */
    public static String maskString(String s, int start, int end, String mask) {
        // An end past the text or a start after end leaves the text as is; ("abcdefgh", 2, 5,
        // "**") gives "ab**fgh", since mask may be of any length.
        if (s == null || s.length() < end || start > end) {
            return s == null ? "" : s;
        }
        return s.substring(0, start) + mask + s.substring(end);
    }

    public static String maskRange(String s, int start, int end, String mask) {
        return maskString(s, start, end, mask);
    }

    /** 中文按两个字符计 */
    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts UTF-16 chars: anything above 0x7f, not only Chinese, counts 2, so "ab中" is 4
            // and a character stored as a surrogate pair counts 4.
            len += s.charAt(i) > 0x7f ? 2 : 1;
        }
        return len;
    }

    public static int getCharLength(String s) {
        return getLength(s);
    }

    public static boolean isChinese(String s) {
        return !isEmpty(s) && Pattern.matches("^[\\u4e00-\\u9fa5]+$", s);
    }

    public static boolean isPinyin(String s) {
        // The isEmpty guard makes the word "null" fail even though it is all letters.
        return !isEmpty(s) && Pattern.matches("^[A-Za-z]+$", s);
    }

    public static boolean isNumeric(String s) {
        // \d matches ASCII digits only by default, and there is no length cap, so a passing value
        // may not fit an int or long.
        return !isEmpty(s) && Pattern.matches("^\\d+$", s);
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /** 6-13位，至少一个字母 */
    public static boolean isValidPassword(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    /** 去掉文字、数字、标点和空格以外的字符（如表情） */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        // The first branch removes characters outside letters, numbers, punctuation, symbols,
        // space separators and newline, such as tabs and carriage returns; the second removes
        // "other symbol" code points, where most emoji sit, and unpaired surrogates, since a valid
        // pair is matched as one code point.
        return s.replaceAll("[^\\p{L}\\p{N}\\p{P}\\p{S}\\p{Zs}\\n]|[\\p{So}\\p{Cs}]", "");
    }

    /** 大于一万时以“万”为单位 */
    public static String formatNumber(int num, String pattern) {
        // Values below 10000, negatives included, print as they are; larger ones are divided by
        // 10000 and shaped by pattern, e.g. (12345, "0.0") gives "1.2万".
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new DecimalFormat(pattern).format(num / 10000.0) + "万";
    }

    /** 价格保留两位小数 */
    public static String formatPrice(String price) {
        // Empty or "null" gives "0.00"; text that does not parse as a double comes back unchanged;
        // "3.5" gives "3.50".
        if (isEmpty(price)) {
            return "0.00";
        }
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** 毫秒转 mm:ss */
    public static String formatTime(int millis) {
        // Negatives clamp to 0 and minutes do not wrap at an hour: 125000 gives "02:05", 3600000
        // gives "60:00".
        int seconds = Math.max(millis, 0) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(Integer millis) {
        // A null value shows as "00:00".
        return formatTime(millis == null ? 0 : millis.intValue());
    }

    /** 补全地址：相对路径接在服务器地址后，缺协议时补 http:// */
    public static String formatUrl(String url) {
        if (isEmpty(url)) {
            return "";
        }
        url = url.trim();
        // The input is trimmed first; these schemes are kept as they are.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")) {
            return url;
        }
        if (url.startsWith("/")) {
            return ShareTypeConstants.hostUrl + url;
        }
        return "http://" + url;
    }

    public static String formatShareUrl(String url) {
        return formatUrl(url);
    }

    public static String buildCookie(String userId, String cookie) {
        // The optional cookie follows a semicolon: userId "5" with cookie "a=b" gives
        // "user_id=5;a=b".
        return "user_id=" + userId + (isEmpty(cookie) ? "" : ";" + cookie);
    }

    public static String encode(String s) {
        // Uri.encode escapes everything outside its unreserved set except the listed =;, and
        // space, which stay literal; null encodes as "".
        return Uri.encode(nullToEmpty(s), "=;, ");
    }

    public static SpannableString colorText(String s, int start, int end, int color) {
        SpannableString ss = new SpannableString(nullToEmpty(s));
        // The span is set only when 0 <= start < end <= length, otherwise the plain text is
        // returned, so bad indexes never throw; EXCLUSIVE_EXCLUSIVE keeps text later inserted at
        // either edge uncolored.
        if (start >= 0 && start < end && end <= ss.length()) {
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static SpannableString highlight(String s, int start, int end, int color) {
        return colorText(s, start, end, color);
    }

    /** 关键字标红 */
    public static SpannableString highlight(String s, String key) {
        s = nullToEmpty(s);
        // Only the first occurrence is colored; an empty key or the word "null" leaves the text
        // plain. ("abcab", "ab") colors 0 to 2.
        int index = isEmpty(key) ? -1 : s.indexOf(key);
        return index < 0 ? new SpannableString(s) : colorText(s, index, index + key.length(), Color.RED);
    }

    /** 交易密码：6位数字，两次一致；不合规时提示 */
    public static boolean checkDealPassword(Context context, String password, String again) {
        String error = null;
        // Checks run in order and only the first failure is toasted; only password is tested for
        // six digits, again just has to equal it. Success shows no toast.
        if (isEmpty(password) || isEmpty(again)) {
            error = "请输入交易密码";
        } else if (!Pattern.matches("^\\d{6}$", password)) {
            error = "交易密码为6位数字";
        } else if (!password.equals(again)) {
            error = "两次输入的密码不一致";
        }
        if (error != null) {
            ToastUtils.show(context, error);
        }
        return error == null;
    }

    public static boolean checkPassword(Context context, String password, String again) {
        return checkDealPassword(context, password, again);
    }

    public static boolean checkPasswords(Context context, String password, String again) {
        return checkDealPassword(context, password, again);
    }

    public static String buildQrContent(String mode, String value) {
        return joinCode(mode, value);
    }

    public static String joinCode(String mode, String value) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+", which getQRCodeValue's
            // URLDecoder turns back; mode is not encoded. UTF-8 is always supported, so the catch
            // is not expected to run.
            return mode + URLEncoder.encode(nullToEmpty(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return mode + value;
        }
    }

    public static QRCodeType getQRCodeType(String content) {
        content = appCode(content);
        // Tested before the prefix loop, so such a code is BOOK although it lacks the BOOK prefix.
        if (startsWith(content, "978")) { // 扫描页交回的图书 ISBN
            return QRCodeType.BOOK;
        }
        for (QRCodeType type : QRCodeType.values()) {
            if (type != QRCodeType.UNDEFINE && startsWith(content, type.prefix)) {
                return type;
            }
        }
        return QRCodeType.UNDEFINE;
    }

    /** 去掉前缀后的值 */
    public static String getQRCodeValue(String content) {
        String code = appCode(content);
        String prefix = getQRCodeType(content).prefix;
        String value = startsWith(code, prefix) ? code.substring(prefix.length()) : code;
        try {
            // Malformed % escapes raise IllegalArgumentException and fall back to the undecoded
            // value; "Furlencode" + "a%20b" gives "a b".
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static String getQRCodeUrl(String content) {
        // The type prefix is cut and the rest goes through formatUrl; UNDEFINE's empty prefix cuts
        // nothing.
        return formatUrl(appCode(content).substring(getQRCodeType(content).prefix.length()));
    }

    /** 扫描页交回的本应用二维码带 weixue:// 前缀，去掉后才是 类型前缀+值 */
    private static String appCode(String content) {
        return startsWith(content, "weixue://") ? content.substring("weixue://".length()) : content;
    }

    /** 按点分段比较两个版本号：两段都是数字时按数值比，否则按字符串比；缺的段算 "0" */
    public static int compareVersions(String a, String b) {
        // split drops trailing empty parts and a missing part compares as "0", so "1.0" equals
        // "1"; "1.10" vs "1.9" compares 10 with 9 and is positive. If either part is not a number,
        // such as "" from "1..2" or "9a", String.compareTo decides. Only the sign of the result
        // carries meaning.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(p).compareTo(Long.valueOf(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    /** 在每项后带逗号的 id 串里按整项切换一个 id：没有就加上，有就去掉。"" 加 7 得 "7,"，"7,9," 去 7 得 "9," */
    public static String toggleId(String ids, String id) {
        // ids must be empty or end with a comma. The leading comma lets the first entry match too,
        // and searching for the whole ",id," keeps "17," from matching 7: toggling 7 in "17,"
        // gives "17,7,". replace drops every copy, and substring(1) removes the added comma.
        String all = "," + ids;
        return all.indexOf("," + id + ",") == -1 ? ids + id + "," : all.replace("," + id + ",", ",").substring(1);
    }
}
