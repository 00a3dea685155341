/*
 * Describes one goods item offered in exchange: id, title, sales count, the int
 * conversion_integral and a picture. It is Serializable and is held by ExchangeRecord.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class IntegralGoods implements Serializable {

    private int integral_goods_id;
    private String title;
    private int sales;
    private int conversion_integral;
    private String details_figure;

    public int getIntegral_goods_id() {
        return integral_goods_id;
    }

    public String getTitle() {
        return title;
    }

    public int getSales() {
        return sales;
    }

    public int getConversion_integral() {
        return conversion_integral;
    }

    public String getDetails_figure() {
        return details_figure;
    }
}
