/*
 * Read-only user profile: id, nickname, mobile, a point rate, a balance field named moeny and a
 * point count. Gson fills it by the exact field names, so moeny is the key read.
 */
package com.bribelor.win.mode.bean;

public class UserInfo {

    private int user_id;
    private String nickname;
    private String mobile;
    private double point_rate;
    private double moeny;
    private int points;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public double getPoint_rate() {
        return point_rate;
    }

    public double getMoeny() {
        return moeny;
    }

    public int getPoints() {
        return points;
    }
}
