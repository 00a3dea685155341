/*
 * Groups delivery points under a building name. Each ChildBean pairs a sub-building name with a
 * delivery_id, the same field name AddressBean stores.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class AreaDelivery {

    private String build_name;
    /**
     * Starts empty, so getChild returns a list rather than null when the field is not filled.
     */
    private List<ChildBean> child = new ArrayList<>();

    public String getBuild_name() {
        return build_name;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private String build_name;
        private int delivery_id;

        public String getBuild_name() {
            return build_name;
        }

        public int getDelivery_id() {
            return delivery_id;
        }
    }
}
