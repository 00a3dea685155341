/*
 * Static helpers for order and goods screens, built on the time parsing inherited from MyTimeUtil.
 * Most methods come in pairs with identical logic, one taking OrderBean and one taking OrderInfo.
 * Each pair answers yes or no by comparing a numeric code (order_type, delivery_type, pay_status,
 * order_status, shipping_status, ps_id or the distribution key) against fixed values. Three
 * formatters turn a millisecond duration into a label or a minute count. The goods helpers compare
 * a GoodsBean's stock with the cart count that PreferencesHelper stores per shop and goods id, and
 * isCanAddGoods shows a message through Tools.ShowInfo when it refuses.
 */
package com.bribelor.win.mode.utils;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderInfo;

@SuppressWarnings("unused")
public class OrderUtil extends MyTimeUtil {

    /**
     * Delegates to the inherited MyTimeUtil parser, so the accepted format and the result for bad
     * input are that parser's.
     */
    public static long getTimeByString(String time) {
        return getYYMMDDHHMMSSLByString(time);
    }


    /**
     * Keeps second precision below one hour: 125000 gives minute 2 and second 5, so "2分5秒"; 120000
     * gives "2分钟"; 5000 gives "5秒". From one hour up, only whole hours are shown, truncated, so
     * 9000000 gives "超2小时". A day or more collapses to the single day label.
     */
    public static String timeTransformS(long time) {

        String label = null;


        if (time / (86400 * 1000) > 0) {
            label = "超1天";
        } else if (time / (3600 * 1000) > 0) {
            long hour = time / (3600 * 1000);
            label = "超" + hour + "小时";
        } else {
            long minute = time / (60 * 1000);


            // Remainder within the current minute, cut down to whole seconds; leftover
            // milliseconds are dropped.
            long second = time % (60 * 1000) / 1000;

            if (minute == 0) {
                label = second + "秒";
            } else if (second == 0) {
                label = minute + "分钟";
            } else {
                label = minute + "分" + second + "秒";
            }

        }
        return label;
    }

    /**
     * Same thresholds as timeTransformS, but below one hour it rounds up to whole minutes: 61000
     * becomes 2 minutes, 60000 stays 1, and 0 gives "0分钟".
     */
    public static String timeTransform(long time) {

        String label;
        if (time / (86400 * 1000) > 0)
            label = "超1天";
        else if (time / (3600 * 1000) > 0) {
            long hour = time / (3600 * 1000);
            label = "超" + hour + "小时";
        } else {
            long minute = time / (60 * 1000);
            if (time % (60 * 1000) != 0)
                minute++;
            label = minute + "分钟";
        }
        return label;
    }

    /**
     * Rounds up: 90000 gives 1, then 2 because of the 30000 remainder, while exactly 120000 stays
     * 2.
     */
    public static long getMinuteNumber(long time) {
        long minute = time / 60 / 1000;
        if (time % (60 * 1000) != 0) {
            minute++;
        }
        return minute;
    }

    /**
     * Needs type 0 with delivery 0. isYdOrder needs type 1 with delivery 0, and isZqOrder needs
     * type 0 with delivery 1, so no order satisfies two of the three checks.
     */
    public static boolean isWmOrder(OrderBean order) {
        return (order.getOrder_type() == 0
                && order.getDelivery_type() == 0);
    }

    public static boolean isWmOrder(OrderInfo order) {
        return (order.getOrder_type() == 0
                && order.getDelivery_type() == 0);
    }

    public static boolean isYdOrder(OrderBean order) {

        return (order.getOrder_type() == 1
                && order.getDelivery_type() == 0);
    }

    public static boolean isYdOrder(OrderInfo order) {

        return (order.getOrder_type() == 1
                && order.getDelivery_type() == 0);
    }

    public static boolean isZqOrder(OrderBean order) {

        return (order.getOrder_type() == 0
                && order.getDelivery_type() == 1);
    }

    public static boolean isZqOrder(OrderInfo order) {

        return (order.getOrder_type() == 0
                && order.getDelivery_type() == 1);
    }

    /**
     * Any nonzero pay status counts as paid, not just 1.
     */
    public static boolean isPayedOrder(OrderBean order) {
        return order.getPay_status() != 0;
    }

    public static boolean isPayedOrder(OrderInfo order) {
        return order.getPay_status() != 0;
    }

    /**
     * Status 0, 1, 2 and 4 each have their own check here and below, while cancellation accepts
     * any of 3, 5 or 6.
     */
    public static boolean isNewOrder(OrderBean order) {
        return order.getOrder_status() == 0;
    }

