/*
 * Builds date text and CalendarInfo objects from the current clock or from a given millisecond
 * time, using java.util.Calendar in the device's default zone. Most factories create a fresh
 * Calendar, may shift it by days or a month, then join the year, month and day padded by
 * getFormatNum. They return a CalendarInfo holding that text, the millis and the Calendar itself.
 * The Context overloads fill a string resource and pass the text to TimeHelper.dataToTimeStamp.
 * before, equal and isToday take "today" from the Calendar returned by getCurrentDate.
 */
package com.miravia.travel.utils;

import android.content.Context;

import com.miravia.travel.R;
import com.miravia.travel.bean.CalendarInfo;

import java.util.Calendar;

public class CalendarUtil {


    /**
     * Returns the year of the current moment as plain decimal text, with no padding.
     */
    public static String getYear() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());
        int year = ca.get(Calendar.YEAR); //获取年份
        return String.valueOf(year);
    }

    public static CalendarInfo getCurrentDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());

        int year = ca.get(Calendar.YEAR); //获取年份
        // Calendar.MONTH is zero-based, so January comes back as 0; adding 1 gives the 1 to 12
        // month number used in every string built here.
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        // Gives "yyyy-MM-dd": month 3 and day 5 become "-03-05" after the year.
        String nowDate = year + "-" + getFormatNum(month) + "-" + getFormatNum(day);

        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getStartDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());
        // This six-argument set zeroes hour, minute and second but does not touch MILLISECOND, so
        // the returned millis still carry the current sub-second part.
        ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE), 0, 0, 0);
        // Builds the Chinese-labelled form "yyyy年MM月dd日 00:00:00"; the time part is a fixed
        // literal, not read from the Calendar.
        String nowDate = ca.get(Calendar.YEAR) + "年" + getFormatNum(ca.get(Calendar.MONTH) + 1) + "月" + getFormatNum(ca.get(Calendar.DATE)) + "日 " + "00:00:00";
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getEndDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());
        // Uses the same Chinese-labelled layout as getStartDate, but the time is the present hour,
        // minute and second, and the Calendar is left at the current instant.
        String nowDate = ca.get(Calendar.YEAR) + "年" + getFormatNum(ca.get(Calendar.MONTH) + 1) + "月" + getFormatNum(ca.get(Calendar.DATE)) + "日 " + getFormatNum(ca.get(Calendar.HOUR_OF_DAY)) + ":" + getFormatNum(ca.get(Calendar.MINUTE)) + ":" + getFormatNum(ca.get(Calendar.SECOND));
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getCurrentDigitalDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        // Compact "yyyyMMdd" with no separators: month 3 and day 5 give a string ending in "0305".
        String nowDate = year + getFormatNum(month) + getFormatNum(day);
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getDate() {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis());

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        // Only "yyyy-MM" goes into the text, but the millis and Calendar still hold the full
        // current instant.
        String nowDate = year + "-" + getFormatNum(month);

        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }


    public static String getYear(Calendar ca) {
        return String.valueOf(ca.get(Calendar.YEAR));
    }

    public static String getMonth(Calendar ca) {
        // Returns the month unpadded as 1 to 12, unlike the padded month in the factory methods.
        return String.valueOf(ca.get(Calendar.MONTH) + 1);
    }

    public static String getDayOfMonth(Calendar ca) {
        return String.valueOf(ca.get(Calendar.DATE));
    }


    public static String getDayOfMonthMax(Calendar ca) {
        // getActualMaximum gives the number of days in the Calendar's own month, for example 29
        // for February of a leap year and 30 for April.
        return String.valueOf(ca.getActualMaximum(Calendar.DATE));
    }


    public static CalendarInfo getPreDateYM(long time) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(time);
        // Calendar.add clamps the day when the earlier month is shorter, so a time on 31 March
        // moves to the last day of February; a January time moves to December of the year before.
        ca.add(Calendar.MONTH, -1);

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份

        String nowDate = year + "-" + getFormatNum(month);
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getNextDate(long time) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(time);
        // Adding one day carries over month and year ends: 31 December becomes 1 January of the
        // next year.
        ca.add(Calendar.DAY_OF_MONTH, 1);

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日

        String nowDate = year + "-" + getFormatNum(month) + "-" + getFormatNum(day);
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }


    public static CalendarInfo getPreDate(long time) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(time);
        ca.add(Calendar.DAY_OF_MONTH, -1);

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日

        String nowDate = year + "-" + getFormatNum(month) + "-" + getFormatNum(day);
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }

    public static CalendarInfo getPreDate(long time, int preDay) {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(time);
        // preDay is added as given, so a negative value moves back and a positive one moves
        // forward; 0 keeps the same day.
        ca.add(Calendar.DAY_OF_MONTH, preDay);

        int year = ca.get(Calendar.YEAR); //获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取日

        // Unlike the one-argument getPreDate, this gives the compact "yyyyMMdd" form with no
        // dashes.
        String nowDate = year + getFormatNum(month) + getFormatNum(day);
        return new CalendarInfo(nowDate, ca.getTimeInMillis(), ca);
    }


    public static String getFullDate(Context context, Calendar calendar) {
        int year = calendar.get(Calendar.YEAR); //获取年份
        int month = calendar.get(Calendar.MONTH) + 1;//获取月份
        int day = calendar.get(Calendar.DATE);//获取日
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//小时
        int minute = calendar.get(Calendar.MINUTE);//分

        // Fills R.string.lab_date with padded year, month, day, hour (0 to 23) and minute, in that
        // argument order; the resource decides the layout.
        String date = context.getString(R.string.lab_date, getFormatNum(year) + "", getFormatNum(month) + "", getFormatNum(day) + "", getFormatNum(hour) + "", getFormatNum(minute) + "");
        return date;
    }

    public static String getFormatNum(int n) {
        // Pads 0 to 9 with a leading zero (7 gives "07", 12 gives "12"). Any negative value is
        // also below 10 and gets the prefix.
        return (n < 10) ? "0" + n : String.valueOf(n);
    }


    public static String getBeginningDate(Context context) {
        Calendar calendar = getCurrentDate().getCalendar();
        // Fills lab_full_date with today's year, month and day and a time of 00:00:00, then
        // returns what TimeHelper.dataToTimeStamp makes of that text.
        String time = context.getString(R.string.lab_full_date, getFormatNum(calendar.get(Calendar.YEAR)), getFormatNum(calendar.get(Calendar.MONTH) + 1),
                getFormatNum(calendar.get(Calendar.DATE)) + "", getFormatNum(0), getFormatNum(0), getFormatNum(0));

        return TimeHelper.dataToTimeStamp(time);
    }

    public static String getBeginningDate(Context context, Calendar calendar) {
        // Same as the no-Calendar overload, but the date comes from the caller's Calendar; its
        // time of day is replaced by 00:00:00.
        String time = context.getString(R.string.lab_full_date, getFormatNum(calendar.get(Calendar.YEAR)), getFormatNum(calendar.get(Calendar.MONTH) + 1),
                getFormatNum(calendar.get(Calendar.DATE)) + "", getFormatNum(0), getFormatNum(0), getFormatNum(0));

        return TimeHelper.dataToTimeStamp(time);
    }

    public static String getEndDate(Context context) {
        Calendar calendar = getCurrentDate().getCalendar();
        // Same layout as getBeginningDate, but with 23:59:59 so the text marks the last second of
        // today.
        String time = context.getString(R.string.lab_full_date, getFormatNum(calendar.get(Calendar.YEAR)), getFormatNum(calendar.get(Calendar.MONTH) + 1),
                getFormatNum(calendar.get(Calendar.DATE)) + "", getFormatNum(23), getFormatNum(59), getFormatNum(59));
        return TimeHelper.dataToTimeStamp(time);
    }

    public static String getEndDate(Context context, Calendar calendar) {
        // Takes the day from the caller's Calendar and fixes the time at 23:59:59.
        String time = context.getString(R.string.lab_full_date, getFormatNum(calendar.get(Calendar.YEAR)), getFormatNum(calendar.get(Calendar.MONTH) + 1),
                getFormatNum(calendar.get(Calendar.DATE)) + "", getFormatNum(23), getFormatNum(59), getFormatNum(59));
        return TimeHelper.dataToTimeStamp(time);
    }


    public static boolean before(Calendar calendar) {
        Calendar cal = getCurrentDate().getCalendar();
        // Moves "now" back to today's midnight, so any moment on an earlier day returns true and
        // any moment from today on returns false.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);

        // These logs print only the day-of-month of each side and do not change the result.
        LogUtils.e("calendar-->" + calendar.get(Calendar.DATE));
        LogUtils.e("cal-->" + cal.get(Calendar.DATE));
        return calendar.before(cal);


    }

    public static boolean equal(String calendar) {
        Calendar cal = getCurrentDate().getCalendar();
        // The argument must be today's padded "MMdd", such as "0305"; the year is not checked, and
        // a null argument gives false.
        String dateTmpMonth = CalendarUtil.getFormatNum(cal.get(Calendar.MONTH) + 1);
        String dateTmpDay = CalendarUtil.getFormatNum(cal.get(Calendar.DATE));

        String dt = dateTmpMonth + dateTmpDay;
        LogUtils.e("当前日期-->" + dt);
        boolean flag = dt.equals(calendar);

        return flag;

    }

    public static boolean isToday(Calendar calendar) {
        Calendar cal = getCurrentDate().getCalendar();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);

        // Only the year, month and day fields are compared, so the time of day on either Calendar
        // does not affect the result.
        boolean flag = cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && cal.get(Calendar.DATE) == calendar.get(Calendar.DATE);

        return flag;

    }

    /**
     * 获取数字保持月份，时间等格式转化
     */
    private static String holderNumber(int number) {
        // Uses the same padding rule as getFormatNum: 9 gives "09".
        return number < 10 ? (String.valueOf(0) + number) : String.valueOf(number);
    }

}
