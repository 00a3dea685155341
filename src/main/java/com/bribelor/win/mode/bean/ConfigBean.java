/*
 * A single named numeric setting; value is a double, so integer settings also arrive as doubles.
 */
package com.bribelor.win.mode.bean;

public class ConfigBean {

    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
