/*
 * Wraps a single sign string read from a response.
 */
package com.bribelor.win.mode.bean;

public class SignBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
