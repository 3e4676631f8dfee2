// Stand-in for RxTools' time helper RxTimeTool: parses a date string with one pattern and formats a Date with
// another.
package com.vondear.rxtools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RxTimeTool {

    /** Parses time with pattern; null when it does not match. */
    public static Date string2Date(String pattern, String time) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
