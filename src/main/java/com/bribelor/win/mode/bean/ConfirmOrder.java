/*
 * Wraps the shop part of an order confirmation, of which only the custom_delivery amount is
 * exposed.
 */
package com.bribelor.win.mode.bean;

public class ConfirmOrder {

    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {
        private double custom_delivery;

        public double getCustom_delivery() {
            return custom_delivery;
        }
    }
}
