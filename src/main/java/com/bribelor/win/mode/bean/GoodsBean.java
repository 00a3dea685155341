/*
 * Describes one goods item of a shop: title, price, picture, stock, packing fee, units, counts and
 * its spec groups. Each ItmeForSpecBean is a named spec group with a select_type and a list of
 * GoodsItemBean options, each with a price of its own. The whole tree is Serializable, so a
 * GoodsBean can be serialized together with its specs.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsBean implements Serializable {

    private int goods_id;
    private int shop_id;
    private String title;
    /**
     * The base price; each GoodsItemBean option carries a separate price.
     */
    private double price;
    private String details_figure;
    /**
     * Starts empty, so an item with no specs yields an empty list rather than null unless the
     * field is overwritten.
     */
    private List<ItmeForSpecBean> itme_for_spec = new ArrayList<>();
    private int stock_num;
    private double packing_expense;
    private String intro;
    private String units;
    private int sold_num;
    private int favorable;
    private int praise;
    private int stamp;

    public int getGoods_id() {
        return goods_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDetails_figure() {
        return details_figure;
    }

    public List<ItmeForSpecBean> getItme_for_spec() {
        return itme_for_spec;
    }

    public int getStock_num() {
        return stock_num;
    }

    public double getPacking_expense() {
        return packing_expense;
    }

    public String getIntro() {
        return intro;
    }

    public String getUnits() {
        return units;
    }

    public int getSold_num() {
        return sold_num;
    }

    public int getFavorable() {
        return favorable;
    }

    public int getPraise() {
        return praise;
    }

    public int getStamp() {
        return stamp;
    }

    /**
     * Serializable so that GoodsBean's spec list can be serialized with it; GoodsItemBean is
     * Serializable for the same reason.
     */
    public static class ItmeForSpecBean implements Serializable {
        private int spec_id;
        private int select_type;
        private String name;
        /**
         * Starts empty as well, so a group with no options iterates zero times.
         */
        private List<GoodsItemBean> item = new ArrayList<>();

        public int getSpec_id() {
            return spec_id;
        }

        public int getSelect_type() {
            return select_type;
        }

        public String getName() {
            return name;
        }

        public List<GoodsItemBean> getItem() {
            return item;
        }
    }
}
