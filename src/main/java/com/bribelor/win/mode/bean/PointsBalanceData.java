/*
 * Wraps a list of balance entries, each with money, a description and a time, all as strings. The
 * list starts empty, and because money is a string callers must parse it before any arithmetic.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class PointsBalanceData {

    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private String desc;
        private String created_at;

        public String getMoney() {
            return money;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
