/*
 * Reads a text field or label as a trimmed string; a field holding only spaces gives "".
 */
package com.bribelor.win.mode.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本工具类，返回去掉首尾空格的文字，不返回null
 */
public class MyTextUtil {

    public static String getValueByEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getValueByTextView(TextView textView) {
        return textView.getText().toString().trim();
    }
}
