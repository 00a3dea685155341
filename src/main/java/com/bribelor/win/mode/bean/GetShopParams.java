/*
 * Mutable filter for a shop list query: sort and ranking keys as strings, an is_new flag and a
 * type id. Three constructors give an empty, a by-type or a by-sort start, and setters fill in the
 * rest.
 */
package com.bribelor.win.mode.bean;

public class GetShopParams {

    /**
     * avg_minute, sales and store_ratings are strings here, though ShopBean holds the same names
     * as numbers.
     */
    private String sort;
    private String avg_minute;
    private String sales;
    private String store_ratings;
    private int is_new;
    private int type_id;

    public GetShopParams() {
    }

    /**
     * Leaves sort and the other strings null and is_new at 0.
     */
    public GetShopParams(int type_id) {
        this.type_id = type_id;
    }

    /**
     * type_id stays 0 here, so a sort-only query carries a type of 0.
     */
    public GetShopParams(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAvg_minute() {
        return avg_minute;
    }

    public void setAvg_minute(String avg_minute) {
        this.avg_minute = avg_minute;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getStore_ratings() {
        return store_ratings;
    }

    public void setStore_ratings(String store_ratings) {
        this.store_ratings = store_ratings;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
