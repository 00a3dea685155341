/*
 * Converts dp to pixels using the screen density.
 */
package com.bribelor.win.mode.utils;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public class DensityUtil {

    /** dp转px */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
