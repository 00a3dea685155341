/*
 * Groups goods under a category name. The goods list starts empty, so callers can iterate without
 * a null check unless the field is replaced.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsCateBean implements Serializable {

    private String cate_name;
    private List<GoodsBean> goods = new ArrayList<>();

    public String getCate_name() {
        return cate_name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
