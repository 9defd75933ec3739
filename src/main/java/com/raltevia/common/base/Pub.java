/*
 * Static helpers shared across the app: price and number formatting, conversion of amounts in
 * hundredths (fen) to two-decimal strings, input checks by regex or character scans, lenient
 * parsing that falls back to a default, BigDecimal arithmetic, and course-type tests against the
 * string codes declared at the top. The parse helpers (getInt, getDouble, parseInt, parseFloat,
 * getLong) catch every exception and return a default, and most formatters build on them, so bad
 * input usually yields "0", "0.00" or "" instead of throwing. Between calls, state lives only in
 * mutable static fields, notably the two timestamps behind the click and login throttles.
 */
package com.raltevia.common.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;

import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.DensityUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the mutable fields prePage, allowMobilePlay, lastClickTime and
 * loginTime are shared by all callers in the process.
 */
public final class Pub {
    public static final int USER_RESULT_CODE = 0;
    public final static int FAILURE0_DATA_CODE = 300;
    public final static int FAILURE1_DATA_CODE = 301;
    public final static int FAILURE2_DATA_CODE = 302;
    public final static int FAILURE3_DATA_CODE = 303;
    public final static int FAILURE4_DATA_CODE = 1001;  //未登录
    public static final int REQUEST_CODE_TAKE_PIC = 100;
    /**
     * Public and non-final, so any caller can change this shared value at run time.
     */
    public static byte prePage = 10;

    public static final int FONT_COLOR_BLACK = Color.argb(255, 0x33, 0x33, 0x33);
    public static final int FONT_COLOR_BLACK2 = Color.argb(255, 0x66, 0x66, 0x66);

    public static final int FONT_COLOR_MAIN = Color.argb(0xff, 0x56,0xD3, 0x98);
    public static final int FONT_COLOR_WHITE = Color.argb(0xff, 0xff, 0xff, 0xff);
    public static final int FONT_COLOR_YELLOW = Color.argb(0xff, 0xff, 0x77, 0x3a);
    public static final int FONT_COLOR_GRAY3 = Color.argb(0xff, 0xcc, 0xcc, 0xcc);
    public static final int FONT_COLOR_RED = Color.argb(0xff, 0xf4, 0x35, 0x30);
    public static final int FONT_COLOR_GRAY1 = Color.argb(0xff, 0x99, 0x99, 0x99);
    public static final int FONT_COLOR_GREEN2 = Color.argb(0xff, 0x78, 0xDC, 0xAD);
    public static final int FONT_COLOR_YELLOW1 = Color.argb(0xff, 0xE5, 0xB6, 0x59);
    public static final int FONT_COLOR_YELLOW2 = Color.argb(0xff, 0xff, 0xbf, 0x57);//立即购买 样式
    public static final int FONT_COLOR_GREEN = Color.argb(0xff, 0xff, 0xbf, 0x57);//立即购买 样式

    public static final String MP3_SUFFIX = ".mp3";
    /**
     * Read once when Pub is first loaded, so a later change in what AppStorage.getTmpPath returns
     * is not seen here.
     */
    public static final String cacheDir = AppStorage.getTmpPath();

    public static final int MAX_SECOND = 60 * 2;    // 录制最大时长

    public static final String ATTR_SEARCH = "attr_search";
    /**
     * Mutable shared flag that starts false on each process start; nothing in this class reads it.
     */
    public static boolean allowMobilePlay = false;

    // 营销定义
    public static final String SING_UP = "3"; // 报名中
    public static final String IN_CLASS = "4"; // 上课中
    public static final String COMPLETE = "5"; // 已完结
    public static final String CANCEL = "6"; // 已取消
    /**
     * IN_REFUND and REFUND_OVER hold the same strings as COMPLETE and CANCEL, so comparing a
     * status string against one of them also matches its twin.
     */
    public static final String IN_REFUND = "5"; // 退款中
    public static final String REFUND_OVER = "6"; // 已退款

    //直播课程定义
    public static final String NOT_STARTED = "2"; // 未开课
    public static final String BE_BROADCAST_LIVE = "3"; // 直播中
    public static final String LIVE_ON_LIVE = "4"; // 即将开班
    public static final String ON_LINE = "5"; //直播中

