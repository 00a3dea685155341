/*
 * Holds one notice title; HomeData keeps a list of these.
 */
package com.bribelor.win.mode.bean;

public class NoticeBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
