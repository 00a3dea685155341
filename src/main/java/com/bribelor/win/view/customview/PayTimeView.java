/*
 * Shows an mm:ss payment countdown driven by a CountDownTimer and notifies an optional listener
 * when it reaches zero. Each start call cancels any running timer first, and detaching from the
 * window cancels it as well.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 支付倒计时，倒计时结束回调payTimeFinish.
 */
public class PayTimeView extends TextView {

    private CountDownTimer timer;

    private PayTimeFinishListener payTimeFinishListener;

    public PayTimeView(Context context) {
        super(context);
    }

    public PayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * param millis 剩余毫秒数
     * param mode   1：显示“支付剩余时间 mm:ss”，其他：只显示“mm:ss”
     */
    public void start(long millis, int mode) {
        // Only one timer runs at a time, so a repeated start does not leave two timers writing the
        // text.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 61500 ms left shows 01:02, and a tick with any
                // time remaining shows at least 00:01 before onFinish.
                long second = (millisUntilFinished + 999) / 1000;
                // Minutes are not capped, so 100 minutes or more prints three digits.
                String time = String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
                setText(mode == 1 ? "支付剩余时间 " + time : time);
            }

            @Override
            public void onFinish() {
                setText(mode == 1 ? "支付剩余时间 00:00" : "00:00");
                if (payTimeFinishListener != null) {
                    payTimeFinishListener.payTimeFinish();
                }
            }
        };
        timer.start();
    }

    public void setPayTimeFinishListener(PayTimeFinishListener payTimeFinishListener) {
        this.payTimeFinishListener = payTimeFinishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops callbacks once the view leaves the window, so the finish listener does not fire
        // for a view that is no longer shown.
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface PayTimeFinishListener {
        void payTimeFinish();
    }
}
