/*
 * Request body with a spec id, a select type and a list of GoodsItemBean. The list starts empty,
 * but setList stores whatever it is given, null included.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SpecBody {

    private int spec_id;
    private int select_type;
    private List<GoodsItemBean> list = new ArrayList<>();

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public int getSelect_type() {
        return select_type;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public List<GoodsItemBean> getList() {
        return list;
    }

    public void setList(List<GoodsItemBean> list) {
        this.list = list;
    }
}
