/*
 * Picker result callbacks: option picks report positions, time picks report a long time value, and
 * cancellation reports a code.
 */
package com.bribelor.win.presenter.myInterface;

/**
 * 选择器回调接口
 */

public interface PickerBack {

    void optionsBack(String type, int position);
    void optionsBack(String option, int position1,int position2);

    void optionCancel(int code);

    void optionsTimeBack(long startTime, int code);
    void optionsTimeBack(long startTime);
}
