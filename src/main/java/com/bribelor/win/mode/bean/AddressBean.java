/*
 * Carries one delivery address: recipient, phone, address prefix and text, building, floor, a
 * default flag, a delivery id and a nested area record. Being Serializable, the whole bean, area
 * included, can be put into a Bundle or Intent extra.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private int address_id;
    private String consignee;
    private String mobile;
    private String address_prefix;
    /**
     * An int flag, not a boolean, so any check must compare numbers.
     */
    private int is_default;
    private int delivery_id;
    private String building;
    private String floor;
    private String address;
    private AreaBean area;

    public int getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress_prefix() {
        return address_prefix;
    }

    public int getIs_default() {
        return is_default;
    }

    public int getDelivery_id() {
        return delivery_id;
    }

    public String getBuilding() {
        return building;
    }

    public String getFloor() {
        return floor;
    }

    public String getAddress() {
        return address;
    }

    public AreaBean getArea() {
        return area;
    }

    /**
     * Must be Serializable too: serializing an AddressBean whose area is non-null would otherwise
     * throw NotSerializableException.
     */
    public static class AreaBean implements Serializable {
        private int process_date;

        public int getProcess_date() {
            return process_date;
        }
    }
}
