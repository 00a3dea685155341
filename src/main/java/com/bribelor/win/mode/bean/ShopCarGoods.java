/*
 * Mutable cart line: shop and goods ids, a count, and the chosen spec items kept three ways, as an
 * item_ids string, an id list and a names string. Nothing here keeps those three in step, so
 * whoever changes one must update the others.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarGoods {

    private int shop_id;
    private int goods_id;
    private int goods_num;
    private String item_ids;
    /**
     * Starts empty, but setItem_id_list stores the reference as given, so it can become null or a
     * list shared with the caller.
     */
    private List<Integer> item_id_list = new ArrayList<>();
    private String itemNames;

    public ShopCarGoods() {
    }

    /**
     * Leaves shop_id at 0 and the item fields at their defaults; setShop_id must be called before
     * the line belongs to a shop.
     */
    public ShopCarGoods(int goods_id, int goods_num) {
        this.goods_id = goods_id;
        this.goods_num = goods_num;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getItem_ids() {
        return item_ids;
    }

    public void setItem_ids(String item_ids) {
        this.item_ids = item_ids;
    }

    public List<Integer> getItem_id_list() {
        return item_id_list;
    }

    public void setItem_id_list(List<Integer> item_id_list) {
        this.item_id_list = item_id_list;
    }

    public String getItemNames() {
        return itemNames;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }
}
