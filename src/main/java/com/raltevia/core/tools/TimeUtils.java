/*
 * Converts between date strings, Date objects, epoch milliseconds and second counts, and turns
 * second counts into clock-style or Chinese-unit duration text. Most string helpers parse with the
 * shared DEFAULT_DATE_FORMAT ("yyyy-MM-dd HH:mm:ss") and then re-render with one of the shared
 * static patterns. Every use of a shared SimpleDateFormat is wrapped in synchronized on that
 * format instance, because one instance is used by all callers. Methods that build a local
 * SimpleDateFormat skip that lock. The difference helpers normalise both ends through Calendar
 * before subtracting, so they count unit boundaries crossed rather than exact elapsed time.
 */
package com.raltevia.core.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理
 */
public class TimeUtils {
	
	
	

    /**
     * Throwing here means even a reflective call cannot create an instance, so the class is used
     * only through its static members.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * Shared by getStamp, getDate, getTime and the diff helpers. Any caller formatting or parsing
     * with it directly must also lock on it, as the methods here do.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Despite its name this pattern has no time fields, so getDayTime produces dotted
     * year.month.day text only. It uses the default locale, unlike the two formats above.
     */
    public static final SimpleDateFormat DATE_FORMAT_DATE_TIME = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * The lock on the caller-supplied format keeps two threads from formatting through the same
     * instance at once.
     */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
    	Date date=new Date(timeInMillis);
        synchronized (dateFormat) { return dateFormat.format(date); }
    }
    
    /**
     * Any exception, including a string that does not match "yyyy-MM-dd HH:mm:ss", is printed and
     * turned into 0. Callers therefore cannot tell a failure from the epoch itself.
     */
    public static long getStamp(String date) {
    	
    	long unix = 0;
		try {
			Date dateDate;
			synchronized (DEFAULT_DATE_FORMAT) { dateDate = DEFAULT_DATE_FORMAT.parse(date); }
			unix = dateDate.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return unix;
    }

    public static long getStamp(Date date) {
		return date.getTime();
    }
    
    /**
     * Only ParseException is caught here, so a malformed string returns null. Callers such as
     * getMMddString and getDiffDay feed this result straight into formatting or Calendar code.
     */
    public static Date getDate(String originTime) {
		try {
			Date dateDate;
			synchronized (DEFAULT_DATE_FORMAT) { dateDate = DEFAULT_DATE_FORMAT.parse(originTime); }
			return dateDate;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Any failure, whether the string does not parse or the formatting then fails, collapses into
     * a null return.
     */
    public static String getHHmmString(String originTime) {
		try {
			Date parse = getData(originTime, DEFAULT_DATE_FORMAT);
			return getTime(parse, FORMAT_HHMM);
		} catch (Exception e) {
			return null;
		}
	}
    public static String getHHmmString(Date time) {
		try {
			// A new format is built on each call, so no lock is needed, unlike FORMAT_HHMM.
			return new SimpleDateFormat("HH:mm", Locale.US).format(time);
		} catch (Exception e) {
			return null;
		}
	}
    
    /**
     * Unlike getDate, this accepts any pattern and catches every exception, returning null instead
     * of printing a trace.
     */
    public static Date getData(String dataTime, SimpleDateFormat dataFormat) {
		Date date = null;
		try {
			synchronized (dataFormat) { date = dataFormat.parse(dataTime); }
		} catch (Exception e) {
			return null;
		}
		return date;
	}
    
    /**
     * The patterns below are built without a Locale, so names such as the "EE" weekday depend on
     * the device's default locale. Every one is shared, so use them only through the synchronized
     * helpers.
     */
    public static final SimpleDateFormat FORMAT_MONTH = new SimpleDateFormat("MM");
    public static final SimpleDateFormat FORMAT_YEAR = new SimpleDateFormat("yyyy");
    public static final SimpleDateFormat FORMAT_HHMM = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat FORMAT_MONTH_DAY_CHINESE = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat FORMAT_MONTH_DAY = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat FORMAT_No_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATA_FORMAT_YEAR_MOUTH = new SimpleDateFormat("yyyy-MM");
    public static final SimpleDateFormat FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS = new SimpleDateFormat("yyyy-MM-dd EE HH:mm");
    public static final SimpleDateFormat FORMAT_YEAR_MONTH_CHINESE = new SimpleDateFormat("yyyy年MM月");
    public static final SimpleDateFormat MM_DD_No_SS = new SimpleDateFormat("MM.dd HH:mm");
    public static final SimpleDateFormat MM_DD_No_SS_ = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat FORMAT_NORMAL_No_SS = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat MM_DD = new SimpleDateFormat("MM.dd");
    public static final SimpleDateFormat FORMAT_YEAR_MOUTH_DAY_2 = new SimpleDateFormat("yyyy年MM月dd日");

	/**
	 * Parses a full "yyyy-MM-dd HH:mm:ss" string and keeps only month and day, so "…-03-07
	 * 17:07:09" becomes "03-07".
	 */
	public static final String 	getMMddString(String originTime){
    	return getTime(getDate(originTime),FORMAT_MONTH_DAY);
    }
	

	public static final String 	getMMddChinese(String originTime){
		return getTime(getDate(originTime),FORMAT_MONTH_DAY_CHINESE);
	}
	
    /**
     * Null or empty input returns "" before any parsing is attempted. Otherwise the seconds field
     * is dropped, so "… 17:07:09" becomes "… 17:07". The next four methods follow the same
     * guard-then-reformat shape with different output patterns.
     */
    public static final String 	getShortTime(String originTime){
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),FORMAT_No_SS);
		}
		return  "";
    }

	public static final String getNormalShortTime(String originTime) {
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),FORMAT_NORMAL_No_SS);
		}
		return  "";
	}
    
    public static final String 	getMMDDtTime(String originTime){
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),MM_DD_No_SS);
		}
		return  "";
    }

	public static final String 	getMMDDtTime2(String originTime){
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),MM_DD_No_SS_);
		}
		return  "";
	}
	

	public static final String 	getMDTime(String originTime){
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),MM_DD);
		}
		return  "";
	}
	

	public static final String 	getDayTime(String originTime){
		if(originTime!=null&&originTime.length()>0){
			return  getTime(getDate(originTime),DATE_FORMAT_DATE_TIME);
		}
		return  "";
	}

	// 根据格式化的模版返回指定的时间
    public static String getTime(Date date,SimpleDateFormat formatStyle) {
    	synchronized (formatStyle) { return formatStyle.format(date); }
    }

    public static String getTime(Date date) {
        return getTime(date, DEFAULT_DATE_FORMAT);
    }

    public static String getTimeDay(Date date) {
    	return getTime(date, DATE_FORMAT_DATE);
    }
    
    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis, DEFAULT_DATE_FORMAT);
    }

    /**
     * Although named getDate, this returns text: only the "yyyy-MM-dd" part of the given
     * millisecond time.
     */
    public static String getDate(long timeInMillis) {
        return getTime(timeInMillis, DATE_FORMAT_DATE);
    }

    public static String getMonth(long timeInMillis) {
        return getTime(timeInMillis, FORMAT_MONTH);
    }

    /**
     * 获取当前时间 ，返回毫秒数
     *
     * @return
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * Produces "yyyy-MM-dd HH:mm:ss" for the current moment in the default time zone.
     */
    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    /**
     * time =17:07:09
     *
     * @param time
     * @return 17
     */

    public static String getChangeTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("HH");
        String date = null;
        try {
            Date t = format.parse(time);
            date = format1.format(t);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;

    }

    /**
     * Drops the time part of a "yyyy-MM-dd HH:mm:ss" string. Unparsable input yields "".
     */
    public static String getChangeShortTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = null;
        try {
            Date t = format.parse(time);
            date = format1.format(t);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Drops only the seconds: "17:07:09" becomes "17:07". Unparsable input yields "".
     */
    public static String getHHmmss2HHmm(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        String date = null;
        try {
            Date t = format.parse(time);
            date = format1.format(t);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;

    }

   /**
     *
     * @param ss  ：秒
     * @param cap ：上限不能超过99小时59分59秒 //true 开启，false 不开启
     * @return
     */
    public static String secToTime(long ss, boolean cap) {
        String time = "00:00:00";
        if (ss <= 0) {
            return time;
        }
        long seconds, minute;
        long hour;
        minute = ss / 60;
        if (minute < 60) {
            seconds = ss % 60;
            time = unitFormat(minute) + ":" + unitFormat(seconds);
            time = "00:" + time;
        } else {
            hour = minute / 60;
            minute = minute % 60;
            seconds = ss - hour * 3600 - minute * 60;
            time = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(seconds);
            // The cap is checked only after formatting. With cap false, 360000 seconds gives hour
            // 100 and the text "100:00:00", so the hour field can grow past two digits.
            if (cap && hour > 99)
                time = "99:59:59";
        }
        return time;
    }

    public static String secToTime(long ss) {
        return secToTime(ss, true);
    }

    /**
     * This is the inverse of secToTime for two- or three-part input: "01:02:05" gives 5 + 2*60 +
     * 1*3600 = 3725, and "02:05" gives 125. Input without a colon returns 0. A non-numeric part
     * throws NumberFormatException out of Long.parseLong.
     */
    public static long timeToSec(String time) {
        String[] tt = time.split(":");
        if (tt.length > 2) {
            return Long.parseLong(tt[2]) + Long.parseLong(tt[1]) * 60 + Long.parseLong(tt[0]) * 60 * 60;
        } else if (tt.length > 1) {
            return Long.parseLong(tt[1]) + Long.parseLong(tt[0]) * 60;
        }
        return 0;
    }

    /**
     * Unlike the long overload, durations under an hour leave out the hour field: 125 becomes
     * "02:05". Anything over 99 hours is always capped. Zero or negative input gives "00:00".
     */
    public static String secToTime(int time) {
        String timeStr = "00:00";
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return timeStr;
        }
        minute = time / 60;
        if (minute < 60) {
            second = time % 60;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            hour = minute / 60;

            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            second = time - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * 强制时分秒
     *
     * @param time
     * @return
     */

    public static String secToTimeInHour(int time) {
        String timeStr = "00:00:00";
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0) {
            return timeStr;
        }
        minute = time / 60;
        if (minute < 60) {
            second = time % 60;
            timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            hour = minute / 60;

            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            second = time - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Pads only 0 through 9 to two digits. Negative values and values of 10 or more are returned
     * as plain decimal.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 秒数转为“时分秒”文字
     *
     * @param time
     * @return
     */
    public static String secToTimeInMinus(int time) {
        String timeStr = "0秒";
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return timeStr;
        else {
            minute = time / 60;
            if (minute <= 0) {
                timeStr = time + "秒";
            } else {
                second = time - minute * 60;
                if (minute < 60) {
                    timeStr = minute + "分" + second + "秒";
                } else {
                    // In this branch the variables swap roles. For 3725, hour = 1 and minute first
                    // holds the leftover 125 seconds. Then second holds the minutes, 125 / 60 = 2,
                    // and minute holds the remaining seconds, 125 - 120 = 5. The output is
                    // "1小时2分5秒", so the order of these assignments must be kept together.
                    hour = time / 3600;
                    minute = time - hour * 3600;
                    second = minute / 60;
                    if (second < 0) {
                        second = 0;
                    }
                    minute = minute - second * 60;
                    if (minute < 0) {
                        minute = 0;
                    }
                    timeStr = hour + "小时" + second + "分" + minute + "秒";
                }
            }
        }

        return timeStr;
    }

    /**
     * The integer division truncates before Math.round runs, so 1999 ms gives 1, not 2.
     */
    public static int micsec2Sec(long time){

        long sec = time / 1000;
        return Math.round(sec);
    }

    /**
     * Empty, null or non-integer text returns 0. The cast to long before multiplying keeps large
     * second counts from overflowing int: "90" gives 90000.
     */
    public static long sec2Micsec(String originTime){
        int time;
        if(TextUtils.isEmpty(originTime)){
            return 0;
        }

        try {

            time = Integer.valueOf(originTime);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        return (long) time * 1000;
    }

    /**
     * Truncates toward zero, so 1999 ms counts as 1 second. The cast to int narrows the result.
     */
    public static int getVideoDuration(long time){
        int sec = (int) (time / 1000);
        return sec;
    }

    /**
     * Keeps the date and the hour and marks the hour with 时, so "… 17:07:09" becomes "… 17时".
     * Unparsable input yields "".
     */
    public static String getChineseHour(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH时");
        String date = null;
        try {
            Date t = format.parse(time);
            date = format1.format(t);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * 计算过了多少天
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static int getDiffDay(long startDate, long endDate) {
        // Formatting to "yyyy-MM-dd HH:mm:ss" and parsing back drops milliseconds. getDayCount
        // then clears the time of day, so 23:00 on one day to 01:00 on the next counts as 1 day.
        Date sDate = getDate(getTime(startDate));
        Date eDate = getDate(getTime(endDate));
        return getDayCount(sDate, eDate);
    }

    /**
     * 根据开始时间，结束时间计算时间差
     */
    public static int getDiffmm(long startDate, long endDate) {
        // The result is signed: an end before the start gives a negative count. The String
        // overload below returns the absolute value instead.
        Date sDate = getDate(getTime(startDate));
        Date eDate = getDate(getTime(endDate));
        return getDiffmm(sDate, eDate);
    }

    /**
     * 根据开始时间，结束时间计算时间差
     */
    public static int getDiffmm(String startDate, String endDate) {
        Date sDate = getDate(startDate);
        Date eDate = getDate(endDate);

        return Math.abs(getDiffmm(sDate, eDate));
    }

    /**
     * 根据开始时间，结束时间计算时间差
     */
    public static int getDiffHH(String startDate, String endDate) {
        Date sDate = getDate(startDate);
        Date eDate = getDate(endDate);

        return Math.abs(getDiffHH(sDate, eDate));
    }

    /**
     * 根据开始时间，结束时间计算时间差
     */
    public static int getDiffmm(Date startDate, Date endDate) {
        // Seconds and milliseconds are zeroed on both ends before subtracting, so 10:00:59 to
        // 10:01:00 counts as 1 minute. Integer division truncates any remainder toward zero.
        Calendar cal_s = Calendar.getInstance();
        cal_s.setTime(startDate);
        cal_s.set(Calendar.SECOND, 0);
        cal_s.set(Calendar.MILLISECOND, 0);
        Calendar cal_e = Calendar.getInstance();
        cal_e.setTime(endDate);
        cal_e.set(Calendar.SECOND, 0);
        cal_e.set(Calendar.MILLISECOND, 0);

        long diff = cal_e.getTime().getTime() - cal_s.getTime().getTime();
        int mm = (int) (diff / (60 * 1000));
        return mm;
    }

    /**
     * 根据开始时间，结束时间计算时间差
     */
    public static int getDiffHH(Date startDate, Date endDate) {
        // Only seconds are cleared, not minutes, so 10:30 to 12:29 is 119 minutes and truncates to
        // 1 hour.
        Calendar cal_s = Calendar.getInstance();
        cal_s.setTime(startDate);
        cal_s.set(Calendar.SECOND, 0);
        cal_s.set(Calendar.MILLISECOND, 0);
        Calendar cal_e = Calendar.getInstance();
        cal_e.setTime(endDate);
        cal_e.set(Calendar.SECOND, 0);
        cal_e.set(Calendar.MILLISECOND, 0);

        long diff = cal_e.getTime().getTime() - cal_s.getTime().getTime();
        return (int) (diff / (60 * 60 * 1000));
    }

    /**
     * 计算2个时间相差的天数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static int getDayCount(Date startDate, Date endDate) {
        // Both ends are moved to local midnight, so the result counts calendar-day boundaries
        // rather than elapsed 24-hour spans. The result is negative when endDate falls on an
        // earlier day.
        Calendar cal_s = Calendar.getInstance();
        cal_s.setTime(startDate);
        cal_s.set(Calendar.HOUR_OF_DAY, 0);
        cal_s.set(Calendar.MINUTE, 0);
        cal_s.set(Calendar.SECOND, 0);
        cal_s.set(Calendar.MILLISECOND, 0);
        Calendar cal_e = Calendar.getInstance();
        cal_e.setTime(endDate);
        cal_e.set(Calendar.HOUR_OF_DAY, 0);
        cal_e.set(Calendar.MINUTE, 0);
        cal_e.set(Calendar.SECOND, 0);
        cal_e.set(Calendar.MILLISECOND, 0);

        long diff = cal_e.getTime().getTime() - cal_s.getTime().getTime();
        return (int) (diff / (60 * 60 * 1000 * 24));
    }

    /**
     * 根据输入的天数,求某天后的日期
     *
     * @param value
     * @return
     */
    public static String addDay(String orignTime, int value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(orignTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The (long) cast comes before the multiplication so that a large day count does not
        // overflow int.
        date = new Date(date.getTime() + (long) value * 24 * 60 * 60 * 1000);
        SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return weekDateFormat.format(date);
    }

    /**
     * 根据输入的天数,求某天后的日期转为Date
     *
     * @param value
     * @return
     */
    public static Date addDayToDate(String orignTime, int value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(orignTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        date = new Date(date.getTime() + (long) value * 24 * 60 * 60 * 1000);
        return date;
    }

    public static String getYear(long timeInMillis) {
        return getTime(timeInMillis, FORMAT_YEAR);
    }


    /**
     * Formats the current time with a fresh local format in the default locale, so no lock is
     * needed.
     */
    public static String getSystemDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sysdate = sdf.format(Long.valueOf(System.currentTimeMillis()));
        return sysdate;
    }

    /**
     * Maps an hour to a Chinese period-of-day label by checking ranges in order. For example, 12
     * falls in the 11 to 13 range and gives "中午". Hour 24 is accepted as "晚上". Negative hours or
     * hours above 24 give "未知".
     */
    public static String timeDivide(int hourOfDay) {
        String time;
        /**
         * <p>
         * 分为：凌晨、早晨、上午（上班到中午）、中午、下午（中午过了到下班）、傍晚、晚上（7-12）
         */
        if (hourOfDay >= 0 && hourOfDay < 6) {// 0-6 凌晨
            time = "凌晨";
        } else if (6 <= hourOfDay && hourOfDay < 8) {// 6-8 早晨
            time = "早晨";
        } else if (8 <= hourOfDay && hourOfDay < 11) {// 8-11 上午（上班）
            time = "上午";
        } else if (11 <= hourOfDay && hourOfDay < 13) {// 11-13 中午
            time = "中午";
        } else if (13 <= hourOfDay && hourOfDay < 17) {// 13-17 下午
            time = "下午";
        } else if (17 <= hourOfDay && hourOfDay < 19) {// 17-19 傍晚
            time = "傍晚";
        } else if (19 <= hourOfDay && hourOfDay <= 24) {// 19-24 晚上
            time = "晚上";
        } else {
            time = "未知";
        }
        return time;
    }

}
