/*
 * Request body for confirming an order: a shop id, an address id and the goods rows. It has
 * setters and no getters, so nothing reads it back here.
 */
package com.bribelor.win.mode.bean;

import java.util.List;

public class ConfirmOrderParams {

    private int shop_id;
    private int address_id;
    /**
     * setGoods_row stores the caller's list reference as given, so later edits to that list show
     * here.
     */
    private List<GoodsRowBean> goods_row;

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setGoods_row(List<GoodsRowBean> goods_row) {
        this.goods_row = goods_row;
    }
}
