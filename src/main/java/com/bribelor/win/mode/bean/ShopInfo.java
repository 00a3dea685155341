/*
 * Read-only shop details: name, contact, type, opening times, ratings and counts, recommended
 * goods, categories, promotions and charge settings. A plain Gson fills it by the exact field
 * names, so renaming a field changes which JSON key is read. Every getter returns the stored value
 * or the list itself, with no copying, so callers that change a returned list change this object.
 * The class is Serializable, so it can be handed between screens, for example in an Intent extra.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object succeeds only while every field type is Serializable too;
 * ShopTypeBean is, and so must the list element types be.
 */
public class ShopInfo implements Serializable {

    private int shop_id;
    private String shop_name;
    private String logo;
    private String announcement;
    private String addr;
    private String mobile;
    private ShopTypeBean shop_type;
    private String business_hours;
    /**
     * The list fields start as empty lists, so code can loop over them without a null check unless
     * the parsed JSON sets them to null.
     */
    private List<OpeningTime> opening_time = new ArrayList<>();
    private int sales;
    private int is_collect;
    private int avg_minute;
    private double store_ratings;
    private int all;
    private int picture;
    private int good;
    private int bad;
    private List<GoodsBean> recommend_goods = new ArrayList<>();
    private List<GoodsCateBean> cate = new ArrayList<>();
    private int picked_up;
    private List<PromBean> prom = new ArrayList<>();
    private int status;
    private double take_off;
    private int is_first;
    private double custom_delivery;
    private int packing_charges_type;
    private double custom;
    private int sell_time;
    /**
     * Unlike the other lists, this one has no initializer, so it stays null when the JSON omits
     * it; check before iterating.
     */
    private List<String> identification_photo;

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getAddr() {
        return addr;
    }

    public String getMobile() {
        return mobile;
    }

    public ShopTypeBean getShop_type() {
        return shop_type;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public List<OpeningTime> getOpening_time() {
        return opening_time;
    }

    public int getSales() {
        return sales;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getAvg_minute() {
        return avg_minute;
    }

    public double getStore_ratings() {
        return store_ratings;
    }

    public int getAll() {
        return all;
    }

    public int getPicture() {
        return picture;
    }

    public int getGood() {
        return good;
    }

    public int getBad() {
        return bad;
    }

    public List<GoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public List<GoodsCateBean> getCate() {
        return cate;
    }

    public int getPicked_up() {
        return picked_up;
    }

    public List<PromBean> getProm() {
        return prom;
    }

    public int getStatus() {
        return status;
    }

    public double getTake_off() {
        return take_off;
    }

    public int getIs_first() {
        return is_first;
    }

    public double getCustom_delivery() {
        return custom_delivery;
    }

    public int getPacking_charges_type() {
        return packing_charges_type;
    }

    public double getCustom() {
        return custom;
    }

    public int getSell_time() {
        return sell_time;
    }

    public List<String> getIdentification_photo() {
        return identification_photo;
    }
}
