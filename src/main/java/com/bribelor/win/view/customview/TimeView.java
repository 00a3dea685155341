/*
 * Shows a remaining or overdue hh:mm:ss time against a deadline kept on the elapsed-realtime
 * clock. It redraws every second until stop is called.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 订单完成时间：未超时倒计时，已超时显示超出的时长，每秒刷新.
 */
public class TimeView extends TextView {

    /**
     * 完成时间（SystemClock.elapsedRealtime 时基）
     */
    private long finishTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This value turns negative once the deadline passes, and the text then switches to
            // the overdue form using its absolute value.
            long left = finishTime - SystemClock.elapsedRealtime();
            setText(left >= 0 ? "剩余 " + format(left) : "已超时 " + format(-left));
            postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * param millis mode为1时是距完成时间的毫秒数，mode为2时是已超时的毫秒数
     * param mode   1：倒计时 2：显示超时
     */
    public void start(long millis, int mode) {
        removeCallbacks(tick);
        // Mode 2 puts the deadline in the past: start(90000, 2) makes left about -90000, which
        // shows as overdue 00:01:30.
        finishTime = SystemClock.elapsedRealtime() + (mode == 2 ? -millis : millis);
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private static String format(long millis) {
        long second = millis / 1000;
        // Partial seconds are dropped, so 3725000 ms gives 01:02:05.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }
}
