/*
 * Hides the soft keyboard, either for a whole activity or for one input field. Both call
 * hideSoftInputFromWindow with a window token taken from a view, and flags 0 mean no extra hide
 * options.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class BoardUtil {

    /** 关闭页面中的软键盘 */
    public static void closeBoardInActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is still a token to pass, so the decor view of the window is
        // used instead.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 关闭输入框的软键盘 */
    public static void closeBoard(EditText editText) {
        // The service is taken from the field's own context, so no activity has to be passed in.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
