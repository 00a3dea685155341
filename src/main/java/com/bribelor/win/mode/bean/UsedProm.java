/*
 * Holds the three promotions in use for an order, one PromBean per slot. Each slot is null until
 * its setter is called. The class is Serializable only if PromBean is, since all three fields
 * share that type.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class UsedProm implements Serializable {

    private PromBean mjPromBean;
    private PromBean sdPromBean;
    private PromBean zpPromBean;

    public PromBean getMjPromBean() {
        return mjPromBean;
    }

    public void setMjPromBean(PromBean mjPromBean) {
        this.mjPromBean = mjPromBean;
    }

    public PromBean getSdPromBean() {
        return sdPromBean;
    }

    public void setSdPromBean(PromBean sdPromBean) {
        this.sdPromBean = sdPromBean;
    }

    public PromBean getZpPromBean() {
        return zpPromBean;
    }

    public void setZpPromBean(PromBean zpPromBean) {
        this.zpPromBean = zpPromBean;
    }
}
