/*
 * Represents one review: author name and avatar, creation time, a float rating, text and an image
 * string, plus reply and ordered-goods lists. Unlike most beans here it is not Serializable.
 */
package com.bribelor.win.mode.bean;

import java.util.List;

public class EvaluationBean {

    private String head_pic;
    private String username;
    private String created_at;
    private float service_rank;
    private String content;
    private String img;
    /**
     * No initializer, so the reply list is null until assigned; check it before iterating.
     */
    private List<CommentReplyBean> comment_reply;
    /**
     * Also null until assigned, unlike the pre-filled lists in OrderBean.
     */
    private List<OrderGoodsBean> order_goods;

    public String getHead_pic() {
        return head_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getCreated_at() {
        return created_at;
    }

    public float getService_rank() {
        return service_rank;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public List<CommentReplyBean> getComment_reply() {
        return comment_reply;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public static class CommentReplyBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
