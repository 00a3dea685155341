/*
 * Holds a boolean alert flag and an alert URL; the getter for is_alert is named isIs_alert.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private boolean is_alert;
    private String alert_url;

    public boolean isIs_alert() {
        return is_alert;
    }

    public String getAlert_url() {
        return alert_url;
    }
}
