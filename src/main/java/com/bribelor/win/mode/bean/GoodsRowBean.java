/*
 * One goods row of a ConfirmOrderParams request: goods id, count and spec key. These are set
 * through setters only and never read back here.
 */
package com.bribelor.win.mode.bean;

public class GoodsRowBean {

    private int goods_id;
    private int goods_num;
    private String spec_key;

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setSpec_key(String spec_key) {
        this.spec_key = spec_key;
    }
}
