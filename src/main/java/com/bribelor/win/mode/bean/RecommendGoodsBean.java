/*
 * Holds one recommended goods item: title, price, picture and the id of its shop, all read-only.
 */
package com.bribelor.win.mode.bean;

public class RecommendGoodsBean {

    private String title;
    private double price;
    private String details_figure;
    private int shop_id;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDetails_figure() {
        return details_figure;
    }

    public int getShop_id() {
        return shop_id;
    }
}
