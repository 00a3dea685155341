/*
 * Builds the body for submitting an order evaluation: order id, image text, content, two rank
 * strings and per-goods ratings. Inside this class the simple name GoodsBean resolves to the
 * nested class, not the bean of the same name in this package, so the goods list holds only id,
 * praise and stamp.
 */
package com.bribelor.win.mode.bean;

import java.util.List;

public class SubmitEvaluationParams {

    private int order_id;
    private String img;
    private String content;
    private String deliver_rank;
    private String service_rank;
    /**
     * No initializer, so this stays null until setGoods is called.
     */
    private List<GoodsBean> goods;

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeliver_rank(String deliver_rank) {
        this.deliver_rank = deliver_rank;
    }

    public void setService_rank(String service_rank) {
        this.service_rank = service_rank;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Per-goods entry of an evaluation: goods id, praise and stamp, all write-only ints set before
     * serialising.
     */
    public static class GoodsBean {
        private int goods_id;
        private int praise;
        private int stamp;

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public void setStamp(int stamp) {
            this.stamp = stamp;
        }
    }
}
