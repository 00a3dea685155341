/*
 * Holds the full detail of one order: recipient and address, the breakdown of amounts, timestamps,
 * shop and contact records, goods lines, shop promotions and status codes. It reuses OrderBean's
 * nested ShopBean, OrderPsBean, DistributionStatusBean and WhoCancelBean, so changing one of those
 * types changes both beans. It has getters only, and every nested type is Serializable, so the
 * whole detail can be serialized together.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Serializable {

    private int order_id;
    private int shop_id;
    private String order_sn;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * Each amount is a separate double; nothing here sums them or checks order_amount against the
     * others, so a total shown to the user comes from order_amount or from the caller's own
     * arithmetic.
     */
    private double order_amount;
    private double shipping_fee;
    private double packing_expense;
    private double coupon_price;
    private double user_money;
    private double integral_money;
    /**
     * Times are strings, null when unset and never parsed here.
     */
    private String confirm_time;
    private String pay_time;
    private String created_at;
    private String picked_up_time;
    private String finish_time;
    private String rush_time;
    /**
     * Named order_shop here, while OrderBean names the same type shop.
     */
    private OrderBean.ShopBean order_shop;
    private OrderBean.OrderPsBean order_ps;
    /**
     * Both lists start empty, so their getters return an empty list rather than null unless the
     * field is replaced.
     */
    private List<OrderGoodsBean> order_goods = new ArrayList<>();
    private List<ShopPromBean> order_shop_prom = new ArrayList<>();
    /**
     * Int status codes with the same names as in OrderBean; no mapping to meanings exists here.
     */
    private int order_status;
    private int shipping_status;
    private int is_comment;
    private int order_type;
    private int delivery_type;
    private int pay_status;
    private int ps_id;
    private OrderBean.DistributionStatusBean distribution_status;
    private OrderBean.WhoCancelBean who_cancel;

    public int getOrder_id() {
        return order_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public double getShipping_fee() {
        return shipping_fee;
    }

    public double getPacking_expense() {
        return packing_expense;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    public double getUser_money() {
        return user_money;
    }

    public double getIntegral_money() {
        return integral_money;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPicked_up_time() {
        return picked_up_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getRush_time() {
        return rush_time;
    }

    public OrderBean.ShopBean getOrder_shop() {
        return order_shop;
    }

    public OrderBean.OrderPsBean getOrder_ps() {
        return order_ps;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public List<ShopPromBean> getOrder_shop_prom() {
        return order_shop_prom;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public int getIs_comment() {
        return is_comment;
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

    public int getPs_id() {
        return ps_id;
    }

    public OrderBean.DistributionStatusBean getDistribution_status() {
        return distribution_status;
    }

    public OrderBean.WhoCancelBean getWho_cancel() {
        return who_cancel;
    }

    /**
     * One promotion applied to the order: an int type, the amount deducted as a double, and a
     * title. It differs from PromBean, which has condition, status and money.
     */
    public static class ShopPromBean implements Serializable {
        private int prom_type;
        private double deduction_money;
        private String prom_title;

        public int getProm_type() {
            return prom_type;
        }

        public double getDeduction_money() {
            return deduction_money;
        }

        public String getProm_title() {
            return prom_title;
        }
    }
}
