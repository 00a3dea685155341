/*
 * Thin wrappers over android.util.Log at info and error level.
 */
package com.bribelor.win.mode.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class Debug {

    public static void logI(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
