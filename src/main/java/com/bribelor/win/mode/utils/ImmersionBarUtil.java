/*
 * Adjusts the activity window: transparent or coloured status bar, dark or light status bar text,
 * and keyboard resize mode. Each status bar method returns without changes below the API level its
 * calls need.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class ImmersionBarUtil {

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void setTransparentStatusBar(Activity activity) {
        // setStatusBarColor only exists from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // OR-ing keeps the flags already set; LAYOUT_FULLSCREEN lets content draw under the status
        // bar and LAYOUT_STABLE keeps insets from jumping when bars change.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The window must draw the system bar backgrounds itself, otherwise the colour set on the
        // next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 状态栏深色文字 */
    public static void setDarkTextColor(Activity activity, boolean dark) {
        // The light status bar flag exists only from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clears just that one bit and leaves the other visibility flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** 状态栏颜色，colorRes为颜色资源 */
    public static void setBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorRes must be a colour resource id, not a colour value, because it is resolved
        // through ContextCompat.getColor.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** 软键盘弹出时调整布局 */
    public static void keyboardEnable(Activity activity, boolean enable) {
        // ADJUST_RESIZE shrinks the layout above the keyboard; the other branch leaves the choice
        // to the system.
        activity.getWindow().setSoftInputMode(enable
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    /** 页面销毁；只用到窗口自身的设置，没有需要释放的 */
    public static void destroy(Activity activity) {
    }
}
