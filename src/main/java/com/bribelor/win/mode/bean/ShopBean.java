/*
 * Describes one shop: name, logo, sales, rating, delivery label and fees, tags, status codes,
 * average minutes, its promotions and optional goods hits. Only shop_id and upDow can be set; the
 * rest are read through getters. It differs from OrderBean.ShopBean, which holds just logo, name
 * and mobile.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopBean implements Serializable {

    private int shop_id;
    private String shop_name;
    private String logo;
    private int sales;
    private double store_ratings;
    private String delivery_label;
    /**
     * take_off and custom_delivery are doubles; ConfirmOrder.ShopBean carries custom_delivery
     * separately.
     */
    private double take_off;
    private double custom_delivery;
    private String custom;
    private int is_hot;
    private int is_new;
    private String tags;
    private int status;
    private int picked_up;
    private int avg_minute;
    /**
     * Starts empty, so getProm returns an empty list unless the field is replaced.
     */
    private List<PromBean> prom = new ArrayList<>();
    /**
     * Has no initializer, unlike prom, so getGoods returns null when no goods were attached; check
     * before use.
     */
    private List<SearchGoodsBean> goods;
    /**
     * Not snake_case like the other fields and has a setter, so a caller can set it on a bean
     * after it is built.
     */
    private int upDow;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getSales() {
        return sales;
    }

    public double getStore_ratings() {
        return store_ratings;
    }

    public String getDelivery_label() {
        return delivery_label;
    }

    public double getTake_off() {
        return take_off;
    }

    public double getCustom_delivery() {
        return custom_delivery;
    }

    public String getCustom() {
        return custom;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getTags() {
        return tags;
    }

    public int getStatus() {
        return status;
    }

    public int getPicked_up() {
        return picked_up;
    }

    public int getAvg_minute() {
        return avg_minute;
    }

    public List<PromBean> getProm() {
        return prom;
    }

    public List<SearchGoodsBean> getGoods() {
        return goods;
    }

    public int getUpDow() {
        return upDow;
    }

    public void setUpDow(int upDow) {
        this.upDow = upDow;
    }
}
