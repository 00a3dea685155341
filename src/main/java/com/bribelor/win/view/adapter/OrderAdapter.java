/*
 * Renders each order of a list as a row showing the shop, the goods count, the total, the order
 * type, a nested dish list and up to three action buttons. The button labels follow the order's
 * payment, status and shipping state. getView reuses a row's ViewHolder through the view tag and
 * fills it from the OrderBean at that position. It then walks a nested decision over OrderUtil
 * checks and status codes to set the state text and the buttons. Clicks are dispatched, by the
 * label a button currently shows, to an AdapterListener. Taps on the row or on a dish in the
 * nested list open the order's details through that same listener.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.customview.ShowAllListView;

import java.util.List;

/**
 * 界面：我的订单-列表
 * 描述：适配器
 */

public class OrderAdapter extends MyBaseAdapter<OrderBean> implements DishesAdapter.HomeItemListener {

    /**
     * Receiver for every button and details action. Only rows drawn while it is set get click
     * handlers.
     */
    private AdapterListener adapterListener;

    public OrderAdapter(Context context, List<OrderBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once, and its holder is stored as the view tag. A
        // recycled row reuses that holder, so the texts and visibilities below must overwrite
        // whatever the previous order left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OrderBean orderBean = dataList.get(position);
        // The logo falls back to shop_default. getShop() is called without a null check, so every
        // order must carry its shop.
        ImageUtil.getInstance().loadDefault(orderBean.getShop().getLogo(), viewHolder.imgShopLogo, R.drawable.shop_default);
        viewHolder.tvShopName.setText(orderBean.getShop().getShop_name());
        // 计算总数
        int count = 0;
        // Sums goods_num across all order lines rather than counting the lines. For example, lines
        // with quantities 2 and 3 give a count of 5 and the text 共5件商品.
        for (int i = 0; i < orderBean.getOrder_goods().size(); i++) {
            count += orderBean.getOrder_goods().get(i).getGoods_num();
        }
        viewHolder.tvGoodsCount.setText("共" + count + "件商品");
        viewHolder.tvOrderPrice.setText("¥" + orderBean.getTotal_amount());
        // The checks run in this order of precedence, so an order that matches several of them
        // shows the first label.
        if (OrderUtil.isYdOrder(orderBean)) {
            viewHolder.tvOrderType.setText("预定");
        } else if (OrderUtil.isZqOrder(orderBean)) {
            viewHolder.tvOrderType.setText("自取");
        } else if (OrderUtil.isWmOrder(orderBean)) {
            viewHolder.tvOrderType.setText("外卖订单");
        }

        // A new dish adapter is built on every bind with this order's goods. Registering this
        // adapter as its item listener routes dish taps to itemClick below.
        DishesAdapter dishesAdapter = new DishesAdapter(getContext(), orderBean.getOrder_goods());
        dishesAdapter.setOrder(orderBean);
        dishesAdapter.setItemListener(this);
        viewHolder.lvGoods.setAdapter(dishesAdapter);
        // Unpaid orders show their creation time and fall into one of two cases. Status 3 is
        // cancelled and offers a repeat order; anything else awaits payment and offers cancel and
        // pay buttons. Paid orders show the payment time and go through the state checks in the
        // else branch.
        if (!OrderUtil.isPayedOrder(orderBean)) {
            if (orderBean.getOrder_status() == 3) {
                viewHolder.tvOrderState.setText("已取消");
                viewHolder.llButton.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setText("再来一单");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setSelected(true);
                viewHolder.tvRightTwo.setVisibility(View.GONE);
                viewHolder.tvRightThree.setVisibility(View.GONE);
            } else {
                viewHolder.tvOrderState.setText("订单待支付");
                viewHolder.llButton.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setText("取消订单");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setSelected(false);
                viewHolder.tvRightTwo.setText("立即支付");
                viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                viewHolder.tvRightTwo.setSelected(true);
                viewHolder.tvRightThree.setVisibility(View.GONE);
            }
            viewHolder.tvOrderTime.setText(orderBean.getCreated_at());
        } else {
            viewHolder.tvOrderTime.setText(orderBean.getPay_time());
            // Paid orders are checked in sequence: new, accepted, dispatched, then the remaining
            // statuses. The first check that matches decides the row.
            if (OrderUtil.isNewOrder(orderBean)) {
                // 新订单
                viewHolder.tvOrderState.setText("等待商家接单中");
                viewHolder.llButton.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setText("取消订单");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setSelected(false);
                viewHolder.tvRightTwo.setVisibility(View.GONE);
                viewHolder.tvRightThree.setVisibility(View.GONE);
            } else if (OrderUtil.isPickedOrder(orderBean)) {
                // 已接单
                viewHolder.tvOrderState.setText("商家出货中");
                // Accepted orders hide the whole button row. The individual buttons keep their
                // earlier state but cannot be seen.
                viewHolder.llButton.setVisibility(View.GONE);
            } else if (OrderUtil.isAppearedOrder(orderBean)) {
                // For a dispatched self-pickup order, the customer is asked to confirm completion.
                // For other orders the text follows the rider: not yet assigned, shipping_status 0
                // picking up, 1 delivering, or 2 done, with no buttons in any of these cases.
                if (OrderUtil.isZqOrder(orderBean)) {
                    viewHolder.tvOrderState.setText("待用户取货");
                    viewHolder.llButton.setVisibility(View.VISIBLE);
                    viewHolder.tvRightOne.setText("确认完成");
                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                    viewHolder.tvRightOne.setSelected(false);
                    viewHolder.tvRightTwo.setVisibility(View.GONE);
                    viewHolder.tvRightThree.setVisibility(View.GONE);
                } else {
                    if (OrderUtil.isRiderTakeOrder(orderBean)) {
                        if (orderBean.getShipping_status() == 0) {
                            viewHolder.tvOrderState.setText("配送员取货中");
                            viewHolder.llButton.setVisibility(View.GONE);
                        } else if (orderBean.getShipping_status() == 1) {
                            viewHolder.tvOrderState.setText("配送员配送中");
                            viewHolder.llButton.setVisibility(View.GONE);
                        } else if (orderBean.getShipping_status() == 2) {
                            viewHolder.tvOrderState.setText("已完成");
                            viewHolder.llButton.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.tvOrderState.setText("待配送员接单");
                        viewHolder.llButton.setVisibility(View.GONE);
                    }
                }
            } else {
                // For the remaining paid orders, status 3 is cancelled. A completed order offers a
                // repeat order, plus a review button when is_comment is 0, plus possibly a
                // late-delivery claim. Statuses 5 and 6 offer only a repeat order.
                if (orderBean.getOrder_status() == 3) {
                    viewHolder.tvOrderState.setText("已取消");
                    viewHolder.llButton.setVisibility(View.VISIBLE);
                    viewHolder.tvRightOne.setText("再来一单");
                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                    viewHolder.tvRightOne.setSelected(true);
                    viewHolder.tvRightTwo.setVisibility(View.GONE);
                    viewHolder.tvRightThree.setVisibility(View.GONE);
                } else {
                    if (OrderUtil.isCompletedOrder(orderBean)) {
                        viewHolder.tvOrderState.setText("已完成");
                        viewHolder.llButton.setVisibility(View.VISIBLE);
                        viewHolder.tvRightOne.setText("再来一单");
                        viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                        viewHolder.tvRightOne.setSelected(true);
                        if (orderBean.getIs_comment() == 0) {
                            viewHolder.tvRightTwo.setText("立即评价");
                            viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvRightTwo.setSelected(true);
                        } else if (orderBean.getIs_comment() == 1) {
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                        }
                        // A confirm time later than the finish time marks a late delivery;
                        // self-pickup orders are excluded, and only then is the claim button shown.
                        long finishTime = OrderUtil.getTimeByString(orderBean.getFinish_time());
                        long confirmTime = OrderUtil.getTimeByString(orderBean.getConfirm_time());
                        if (confirmTime > finishTime && !OrderUtil.isZqOrder(orderBean)) {
                            viewHolder.tvRightThree.setText("超时赔付");
                            viewHolder.tvRightThree.setVisibility(View.VISIBLE);
                            viewHolder.tvRightThree.setSelected(false);
                        } else {
                            viewHolder.tvRightThree.setVisibility(View.GONE);
                        }
                    } else {
                        if (orderBean.getOrder_status() == 5) {
                            viewHolder.tvOrderState.setText("商家已取消");
                            viewHolder.llButton.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setText("再来一单");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(true);
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                            viewHolder.tvRightThree.setVisibility(View.GONE);
                        } else if (orderBean.getOrder_status() == 6) {
                            viewHolder.tvOrderState.setText("退款中");
                            viewHolder.llButton.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setText("再来一单");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(true);
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                            viewHolder.tvRightThree.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // The handlers read the label a button shows at click time, so the branches above decide
        // which action runs. A label with no matching case does nothing.
        if (adapterListener != null) {
            // 再来一单 appears on cancelled, completed, merchant-cancelled and refunding rows. 取消订单
            // appears on unpaid and newly paid rows. 确认完成 appears on self-pickup rows waiting for
            // collection.
            viewHolder.tvRightOne.setOnClickListener(v -> {
                switch (MyTextUtil.getValueByTextView(viewHolder.tvRightOne)) {
                    case "取消订单":
                        OrderAdapter.this.adapterListener.cancelOrder(orderBean);
                        break;
                    case "再来一单":
                        OrderAdapter.this.adapterListener.buyOrderAgain(orderBean);
                        break;
                    case "确认完成":
                        OrderAdapter.this.adapterListener.completeOrder(orderBean);
                        break;
                }
            });
            viewHolder.tvRightTwo.setOnClickListener(v -> {
                switch (MyTextUtil.getValueByTextView(viewHolder.tvRightTwo)) {
                    case "立即支付":
                        OrderAdapter.this.adapterListener.payOrderNow(orderBean);
                        break;
                    case "立即评价":
                        OrderAdapter.this.adapterListener.commentOrderNow(orderBean);
                        break;
                }
            });
            viewHolder.tvRightThree.setOnClickListener(v -> {
                switch (MyTextUtil.getValueByTextView(viewHolder.tvRightThree)) {
                    case "超时赔付":
                        OrderAdapter.this.adapterListener.outTimeClaim(orderBean);
                        break;
                }
            });
            // A tap anywhere else on the row opens the order's details.
            convertView.setOnClickListener(v -> {
                OrderAdapter.this.adapterListener.goOrderDetails(orderBean);
            });
        }
        return convertView;
    }

    /**
     * Called by the nested dish adapter when a dish is tapped, and forwards the order to the
     * details action. It depends on adapterListener having been set.
     */
    @Override
    public void itemClick(OrderBean orderBean) {
        adapterListener.goOrderDetails(orderBean);
    }

    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        RoundImageView imgShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.lv_goods)
        ShowAllListView lvGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_right_three)
        TextView tvRightThree;
        @BindView(R.id.tv_right_two)
        TextView tvRightTwo;
        @BindView(R.id.tv_right_one)
        TextView tvRightOne;
        @BindView(R.id.ll_button)
        LinearLayout llButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set this before rows are drawn so their buttons and row taps respond. Rows already drawn
     * pick it up only when they are rebound.
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Actions a row can request, each receiving that row's OrderBean. goOrderDetails serves both
     * row taps and dish taps.
     */
    public interface AdapterListener {
        void cancelOrder(OrderBean orderBean);

        void buyOrderAgain(OrderBean orderBean);

        void payOrderNow(OrderBean orderBean);

        void commentOrderNow(OrderBean orderBean);

        void outTimeClaim(OrderBean orderBean);

        void completeOrder(OrderBean orderBean);

        void goOrderDetails(OrderBean orderBean);
    }

}
