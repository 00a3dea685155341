/*
 * Describes one shop promotion: an int type and status, a title, and condition and money as
 * doubles. ShopBean holds a list of these; OrderInfo.ShopPromBean is a separate type.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class PromBean implements Serializable {

    private int type;
    private String title;
    private double condition;
    private int status;
    private double money;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public double getCondition() {
        return condition;
    }

    public int getStatus() {
        return status;
    }

    public double getMoney() {
        return money;
    }
}
