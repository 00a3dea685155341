/*
 * Carries every field of an order submission: shop, address, payment code, delivery type, coupons,
 * pick-up details, note, balance and points use, estimated delivery, amount to pay and the goods
 * rows. All scalar values, numeric ones included, are Strings, so the caller chooses the exact
 * text sent, for example two decimals from Tools.transDoubleTo2F giving "12.50". Fields left unset
 * stay null, and a default Gson leaves null fields out of the JSON it writes. Unlike ShopInfo it
 * is not Serializable.
 */
package com.bribelor.win.mode.bean;

import java.util.List;

public class SubmitOrderParams {

    /**
     * Ids travel as text, so an int id has to be converted with String.valueOf before being set.
     */
    private String shop_id;
    private String address_id;
    private String pay_code;
    private String delivery_type;
    private String cid;
    private String coupon_list_id;
    private String picked_up_time;
    private String picked_up_mobile;
    private String picked_up_name;
    private String user_note;
    private String user_money;
    private String integral;
    private String estimated_delivery;
    /**
     * The amount is stored as given; nothing here checks it against the goods rows or the coupon.
     */
    private String pay_money;
    /**
     * No default list, so it is null until setGoods_row is called.
     */
    private List<GoodsRowBean> goods_row;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCoupon_list_id() {
        return coupon_list_id;
    }

    public void setCoupon_list_id(String coupon_list_id) {
        this.coupon_list_id = coupon_list_id;
    }

    public String getPicked_up_time() {
        return picked_up_time;
    }

    public void setPicked_up_time(String picked_up_time) {
        this.picked_up_time = picked_up_time;
    }

    public String getPicked_up_mobile() {
        return picked_up_mobile;
    }

    public void setPicked_up_mobile(String picked_up_mobile) {
        this.picked_up_mobile = picked_up_mobile;
    }

    public String getPicked_up_name() {
        return picked_up_name;
    }

    public void setPicked_up_name(String picked_up_name) {
        this.picked_up_name = picked_up_name;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public void setEstimated_delivery(String estimated_delivery) {
        this.estimated_delivery = estimated_delivery;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public List<GoodsRowBean> getGoods_row() {
        return goods_row;
    }

    public void setGoods_row(List<GoodsRowBean> goods_row) {
        this.goods_row = goods_row;
    }
}
