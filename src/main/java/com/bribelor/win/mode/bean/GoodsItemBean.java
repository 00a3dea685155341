/*
 * One option inside a GoodsBean spec group: its id, its display text and its own price, all
 * read-only.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class GoodsItemBean implements Serializable {

    private int item_id;
    private double price;
    private String item;

    public int getItem_id() {
        return item_id;
    }

    public double getPrice() {
        return price;
    }

    public String getItem() {
        return item;
    }
}
