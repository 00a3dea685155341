/*
 * Holds a shop's goods list and item list, both starting empty so the getters give an empty list
 * when nothing fills them.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodsData implements Serializable {

    private List<GoodsBean> goods = new ArrayList<>();
    private List<GoodsItemBean> item = new ArrayList<>();

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<GoodsItemBean> getItem() {
        return item;
    }
}
