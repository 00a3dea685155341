/*
 * Regular-expression checks on input text.
 */
package com.bribelor.win.mode.utils;

/**
 * 正则校验工具类
 */
public class RegExpUtil {

    /** 大陆手机号 */
    public static boolean isPhone(String phone) {
        // matches needs the whole string to fit: 11 digits, starting with 1 and a second digit
        // from 3 to 9; null gives false.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
