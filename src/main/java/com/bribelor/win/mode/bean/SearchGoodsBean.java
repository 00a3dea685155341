/*
 * Describes one goods hit in a search: title, price, picture, sold count and praise count. It is
 * Serializable because ShopBean, which is Serializable, holds a list of it.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class SearchGoodsBean implements Serializable {

    private String title;
    private double price;
    private String details_figure;
    private int sold_num;
    private int praise;

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDetails_figure() {
        return details_figure;
    }

    public int getSold_num() {
        return sold_num;
    }

    public int getPraise() {
        return praise;
    }
}
