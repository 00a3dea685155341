/*
 * Holds one area entry: an id, address text and an int type code. It is distinct from the nested
 * AddressBean.AreaBean, which carries only process_date.
 */
package com.bribelor.win.mode.bean;

public class AreaBean {

    private int area_id;
    private String address;
    private int type;

    public int getArea_id() {
        return area_id;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }
}
