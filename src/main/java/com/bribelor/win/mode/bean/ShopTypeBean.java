/*
 * Read-only shop type: a numeric id, a name and a picture address, filled by Gson from keys with
 * the same names.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class ShopTypeBean implements Serializable {

    private int type_id;
    private String type_name;
    private String type_pic;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_pic() {
        return type_pic;
    }
}
