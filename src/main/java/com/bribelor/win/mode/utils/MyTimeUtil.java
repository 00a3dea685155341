/*
 * Time helpers for parsing, formatting and converting. Each call builds its own SimpleDateFormat,
 * so no formatter state is shared between threads, and both parsing and formatting use the
 * device's default time zone.
 */
package com.bribelor.win.mode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class MyTimeUtil {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss"转毫秒，无法解析时返回0 */
    public static long getYYMMDDHHMMSSLByString(String time) {
        try {
            // The pattern must match from the start of the text, so "2020-01-02" alone fails and
            // returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 当天日期 "yyyy-MM-dd" */
    public static String getCurrentYYMMDDL() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 毫秒转 "HH:mm" */
    public static String getHHMM(long time) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 分钟转毫秒 */
    public static long getMinuteMills(int minutes) {
        // The L suffix makes the last multiplication long, e.g. 30 minutes gives 1,800,000.
        return minutes * 60 * 1000L;
    }
}