    public static boolean isNewOrder(OrderInfo order) {
        return order.getOrder_status() == 0;
    }

    public static boolean isPickedOrder(OrderBean order) {
        return order.getOrder_status() == 1;
    }

    public static boolean isPickedOrder(OrderInfo order) {
        return order.getOrder_status() == 1;
    }

    public static boolean isAppearedOrder(OrderBean order) {
        return order.getOrder_status() == 2;
    }

    public static boolean isAppearedOrder(OrderInfo order) {
        return order.getOrder_status() == 2;
    }

    public static boolean isCanceledOrder(OrderBean order) {
        return (order.getOrder_status() == 3
                || order.getOrder_status() == 5
                || order.getOrder_status() == 6);
    }

    public static boolean isCanceledOrder(OrderInfo order) {
        return (order.getOrder_status() == 3
                || order.getOrder_status() == 5
                || order.getOrder_status() == 6);
    }

    public static boolean isCompletedOrder(OrderBean order) {
        return order.getOrder_status() == 4;
    }

    public static boolean isCompletedOrder(OrderInfo order) {
        return order.getOrder_status() == 4;
    }



    /**
     * The explicit 1 branch returns the same as the general nonzero branch, so every shipping
     * status except 0 yields true.
     */
    public static boolean isTakeMeals(OrderBean order) {
        if (order.getShipping_status() == 1) {
            return true;
        } else if (order.getShipping_status() != 0) {
            return true;
        }
        return false;
    }

    public static boolean isTakeMeals(OrderInfo order) {
        if (order.getShipping_status() == 1) {
            return true;
        } else return order.getShipping_status() != 0;
    }

    /**
     * Only a strictly positive ps_id counts; 0 and negative ids give false.
     */
    public static boolean isRiderTakeOrder(OrderBean order) {
        return order.getPs_id() > 0;
    }

    public static boolean isRiderTakeOrder(OrderInfo order) {
        return order.getPs_id() > 0;
    }

    /**
     * Any nonzero key counts; the distribution status object must be present or the call fails.
     */
    public static boolean isSellerDelivery(OrderBean order) {
        return order.getDistribution_status().getKey() != 0;
    }

    public static boolean isSellerDelivery(OrderInfo order) {
        return order.getDistribution_status().getKey() != 0;
    }

    /**
     * Any spec entry with a non-empty item list makes the result false, although the loop still
     * scans every entry. An empty spec list returns true.
     */
    public static boolean isSingleSpecGoods(GoodsBean goodsBean) {
        boolean flag = true;
        if (goodsBean.getItme_for_spec().size() > 0) {
            for (int i = 0; i < goodsBean.getItme_for_spec().size(); i++) {
                if (goodsBean.getItme_for_spec().get(i).getItem().size() > 0) {
                    flag = false;
                }
            }
        }
        return flag;
    }


    /**
     * A stock of -1 passes without reading the cart. A stock of 0 shows the no-stock message and
     * refuses. A positive stock passes only while it exceeds the stored cart count: stock 3 with 2
     * in the cart passes, but with 3 in the cart it shows the message and refuses. Any other
     * negative stock refuses without a message.
     */
    public static boolean isCanAddGoods(GoodsBean goodsBean) {
        int endStock = goodsBean.getStock_num();
        if (endStock == -1) {
            return true;
        } else if (endStock == 0) {
            Tools.ShowInfo(R.string.goods_no_stockNum);
        } else if (endStock > 0) {
            if (endStock > PreferencesHelper.getInstance().getGoodsInShopCarCounts(goodsBean.getShop_id(), goodsBean.getGoods_id())) {
                return true;
            }
            Tools.ShowInfo(R.string.goods_no_stockNum);
        }
        return false;
    }


    public static int inShopCarGoodsNum(GoodsBean goodsBean) {
        return PreferencesHelper.getInstance().getGoodsInShopCarCounts(goodsBean.getShop_id(), goodsBean.getGoods_id());
    }

    /**
     * True when stock is 0 or the cart holds exactly the stock count, e.g. stock 5 with 5 in the
     * cart.
     */
    public static boolean isAddCanClick(GoodsBean goodsBean) {
        int cartCount = inShopCarGoodsNum(goodsBean);
        return (goodsBean.getStock_num() == 0 || cartCount == goodsBean.getStock_num());
    }

    /**
     * True while currentTime has not passed deadlineTime, equality included. Both values must use
     * the same clock and unit.
     */
    public static boolean isTimeout(long currentTime, long deadlineTime) {
        return currentTime <= deadlineTime;
    }


}
