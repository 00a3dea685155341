/*
 * Pairs an ad code with its link. HomeData uses it both for the banner list and for the single ad
 * slot.
 */
package com.bribelor.win.mode.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String ad_code;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }
}
