/*
 * Pairs an int hour with its minute options as strings; the minute list starts empty rather than
 * null.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderTime {

    private int hour;
    private List<String> minute = new ArrayList<>();

    public int getHour() {
        return hour;
    }

    public List<String> getMinute() {
        return minute;
    }
}
