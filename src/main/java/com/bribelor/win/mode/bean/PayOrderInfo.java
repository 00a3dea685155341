/*
 * Holds an order id with its int pay status, both read-only.
 */
package com.bribelor.win.mode.bean;

public class PayOrderInfo {

    private int order_id;
    private int pay_status;

    public int getOrder_id() {
        return order_id;
    }

    public int getPay_status() {
        return pay_status;
    }
}
