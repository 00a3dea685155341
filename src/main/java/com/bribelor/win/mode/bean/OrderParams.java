/*
 * Carries three prices as doubles: goods price, amount to pay and reduction. needPayPrice has a
 * setter but no getter, so only goodsPrice and reducePrice can be read back.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class OrderParams implements Serializable {

    private double goodsPrice;
    private double needPayPrice;
    private double reducePrice;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setNeedPayPrice(double needPayPrice) {
        this.needPayPrice = needPayPrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }
}
