/*
 * Turns timestamps and "yyyy-MM-dd HH:mm:ss" strings into other date strings, millisecond values
 * or day counts. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads. formatTimestamp formats in fixed GMT+8. The parsing methods use the device's default
 * time zone. Parse failures are printed and then replaced by null or 0 rather than thrown.
 */
package com.online.store.mystore.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtils {

    public static String formatTimestamp(String format, long timestamp){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // Fixed to GMT+8, so the output does not follow the device's time zone, unlike the parsers
        // below.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 毫秒数转天时分秒
     */
    public static String formatDuration(long duration){
        // Each unit takes what is left after the larger ones. For 90061001 ms: 1 day, 3661001 left
        // gives 1 hour, 61001 gives 1 minute and 1001 gives 1 second, so the result is "01天
        // 01时01分01秒".
        long day = duration/(24*60*60*1000);
        long hour = (duration - day * (24*60*60*1000))/(60*60*1000);
        long min = (duration - day * (24*60*60*1000) - hour*(60*60*1000))/(60*1000);
        long s = (duration - day * (24*60*60*1000) - hour*(60*60*1000)-min*(60*1000))/1000;
        long ms = (duration - day * (24*60*60*1000) - hour*(60*60*1000)-min*(60*1000) - s*1000);

        // Padding only adds a leading zero below 10, so 100 days or more prints in full.
        String sDay = day < 10 ? "0"+day : ""+day; //天
        String sHour = hour < 10 ? "0"+hour : ""+hour;//小时
        String sMin = min < 10 ? "0"+min : ""+min;//分钟
        String sSec = s < 10 ? "0"+s : ""+s;//秒
        String sMs =  (ms < 10 ? "0"+ms : ""+ms);//毫秒
        sMs = (ms < 100 ? "0"+sMs : ""+sMs);
        return sDay+"天  "+sHour+"时"+sMin+"分"+sSec+"秒";
    }

    /**
     * 根据指定格式字符串将日期字符串转换成日期对象
     * @param dateStr 日期字符串
     * @param format 格式
     */
    public static Date parseDate(String dateStr, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // null when the string does not match the format.
        return date;
    }

    public static long parseDateTimeToMillis(String dateStr) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0L;
        try {
            millis = dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 on a parse failure, which callers cannot tell apart from the epoch itself.
        return millis;
    }

    public static String toDateString(String dateStr){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0L;
        try {
            millis = dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        // After a parse failure, millis stays 0 and this formats the epoch instant in the default
        // time zone.
        return dateFormat2.format(new Date(millis));
    }

    /**
     * 计算两个日期相隔的天数
     *
     * @param d1 格式：yyyy-MM-dd HH:mm:ss
     * @param d2 格式：yyyy-MM-dd HH:mm:ss
     * @return d2-d1
     */
    public static String daysBetween(String d1, String d2) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis1 = 0L;
        try {
            millis1 = dateFormat.parse(d1).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long millis2 = 0L;
        try {
            millis2 = dateFormat.parse(d2).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division truncates toward zero: two times 36 hours apart give "1", or "-1" when
        // d2 is earlier. A side that fails to parse counts as 0.
        return String.valueOf((millis2-millis1)/(1000*60*60*24));
    }

}
