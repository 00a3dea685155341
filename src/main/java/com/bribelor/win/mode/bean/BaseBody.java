/*
 * Generic response envelope: a status string, a message and untyped data that callers must cast or
 * convert themselves.
 */
package com.bribelor.win.mode.bean;

public class BaseBody {

    private String status;
    private String message;
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
