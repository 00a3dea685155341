/*
 * Holds one hot search word, exposed through a single getter.
 */
package com.bribelor.win.mode.bean;

public class HotSearchBean {

    private String search_word;

    public String getSearch_word() {
        return search_word;
    }
}