    // 练习课程状态定义
    public static final String PRACTICE_UN_START = "0";//未开始
    public static final String PRACTICE_HAS_COMMENT = "1"; //老师评论完成
    public static final String PRACTICE_DRAFT = "2"; //草稿状态
    public static final String PRACTICE_NEED_COMMENT = "3"; //待批改状态

    public static final int DOCUMENT_EXT_TYPE = 3;  //录音的文件格式
    public static final int DOCUMENT_TYPE = 6;

    public static final String TRAINING_COURSE_TYPE = "2"; //培训课程

    //课程形式
    public static final String LINE_TYPE = "1";       //线下课程  散客
    public static final String SERIES_TYPE = "2";     //系列课程  其中包括  培训课程
    public static final String FACE_TYPE = "0";      //小班课程
    //客户客诉
    public static final String CUSTOM_PHONE = "400-000-0000"; //客户客诉电话
    /**
     * Both start at 0, so the first throttle check after launch always sees a large gap and
     * passes.
     */
    protected static long lastClickTime, loginTime;
    @Deprecated
    public static final int OFF_LINE_COURSE = 0;  // 通用 非直播课程
    public static final int CLASS_RECORDING = 1; //课程录屏
    public static final int VOICE_RECORDING = 2;
    public static final int VOICE_BROADCAST = 3; //语音直播课程
    public static final int VIDEO_RECORDING = 4; // 视频直播课程
    public static final int LIVE_STREAMING = 5; //本地录屏直播课程

    public static final String OPEN_CLASS_TYPE = "1";
    public static final String EXPATRIATE_CLASS_TYPE = "3";
    public static final String LINE_OPEN_CLASS_TYPE = "4"; //线下公開课
    public static final String LINE_INTERNAL_CLASS_TYPE = "5"; //线下内训课
    public static final String SERIES_COURSES_CLASS_TYPE = "6";
    public static final String NEW_SERIES_COURSES_CLASS = "7";//新系列课程（组合课程）

    /**
     * 计划课程的轮次id
     */
    public static final String PLAN_COURSE = "-1";


    /**
     * Formats an amount in fen as "¥ " plus yuan with exactly two decimals; empty or null gives
     * "", and text that is not an int parses as 0 and gives "¥ 0.00".
     */
    public static String getPriceStr(String price) {
        if (isStringEmpty(price)) {
            return "";
        }
        int price_int = Pub.getInt(price);
        int pre_int = price_int / 100;
        int sub_int = price_int % 100;
        // Adding 100 pads the remainder to three digits so a single-digit fen still shows two
        // places: "1205" gives 12 and 105, built as "12.105".
        sub_int += 100;
        StringBuilder buf = new StringBuilder();
        buf.append(pre_int).append(".").append(sub_int);
        // Removing the third char from the end drops the padding "1", turning "12.105" into
        // "12.05" and "12.134" into "12.34".
        buf.deleteCharAt(buf.length() - 3); //删除1 保持 类型一直
        String so = buf.toString();
        SpannableString spannableString = new SpannableString("¥ " + so);
        return spannableString.toString();
    }

    /*
     * 防止快速短时间内点击2次
     */
    public static boolean isFastDoubleClick() {
        // Shares lastClickTime with isLongDoubleClick and every direct isFastDoubleClick(long)
        // call, so a click passed by one throttle also resets the others.
        return isFastDoubleClick(2000);
    }

    /*
     * 防止快速短时间内多次操作
     */
    public static boolean isLongDoubleClick() {
        return isFastDoubleClick(5000);
    }

