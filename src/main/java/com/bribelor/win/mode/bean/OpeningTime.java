/*
 * Holds a start and an end time as strings; nothing here parses them or checks their order.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class OpeningTime implements Serializable {

    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
