/*
 * One goods line of an order: ids, count, name, spec key and its display name, picture, goods
 * price and spec price, plus praise and stamp ints. Only praise and stamp have setters, so they
 * are the only fields a caller can change after it is built. OrderBean, OrderInfo and
 * EvaluationBean hold lists of it.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {

    private int goods_id;
    private int shop_id;
    private int goods_num;
    private String goods_name;
    private String spec_key;
    private String spec_key_name;
    private String details_figure;
    /**
     * goods_price and spec_price are kept apart; nothing here adds them or multiplies them by
     * goods_num.
     */
    private double goods_price;
    private double spec_price;
    private int praise;
    private int stamp;

    public int getGoods_id() {
        return goods_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key() {
        return spec_key;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getDetails_figure() {
        return details_figure;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public double getSpec_price() {
        return spec_price;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getStamp() {
        return stamp;
    }

    public void setStamp(int stamp) {
        this.stamp = stamp;
    }
}
