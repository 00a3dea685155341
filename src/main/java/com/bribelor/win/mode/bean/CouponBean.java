/*
 * Links a user's coupon record (id, cid, status, code) to the coupon definition it refers to, held
 * in the nested CouponInfo.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    private int id;
    private int cid;
    /**
     * The record's own status, kept apart from CouponInfo.status on the definition.
     */
    private int status;
    private String code;
    private CouponInfo coupon;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public CouponInfo getCoupon() {
        return coupon;
    }

    /**
     * Serializable as well, since CouponBean is; a non-serializable coupon field would make
     * serializing the outer bean fail once the field is non-null.
     */
    public static class CouponInfo implements Serializable {
        private double money;
        private String name;
        private double condition;
        private int status;

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public double getCondition() {
            return condition;
        }

        public int getStatus() {
            return status;
        }
    }
}
