/*
 * Formats Date values into fixed-pattern strings and parses date strings back into millisecond or
 * second timestamps. Every method builds a fresh SimpleDateFormat, so no formatter is shared
 * between calls or threads. Most patterns use Locale.CHINA, while several parsers and getWeek use
 * the default locale, and all of them use the default time zone. The private day and year checks
 * take their bounds from floorDay and ceilDay, which change the Calendar they are given.
 */
package com.miravia.travel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式操作类
 */

public class TimeHelper {


    public static String formatConnDate(Date date) {
        // With no separators and zero-padded fields, month 3 and day 5 end in 0305, so the result
        // is always eight digits.
        String pattern = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }


    public static String formatDate(Date date) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }


    public static String formatDetailDate(Date date) {
        // The year is left out and HH is 24-hour, so 3 pm on day 5 of month 3 gives 03-05 15:00.
        String pattern = "MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatTimeline(Date date) {
        String pattern = "MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatDateInfo(Date date) {
        String pattern = "yyyy年 MM月 dd日";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatDateMonth(Date date) {
        String pattern = "yyyy年 MM月";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }


    /**
     * Takes epoch milliseconds rather than a Date and shows the hour and minute in the default
     * time zone.
     */
    public static String formatHourMin(long timestamp) {
        String pattern = "HH:mm";
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatMonth(Date date) {
        String pattern = "MM月";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 描述：格式"yyyy-MM"转为时间戳
     *
     * @param dateString
     * @return
     */
    public static long dateTurnTime(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        long dateTurnTime = 0;
        try {
            // Gives midnight on the first day of that month. A null string fails at trim(), and
            // that failure, like a parse failure, is caught and returns 0.
            java.util.Date d = sdf.parse(dateString.trim());
            dateTurnTime = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateTurnTime;
    }

    public static int getMonth(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        int month = 0;
        try {
            java.util.Date d = sdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(d.getTime());
            LogUtils.e("月份-->" + (calendar.get(Calendar.MONTH)));
            // Calendar.MONTH counts from 0, hence the +1: "yyyy-03" logs 2 and returns 3. Parsing
            // is lenient, so month 13 rolls into January and gives 1, and a failure gives 0.
            month = (calendar.get(Calendar.MONTH) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }


    public static String formatDateMonthZh(Date date) {
        String pattern = "yyyy-MM";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatChinaDate(Date date) {
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }


    public static String formatDateDetail(Date date) {
        String pattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    public static String formatDetail(Date date) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(date);
    }

    private static boolean inOneMinute(long time1, long time2) {
        // The bound is strict: two times exactly 60,000 ms apart are not within a minute, and
        // argument order does not matter.
        return Math.abs(time1-time2) < 60 * 1000;
    }

    /**
     * 判断两个时间是否在一小时之内<br />
     *
     * @param time1
     * @param time2
     * @return
     */
    private static boolean inOneHour(long time1, long time2) {
        return Math.abs(time1 - time2) < 60 * 60 * 1000;
    }

    /**
     * 判断是否在今天内
     *
     * @param time
     * @return
     */
    private static boolean isSameDay(long time) {
        // Each bound needs its own Calendar, because floorDay and ceilDay change the one passed
        // in.
        long startTime = floorDay(Calendar.getInstance()).getTimeInMillis();
        long endTime = ceilDay(Calendar.getInstance()).getTimeInMillis();
        // Both ends are exclusive, so a time of exactly 00:00:00.000 or 23:59:59.999 today returns
        // false.
        return time > startTime && time < endTime;
    }

    /**
     * 判断是否在昨天内<br />
     *
     * @param time
     * @return
     */
    private static boolean isYesterday(long time) {
        Calendar calendar = floorDay(Calendar.getInstance());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long startTime = calendar.getTimeInMillis();

        // A fresh Calendar is taken here, because the first one has already been moved to
        // yesterday's start.
        calendar = ceilDay(Calendar.getInstance());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long endTime = calendar.getTimeInMillis();

        return time > startTime && time < endTime;
    }

    /**
     * 判断是否在同一年
     *
     * @param time
     * @return
     */
    private static boolean isSameYear(long time) {
        Calendar calendar = floorDay(Calendar.getInstance());
        // Setting month 0 and day 1 on the floored calendar gives midnight on the first day of the
        // current year.
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startTime = calendar.getTimeInMillis();
        // Only a lower bound is checked, so any time at or after that instant, including one in a
        // later year, returns true.
        return time - startTime >= 0;
    }

    /**
     * Changes the given Calendar in place and returns the same object, so a caller that needs the
     * original must pass a copy.
     */
    private static Calendar floorDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Sets the last millisecond of the same day, also in place.
     */
    private static Calendar ceilDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }


    public static String getWeek(Date date) {//该函数用来求星期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // EEEE gives the full weekday name in the default locale, so the text follows the device
        // language; the Calendar step only copies the date.
        SimpleDateFormat format = new SimpleDateFormat("EEEE");
        return format.format(c.getTime());
    }


    /**
     * 描述：将日期格式转化为时间戳.
     * yyyy-MM-dd格式的字符串转化时间戳，精确到秒，10位
     */
    public static String dataOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(time); // 将字符串转换为时间日期
            long l = date.getTime(); // 将时间日期这种具体的时间转化为是时间戳
            String stf = String.valueOf(l);
            // Keeping the first 10 characters equals dividing by 1000 only while the millisecond
            // count has 13 digits: 1234567890123 gives 1234567890. A shorter value throws, is
            // caught and returns null, the same as any parse failure.
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return times; // 返回十位数的时间戳
    }


    /**
     * 描述：将日期格式转化为时间戳.
     * yyyy-MM-dd-HH:mm:ss格式的字符串转化时间戳，精确到秒，10位
     */
    public static String dataToTimeStamp(String time) {
        // The date and time must be joined by a dash as in the pattern; a space there makes the
        // parse fail and null is returned.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(time); // 将字符串转换为时间日期
            long l = date.getTime(); // 将时间日期这种具体的时间转化为是时间戳
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("times-->"+times);
        return times; // 返回十位数的时间戳
    }

    /**
     * 描述：将日期格式转化为时间戳.
     * yyyy-MM格式的字符串转化时间戳，精确到秒，10位
     */
    public static String dataToTime(String time) {
        // Parses to midnight on the first day of the month, then cuts the result to 10 digits the
        // same way dataOne does.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(time); // 将字符串转换为时间日期
            long l = date.getTime(); // 将时间日期这种具体的时间转化为是时间戳
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return times; // 返回十位数的时间戳
    }


    public static Date transform(int year, int month, int day,String time) {
        // Month and day are not padded, and numeric parsing accepts short fields, so (y, 3, 5,
        // "08:30:00") builds y:3:5:08:30:00 and parses. time must be HH:mm:ss, or null is
        // returned.
        String timeStr = year + ":" + month + ":" + day + ":" + time;
        java.util.Date newDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
            newDate = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDate;
    }

    public static String dateChinaToStamp(String time) {
        String res = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年-MM月-dd日HH时mm分");
            // The input must contain the unit characters exactly as the pattern has them; on
            // ParseException the method returns the empty string, not null.
            Date date = sdf.parse(time);
            // Unlike dataOne, this removes the last three digits instead of keeping the first ten,
            // so it gives seconds whatever the length of the millisecond count.
            long l = date.getTime();
             res = String.valueOf(l);
            LogUtils.e("res---------------->"+res);
            // 去掉毫秒位，得到秒级时间戳
            res = res.substring(0,res.length()-3);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return res;
    }







}
