/*
 * Records one exchange: the IntegralGoods exchanged plus the recipient, phone, address and time.
 * It is not Serializable, though its IntegralGoods field is.
 */
package com.bribelor.win.mode.bean;

public class ExchangeRecord {

    private IntegralGoods integral_goods;
    private String consignee;
    private String mobile;
    private String address;
    private String created_at;

    public IntegralGoods getIntegral_goods() {
        return integral_goods;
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

    public String getCreated_at() {
        return created_at;
    }
}
