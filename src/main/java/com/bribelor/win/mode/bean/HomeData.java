/*
 * Gathers the home screen payload: banners, one ad, shop types, notices and recommended shops.
 */
package com.bribelor.win.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeData {

    /**
     * Every list starts empty, so its getter returns an empty list rather than null when a section
     * is absent; ad alone has no default and may be null.
     */
    private List<BannerBean> banner = new ArrayList<>();
    private BannerBean ad;
    private List<ShopTypeBean> shop_type = new ArrayList<>();
    private List<NoticeBean> notice = new ArrayList<>();
    private List<ShopBean> recommend_shop = new ArrayList<>();

    public List<BannerBean> getBanner() {
        return banner;
    }

    public BannerBean getAd() {
        return ad;
    }

    public List<ShopTypeBean> getShop_type() {
        return shop_type;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<ShopBean> getRecommend_shop() {
        return recommend_shop;
    }
}
