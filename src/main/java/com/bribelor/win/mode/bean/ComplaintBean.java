/*
 * Describes one complaint: its int status and type codes, text, picture string, reply and creation
 * time, plus the serial number of the order it concerns.
 */
package com.bribelor.win.mode.bean;

public class ComplaintBean {

    private int status;
    private String created_at;
    private String content;
    private String picture;
    private int type;
    private String reply;
    /**
     * Typed as the nested OrderBean below, not the top-level OrderBean, and it carries only
     * order_sn.
     */
    private OrderBean order;

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public int getType() {
        return type;
    }

    public String getReply() {
        return reply;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
