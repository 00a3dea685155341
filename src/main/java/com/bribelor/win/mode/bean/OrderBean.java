/*
 * Summarizes one order: ids, serial number, amounts, int status codes, timestamps as strings, the
 * ordered goods, and nested shop, contact, cancel and distribution-status records. Only order_id,
 * order_sn and order_amount have setters, so other fields change only through reflection. Its
 * nested ShopBean differs from the top-level ShopBean, and OrderInfo reuses it along with
 * OrderPsBean, DistributionStatusBean and WhoCancelBean. Every nested type is Serializable, so a
 * whole order can be serialized.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderBean implements Serializable {

    private int order_id;
    private String order_sn;
    private int area_id;
    private int shop_id;
    /**
     * order_amount and total_amount are separate doubles; nothing here derives one from the other.
     */
    private double order_amount;
    private double total_amount;
    private ShopBean shop;
    /**
     * All times are strings, never parsed here; an unset time is null.
     */
    private String created_at;
    private String pay_time;
    private String rush_time;
    private String confirm_time;
    private String finish_time;
    /**
     * Starts empty, so getOrder_goods returns an empty list rather than null unless the field is
     * replaced.
     */
    private List<OrderGoodsBean> order_goods = new ArrayList<>();
    /**
     * The status fields are int codes whose meaning is not defined in this class, so compare them
     * as numbers.
     */
    private int order_type;
    private int delivery_type;
    private int pay_status;
    private int order_status;
    private int shipping_status;
    private int ps_id;
    private int is_comment;
    private DistributionStatusBean distribution_status;
    private WhoCancelBean who_cancel;
    /**
     * order_ps and relay_info share OrderPsBean, so both carry a mobile, a real name and an image
     * URL.
     */
    private OrderPsBean order_ps;
    private OrderPsBean relay_info;
    private int relay_id;
    private String relay_time;

    public int getOrder_id() {
        return order_id;
    }

    /**
     * One of three setters; with setOrder_sn and setOrder_amount it lets a caller fill or patch a
     * bean after it is built.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public ShopBean getShop() {
        return shop;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getRush_time() {
        return rush_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public int getPs_id() {
        return ps_id;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public DistributionStatusBean getDistribution_status() {
        return distribution_status;
    }

    public WhoCancelBean getWho_cancel() {
        return who_cancel;
    }

    public OrderPsBean getOrder_ps() {
        return order_ps;
    }

    public OrderPsBean getRelay_info() {
        return relay_info;
    }

    public int getRelay_id() {
        return relay_id;
    }

    public String getRelay_time() {
        return relay_time;
    }

    /**
     * Distinct from the top-level ShopBean: it holds only logo, name and mobile, and OrderInfo
     * reuses it as order_shop.
     */
    public static class ShopBean implements Serializable {
        private String logo;
        private String shop_name;
        private String mobile;

        public String getLogo() {
            return logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Wraps a single int key; OrderInfo reuses this type.
     */
    public static class DistributionStatusBean implements Serializable {
        private int key;

        public int getKey() {
            return key;
        }
    }

    /**
     * Wraps one string value; OrderInfo reuses it for who_cancel.
     */
    public static class WhoCancelBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Used here for both order_ps and relay_info, and in OrderInfo for order_ps.
     */
    public static class OrderPsBean implements Serializable {
        private String mobile;
        private String realname;
        private String headimgurl;

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