    /*
     * 防止快速短时间内延迟操作
     */
    public static boolean isFastDoubleClick(long delay) {
        // Returns true when the previous accepted call was less than delay ms ago; only an
        // accepted call moves the timestamp, so rapid clicks are measured from the first accepted
        // one. With delay 2000 and an accepted call at t=10000, t=11500 is rejected and t=12100 is
        // accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap of zero or below, such as a second call in the same millisecond or a clock set
        // backwards, is treated as not fast and is accepted.
        if (0 < timeD && timeD < delay) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /*
     * 防止快速短时间内延迟操作
     */
    public static boolean isFastLogin(long delay) {
        // Same accept-and-stamp logic as isFastDoubleClick(long), but on loginTime, so login
        // throttling is separate from click throttling.
        long time = System.currentTimeMillis();
        long timeD = time - loginTime;
        if (0 < timeD && timeD < delay) {
            return true;
        }
        loginTime = time;
        return false;
    }

    /**
     * Linear scan; a null or empty array is false.
     */
    public static boolean inArray(int[] array, int aim) {
        if (null == array || array.length <= 0) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == aim) {
                return true;
            }
        }
        return false;
    }

    public static boolean inArray(String[] array, String aim) {
        if (null == array || array.length <= 0) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            // Matches when any element ends with aim, not only on equality: {"photo.jpg"} with aim
            // ".jpg" is true. A null element throws NullPointerException.
            if (array[i].endsWith(aim)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取货币格式
     *
     * @param price
     * @return
     */
    public static String getPriceFormat(double price) {
        return getPriceFormat(price, 2);
    }

    /**
     * 去掉小数后面的0
     *
     * @param price
     * @return
     */
    public static String cutZoom(String price) {
        // Rounds to two places and then strips trailing zeros, so "12.50" gives "12.5" and "3"
        // gives "3"; text that is not a number becomes "0".
        return zoomZero(getPriceFormat(price));
    }

    /**
     * 去掉小数后面的0
     *
     * @param price
     * @return
     */
    public static String cutZoom(String price, int count) {
        return zoomZero(getPriceFormat(price, count));
    }

    /**
     * 获取货币格式
     *
     * @param price
     * @return
     */
    public static String getPriceFormat(String price) {
        // Text that does not parse, or null, is formatted as 0.0, giving "0.00".
        return getPriceFormat(getDouble(price, 0.0));
    }

    /**
     * @param price
     * @param count 保留几位小数
     * @return
     */
    public static String getPriceFormat(String price, int count) {
        return getPriceFormat(getDouble(price), count);
    }

    /**
     * The pattern is "#." followed by count zeros, so count 2 yields "#.00" and 3.14159 formats as
     * "3.14"; DecimalFormat rounds half-even by default.
     */
    public static String getPriceFormat(double price, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append("#.");
        for (int i = 0; i < count; i++) {
            sb.append("0");
        }
        DecimalFormat format = new DecimalFormat(sb.toString());
        // The "#" pattern prints no digit before the point for values under 1 (0.5 formats as
        // ".50"), so a leading point gets a "0" before it to give "0.50".
        if (price < 1 && price >= 0) {
            return format.format(price).replaceFirst("^\\.", "0.");
        } else if (price < 0 && price > -1) {
            // Same leading-point fix for values between -1 and 0: "-.50" becomes "-0.50".
            return format.format(price).replace("-.", "-0.");
        } else {
            return format.format(price);
        }
    }


    /**
     * True only for a non-empty run of ASCII digits; signs, points and spaces all fail, so "-1"
     * and "1.5" are false.
     */
    public static boolean isNumber(String string) {
        if (null == string || string.length() <= 0) {
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) >= '0' && string.charAt(i) <= '9') {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean checkEmail(String text) {
        boolean Flag = false;
        try {
            Pattern p = Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            Matcher m = p.matcher(text);
            // A null text makes matcher throw, which the empty catch swallows, so the result stays
            // false.
            Flag = m.matches();
        } catch (Exception e) {
        }

        return Flag;
    }

    public static boolean isNumberEffective(String input) {
        // Accepts digits, or digits on both sides of one point; "1.", ".5" and "-1" fail, and a
        // null input throws.
        Pattern p_str = Pattern.compile("^\\d+$|^\\d+\\.\\d+$");
        Matcher m_str = p_str.matcher(input);
        return m_str.matches();
    }

    public static boolean isNumOrLetter(String string) {
        if (null == string || string.length() <= 0) {
            return false;
        }
        for (int i = 0; i < string.length(); i++) {
            if ((string.charAt(i) >= 'a' && string.charAt(i) <= 'z')
                    || (string.charAt(i) >= 'A' && string.charAt(i) <= 'Z')
                    || (string.charAt(i) >= '0' && string.charAt(i) <= '9')) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * 是否是适合的数值格式
     *
     * @param string     数值
     * @param positivity 正数
     * @return
     */
    public static boolean isIntFormat(String string, boolean positivity) {
        // The pattern forbids a leading zero, so "0", "007" and "-5" fail the format check
        // whatever positivity is.
        Pattern p_str = Pattern.compile("[1-9]\\d*");
        Matcher m_str = p_str.matcher(string);
        boolean flag_a = m_str.matches();
        boolean flag_b = true;
        if (positivity) {
            int num = parseInt(string);
            // Since the regex already excludes zero and negatives, this only triggers when
            // parseInt fails and returns -1, as for "99999999999", which is too big for an int.
            if (num <= 0) {
                flag_b = false;
            }
        }
        return flag_a && flag_b;
    }

    /**
     * 是否是适合的数值格式 包括小数
     *
     * @param string     数值
     * @param positivity 正数
     * @return
     */
    public static boolean isFloatFormat(String string, boolean positivity) {
        boolean intFormat = isIntFormat(string, positivity);
        boolean flag_a = true;
        boolean flag_b = true;

        if (intFormat) {
            return true;
        } else {
            // Decimal forms: a non-zero integer part with a fraction, as "12.5", or "0." with a
            // fraction, as "0.25"; "00.5" and ".5" fail both.
            Pattern p_str = Pattern.compile("[1-9]\\d*\\.\\d+");
            Matcher m_str = p_str.matcher(string);

            Pattern p_str1 = Pattern.compile("[0]\\.\\d+");
            Matcher m_str1 = p_str1.matcher(string);

            if ((!m_str.matches())) {
                if ((!m_str1.matches())) {
                    flag_a = false;
                }
            }
            if (positivity) {
                // parseFloat returns 0 on failure, and "0.0" passes the "0." pattern, so with
                // positivity true "0.0" is rejected here.
                float num = parseFloat(string);
                if (num <= 0) {
                    flag_b = false;
                }
            }
        }
        return flag_a && flag_b;
    }


    /**
     * 输入字符串是否为空
     *
     * @param string
     * @return
     */
    public static boolean isStringEmpty(String string) {
        return (null == string || string.length() <= 0);
    }

    public static boolean isStringNotEmpty(String string) {
        return !(null == string || string.length() <= 0);
    }

    /**
     * 输入字符串是否为空
     *
     * @param string
     * @return
     * @deprecated use {@link Pub#isStringNotEmpty(String)}
     */
    @Deprecated
    public static boolean isStringExists(String string) {
        return !(null == string || string.length() <= 0);
    }

    public static <T> boolean isListExists(List<T> list) {
        return !(null == list || list.size() <= 0);
    }

    public static boolean isMapExists(Map map) {
        return !(null == map || map.size() <= 0);
    }

    public static String listStringToString(List<String> list) {
        return listStringToString(list, "|");
    }

    /**
     * Joins with split between items: ["a","b"] gives "a|b", an empty list gives "", and a null
     * list gives null; a null item is appended as "null".
     */
    public static String listStringToString(List<String> list, String split) {
        if (null == list) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        for (String ary : list) {
            if (flag) {
                sb.append(split);
            } else {
                flag = true;
            }
            sb.append(ary);
        }
        return sb.toString();
    }

    /**
     * 输入字符串是否是手机号
     *
     * @param string
     * @return
     */
    public static boolean isCellphone(String string) {
        if (null == string || string.length() <= 0) {
            return false;
        }
        // Only checks a leading 1 and 11 digits in all; isPhoneNum applies a narrower prefix list.
        String str = "1[0-9]{10}";

        Pattern p_str = Pattern.compile(str);
        Matcher m_str = p_str.matcher(string);
        return m_str.matches();
    }

    public static boolean isPhoneNum(String mobileNo){
        // isNumber rejects null, empty and non-digit input first, so the checks below only see
        // digit strings.
        if(!isNumber(mobileNo)){
            return  false;
        }
        if(mobileNo.length() != 11){
            return false;
        }

        // Allows the prefixes 130-139, 150-153 and 155-159, 176-178, 180-189, 145 and 147, so
        // "13812345678" passes while "16612345678" fails.
        String telRegex = "^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
        if (TextUtils.isEmpty(mobileNo)) {
            return false;
        } else {
            return Pattern.compile(telRegex).matcher(mobileNo).matches();
        }
    }


    /**
     * 判断身份证
     * @param indentityCode
     * @return
     */
    public static boolean isIdentityCode(String indentityCode){
        // A lowercase or uppercase "x" is accepted as the last character of an 18-character code.
        // A null argument throws NullPointerException.
        if (indentityCode.matches("[0-9]{17}[xX]")){
            return  true;
        } else if(indentityCode.matches("[0-9]{15}")){
            return true;
        } else if(indentityCode.matches("[0-9]{18}")){
            return true;
        } else {
            return false;
        }


    }


    /**
     * Returns -1 when parsing fails, unlike getInt, whose default is 0; callers that compare with
     * 0 must know which one they used.
     */
    public static int parseInt(String str) {
        int fd = -1;
        try {
            fd = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return fd;
    }


    public static float parseFloat(String str) {
        float fd = 0f;
        try {
            fd = Float.parseFloat(str);
        } catch (Exception e) {
        }
        return fd;
    }

    /**
     * Double.parseDouble throws on null as well as on bad text, so both cases return defValue.
     */
    public static double getDouble(String str, double defValue) {
        double fd = defValue;
        try {
            fd = Double.parseDouble(str);
        } catch (Exception e) {
        }
        return fd;
    }

    /**
     * The point must be past index 0, so integers like "100" keep their zeros and ".50" is
     * returned unchanged; a null price throws.
     */
    public static String zoomZero(String price) {
        if (price.indexOf(".") > 0) {
            // Strips every trailing zero after the point, then a dangling point: "12.500" becomes
            // "12.5" and "3.00" becomes "3." and then "3".
            price = price.replaceAll("0+?$", "");//去掉后面无用的零
            price = price.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return price;
    }

    public static double getDouble(String str) {
        return getDouble(str, 0.0);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */

    public static double add(double v1, double v2) {
        // Going through Double.toString builds each BigDecimal from the short decimal form, so
        // add(0.1, 0.2) returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */

    public static double add(String v1, String v2) {
        // The strings are parsed as given, so null or non-numeric text throws instead of falling
        // back to a default.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    public static double sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double multiply(double v1, int v2) {
        // Unlike add and sub, new BigDecimal(double) takes the exact binary value of v1, so binary
        // rounding error in v1 is carried into the product.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 一定保留不了两位 小数的 用万不得已再用
     *
     * @param v1
     * @param v2
     * @return
     */
    @Deprecated
    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Converts a yuan string to fen by moving digits, not by arithmetic, and drops anything past
     * two decimals: "12" gives "1200", "12.5" gives "1250", "12.345" gives "1234".
     */
    public static String multiply100(String var_) {
        if (Pub.isStringEmpty(var_)) {
            return "0";
        }
        // With no point, two zeros are appended; empty or null input returns "0" earlier.
        if (!var_.contains(".")) {
            return var_ + "00";
        } else {
            // split drops trailing empty strings, so "12." yields ["12"] and becomes "1200", while
            // ".5" yields ["", "5"] and becomes "50".
            String[] split = var_.split("\\.");
            if (split == null || split.length == 0) {
                return "0";
            }
            if (split.length == 1) {
                return split[0] + "00";
            }
            if (split.length >= 2) {
                String temp = split[0];
                if (split[1].length() == 1) {
                    return split[0] + split[1] + "0";
                } else if (split[1].length() >= 2) {
                    // A leading zero is kept, so "0.05" gives "005"; the result reads as 5 only
                    // when parsed as a number.
                    return split[0] + split[1].substring(0, 2);
                }
            }

        }

        return "0";
    }

    /**
     * The quotient is rounded to DECIMAL128 precision, so results with no finite decimal form,
     * such as 1 / 3, do not throw. Division by zero throws ArithmeticException.
     */
    public static double divide(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }

    /**
     * As above, the quotient is rounded to DECIMAL128 precision, so 1 / 3 does not throw.
     */
    public static double divide(double v1, int v2) {
        // Unlike divide(double, double), v1 is taken at its exact binary value rather than through
        // Double.toString.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }

    /**
     * Rounds half-up to scale decimals: div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67; a
     * zero divisor throws ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int getInt(String string, int def) {
        int in = def;
        try {
            in = Integer.parseInt(string);
        } catch (Exception e) {
        }
        return in;
    }

    public static int getInt(String string) {
        return getInt(string, 0);
    }

    public static float getFloat(String string, float def) {
        float in = def;
        try {
            in = Float.parseFloat(string);
        } catch (Exception e) {
        }
        return in;
    }

    /**
     * val is returned unchanged on failure and may be null, so the result can be null.
     */
    public static Long getLong(String string, Long val) {
        Long ret = val;
        try {
            ret = Long.parseLong(string);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * TextUtils.isEmpty counts only null and "" as empty, so a blank string such as " " is
     * returned as is.
     */
    public static String getDefaultString(String defaultValue, String string) {
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        return defaultValue;
    }

    /**
     * object only gates the choice; it is not otherwise read.
     */
    public static String getDefaultString(String defaultValue, Object object, String string) {
        if (null != object && !TextUtils.isEmpty(string)) {
            return string;
        }
        return defaultValue;
    }

    /**
     * Two nulls give false, unlike TextUtils.equals, which treats them as equal.
     */
    public static boolean equals(String v1, String v2) {
        boolean is = false;
        try {
            if (null != v1 && null != v2
                    && v1.equals(v2)) {
                is = true;
            }
        } catch (Exception e) {
        }
        return is;
    }

    public static ColorStateList getColor(Context ctx, int colorId) {
        ColorStateList cst = null;
        // From API 23 the theme-aware overload is used so theme attributes in the color state list
        // resolve; older levels use the overload without a theme.
        if (Build.VERSION.SDK_INT >= 23) {
            cst = ctx.getResources().getColorStateList(colorId, ctx.getTheme());
        } else {
            cst = ctx.getResources().getColorStateList(colorId);
        }
        return cst;
    }

    public static <T> int getListSize(List<T> list) {
        if (null == list) {
            return 0;
        }
        return list.size();
    }


    /**
     * 把分转换为 元 单位小数点几位  单位 元
     *
     * @param price
     * @return
     */
    public static float getPriceF(String price) {
        // Dividing by 100f keeps the fen: "1234" gives 12.34.
        return Pub.getInt(price) / 100f;
    }

    /**
     * 使用 getPriceFormat 返回
     *
     * @param price
     * @return
     */
    @Deprecated
    public static String getPriceString(String price) {
        // Same padding trick as getPriceStr but with no "¥ " prefix and no empty check, so empty
        // or non-int input gives "0.00".
        int price_int = Pub.getInt(price);
        int pre_int = price_int / 100;
        int sub_int = price_int % 100;
        sub_int += 100;
        StringBuilder buf = new StringBuilder();
        buf.append(pre_int).append(".").append(sub_int);
        buf.deleteCharAt(buf.length() - 3); //删除1 保持 类型一直

        return buf.toString();
    }

    /**
     * 使用 getPriceFormat 返回
     *
     * @param price
     * @return
     */
    @Deprecated
    public static String getPriceStringLong(String price) {
        // Long version of getPriceString, so amounts beyond int range still format: "3000000000"
        // gives "30000000.00".
        long price_int = Pub.getLong(price, 0L);
        long pre_int = price_int / 100;
        long sub_int = price_int % 100;
        sub_int += 100;
        StringBuilder buf = new StringBuilder();
        buf.append(pre_int).append(".").append(sub_int);
        buf.deleteCharAt(buf.length() - 3); //删除1 保持 类型一直

        return buf.toString();
    }

    /**
     * 获取文字宽
     *
     * @return
     */
    public static int getTextWidth(Context mContext, int textSize, String mTxt) {
        // The size is converted from sp to px with DensityUtil.sp2px before measuring, so the
        // width depends on the device density.
        Paint paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(mContext, textSize));
        Rect rect = new Rect();
        // getTextBounds gives the tight bounds of the glyphs, which can be narrower than the
        // advance from Paint.measureText; a null text throws.
        paint.getTextBounds(mTxt, 0, mTxt.length(), rect);
        return rect.width();
    }

    /**
     * Any value below 0.01, including every negative, gives "0.00", as does text that fails to
     * parse; otherwise "3.456" gives "3.46".
     */
    public static String getStringTwoZero(String string) {
        if (TextUtils.isEmpty(string) || string.equals("0")) {
            return "0.00";
        }
        try {
            if (Double.valueOf(string) < 0.01) {
                return "0.00";
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(Double.valueOf(string));
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String formatTwoZero(String str) {
        double value = getDouble(str);
        String result = "";
        try {
            // "#0.00" always keeps one integer digit, so 0.5 gives "0.50"; negatives keep their
            // sign, as in "-1.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            result = df.format(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 时长
     *
     * @param string
     * @return
     */
    public static String getDurationString(String string) {
        if (TextUtils.isEmpty(string) || string.equals("0")) {
            return "0";
        }
        try {
            // Treats the input as seconds and shows hours to two places: "5400" gives "1.50".
            // Empty and "0" return "0" with no decimals.
            double duration = Double.valueOf(string) / 60 / 60;
            DecimalFormat df = new DecimalFormat("#0.00");
            return df.format(duration);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 获取加密手机号
     *
     * @param phoneno
     * @return
     */
    public static String getPhoneNum(String phoneno) {
        if (isStringEmpty(phoneno)) {
            return "";
        } else {
            // Masks the middle four of each 11-digit run: "13812345678" gives "138****5678";
            // shorter strings come back unchanged.
            return phoneno.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
    }

    public static String decimalFormat0Left0(double value) {
        String result = "";
        try {
            // Rounds to a whole number half-even, so 2.5 gives "2" and 3.5 gives "4".
            DecimalFormat df = new DecimalFormat("#0");
            result = df.format(value);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 是否是4 5 7 系列课程类型
     *
     * @param course_type
     * @return
     */
    public static boolean is457Course(String course_type) {
        // TextUtils.equals is null-safe, so a null course_type is false here and in the two checks
        // below.
        return TextUtils.equals(course_type, LINE_OPEN_CLASS_TYPE) || TextUtils.equals(course_type, LINE_INTERNAL_CLASS_TYPE)
                || TextUtils.equals(course_type, NEW_SERIES_COURSES_CLASS);
    }

    /**
     * 是否是1 2 3 散点课类型 类型
     *
     * @param course_type
     * @return
     */
    public static boolean is123Course(String course_type) {
        // Matches "1", "2" and "3"; "2" is TRAINING_COURSE_TYPE.
        return TextUtils.equals(course_type, OPEN_CLASS_TYPE) || TextUtils.equals(course_type, TRAINING_COURSE_TYPE) || TextUtils.equals(course_type, EXPATRIATE_CLASS_TYPE);
    }

    /**
     * 是否是1 3 课程  1.单次  3.组合课程  可用优惠券的课程
     *
     * @param course_type
     * @return
     */
    public static boolean is13Course(String course_type) {
        return TextUtils.equals(course_type, OPEN_CLASS_TYPE) || TextUtils.equals(course_type, EXPATRIATE_CLASS_TYPE);
    }

    /**
     * 判断系列课是否为视频课或者录音课，如果是则是新课
     *
     * @param course_type
     * @param series_course_class
     * @return
     */
    public static boolean isVideoOrRadio67Course(String course_type, String series_course_class) {
        boolean isOldVideoOrVoice = false;
        // course_type values 2 to 5 count; text that does not parse becomes 0 through getInt and
        // does not count.
        if (getInt(course_type) == 2 || getInt(course_type) == 3 || getInt(course_type) == 4 || getInt(course_type) == 5) {
            isOldVideoOrVoice = true;
        }
        // Matches "7" or "6"; a null series_course_class throws NullPointerException even when
        // course_type already matched. For example, ("9", "6") gives true.
        boolean isNewCourse = series_course_class.equals(NEW_SERIES_COURSES_CLASS)
                || series_course_class.equals(SERIES_COURSES_CLASS_TYPE);
        return isNewCourse || isOldVideoOrVoice;
    }

}
