/*
 * Renders a customer's orders as list rows and turns each row's two action buttons into callbacks
 * on an AdapterListener. getView reuses a cached ViewHolder and fills shop, creation time, order
 * type, goods summary and price. It then walks a decision tree over payment, shop acceptance,
 * pickup, rider delivery and cancellation, using OrderUtil and the raw status fields, to set the
 * status text and the label, visibility and selected flag of tvRightOne and tvRightTwo. Click
 * handlers pick the callback from the label currently shown, so labels and switch cases must stay
 * in sync. setAdapterListener must run before getView for buttons to receive handlers.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.OrderUtil;

import java.util.List;

/**
 * @ClassName NewOrderAdapter
 * @PackageName com.bribelor.win.view.adapter
 */
@SuppressLint("SetTextI18n")
public class NewOrderAdapter extends MyBaseAdapter<OrderBean> implements DishesAdapter.HomeItemListener {

    /**
     * Receiver for every row action. While it is null, getView attaches no click handlers.
     */
    private AdapterListener adapterListener;

    @Override
    public void itemClick(OrderBean orderBean) {
        // Forwards DishesAdapter.HomeItemListener clicks to the details callback. This throws
        // NullPointerException if setAdapterListener was never called.
        adapterListener.goOrderDetails(orderBean);
    }

    /**
     * Implemented by the hosting screen. Each method matches one button label or the row tap, and
     * the two call methods receive only a mobile string.
     */
    public interface AdapterListener {
        /**
         * 查看订单详情
         */
        void goOrderDetails(OrderBean orderBean);

        /**
         * 拨打电话给商家
         */
        void callToSeller(String mobile);

        /**
         * 拨打电话给配送员
         */
        void callToRider(String mobile);

        /**
         * 完成订单
         */
        void completeOrder(OrderBean orderBean);

        /**
         * 取消订单
         */
        void cancelOrder(OrderBean orderBean);

        /**
         * 再来一单重新购买
         */
        void buyOrderAgain(OrderBean orderBean);

        /**
         * 立即支付
         */
        void payOrderNow(OrderBean orderBean);

        /**
         * 评价订单
         */
        void commentOrderNow(OrderBean orderBean);
    }

    public NewOrderAdapter(Context context, List<OrderBean> dataList) {
        // The base constructor casts context to Activity, so an Activity must be passed.
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            // The holder is tagged onto the new row so a recycled row skips inflation and view
            // lookup. Because rows are reused, the state code below resets badge, colour and
            // visibility that a previous order may have changed.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_new_order_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //adapter内容加载
        OrderBean bean = dataList.get(position);
        // getShop() is read without a null check here and again for the seller phone, so each
        // order must carry a shop. shop_default is the fallback image.
        ImageUtil.getInstance().loadShopLogo(bean.getShop().getLogo(), viewHolder.imgShopLogo, R.drawable.shop_default);
        viewHolder.tvShopName.setText(bean.getShop().getShop_name());
        viewHolder.tvOrderCreateTime.setText(bean.getCreated_at());
        //根据订单类型选择配送方式
        if (OrderUtil.isYdOrder(bean)) {
            // Reservation is tested first, then pickup, then delivery, and the first match wins.
            // An order matching none leaves this text unchanged.
            viewHolder.tvOrderType.setText("预定订单");
        } else if (OrderUtil.isZqOrder(bean)) {
            viewHolder.tvOrderType.setText("自取订单");
        } else if (OrderUtil.isWmOrder(bean)) {
            viewHolder.tvOrderType.setText("外卖送达");
        }
        //加载商品信息
        List<OrderGoodsBean> orderGoodsBeans = bean.getOrder_goods();
        // With no goods, name and count are empty.
        if (orderGoodsBeans.size() > 0) {
            // Only the first item's name is shown, but the count sums goods_num over all items.
            // For example, quantities 2 and 3 show "等5件商品".
            viewHolder.tvGoodsName.setText(orderGoodsBeans.get(0).getGoods_name());
            int count = 0;
            for (int i = 0; i < bean.getOrder_goods().size(); i++) {
                count += bean.getOrder_goods().get(i).getGoods_num();
            }
            viewHolder.tvGoodsCount.setText("等" + count + "件商品");
            // Both branches show the order total with a ¥ prefix.
            viewHolder.tvOrderPrice.setText("¥" + bean.getTotal_amount());
        } else {
            viewHolder.tvGoodsName.setText("");
            viewHolder.tvGoodsCount.setText("");
            viewHolder.tvOrderPrice.setText("¥" + bean.getTotal_amount());
        }
        //商品信息加载完毕
        if (!OrderUtil.isPayedOrder(bean)) {
            // The cancel badge and state colour are reset first because a recycled row may still
            // carry another order's values.
            viewHolder.tvOrderCancelState.setVisibility(View.GONE);
            viewHolder.tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_deep_black));
            if (bean.getOrder_status() == 3) {
                // order_status 3 on an unpaid order shows a user cancellation, marked unpaid, with
                // only the reorder button.
                viewHolder.tvOrderCancelState.setVisibility(View.VISIBLE);
                viewHolder.tvOrderCancelState.setText("未支付");
                viewHolder.tvOrderState.setText("用户取消订单");
                //未支付
                viewHolder.tvRightOne.setText("再来一单");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setSelected(false);
                viewHolder.tvRightTwo.setVisibility(View.GONE);
            } else {
                //未支付
                viewHolder.tvOrderState.setTextColor(getContext().getResources().getColor(R.color.theme_color));
                // Awaiting payment replaces the black set above with the theme colour. In this
                // code it is the only state whose status text is not black.
                viewHolder.tvOrderState.setText("订单待支付");
                viewHolder.tvRightOne.setText("去支付");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                // Only the main action gets the selected flag: 去支付 here and 评价订单 in the completed
                // states.
                viewHolder.tvRightOne.setSelected(true);
                viewHolder.tvRightTwo.setText("取消订单");
                viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                viewHolder.tvRightTwo.setSelected(false);
            }
        } else {
            // The paid branch resets the same badge and colour before checking how far the order
            // has progressed.
            viewHolder.tvOrderCancelState.setVisibility(View.GONE);
            viewHolder.tvOrderState.setTextColor(getContext().getResources().getColor(R.color.text_color_deep_black));
            //已支付
            if (OrderUtil.isNewOrder(bean)) {
                // Not yet accepted by the shop, so the customer may call the shop or cancel.
                viewHolder.tvOrderState.setText("等待商户接单中");
                viewHolder.tvRightOne.setText("联系商户");
                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                viewHolder.tvRightOne.setSelected(false);
                viewHolder.tvRightTwo.setText("取消订单");
                viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                viewHolder.tvRightTwo.setSelected(false);
            } else {
                //接单成功之后判断是否已出货
                if (OrderUtil.isPickedOrder(bean)) {
                    // Shop is preparing the goods: only calling the shop is offered, and the
                    // second button is hidden.
                    viewHolder.tvOrderState.setText("商户出货中");
                    viewHolder.tvRightOne.setText("联系商户");
                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                    viewHolder.tvRightOne.setSelected(false);
                    viewHolder.tvRightTwo.setVisibility(View.GONE);
                } else {
                    //商户出货之后根据订单类型判断后续情况
                    if (OrderUtil.isAppearedOrder(bean)) {
                        //自取订单情况
                        if (OrderUtil.isZqOrder(bean)) {
                            // Pickup orders skip the rider states and let the customer confirm
                            // completion themselves with 确认完成.
                            viewHolder.tvOrderState.setText("待用户取货");
                            viewHolder.tvRightOne.setText("确认完成");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(false);
                            viewHolder.tvRightTwo.setText("联系商户");
                            viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvRightTwo.setSelected(false);
                        } else {
                            //非自取确认订单之后的情况
                            if (OrderUtil.isRiderTakeOrder(bean)) {
                                //配送员接单之后的情况
                                if (bean.getShipping_status() == 0) {
                                    // Shipping status 0 and 1 show the same pair of buttons, call
                                    // shop and call rider, and differ only in the state text.
                                    viewHolder.tvOrderState.setText("配送员取货中");
                                    viewHolder.tvRightOne.setText("联系商户");
                                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightOne.setSelected(false);
                                    viewHolder.tvRightTwo.setText("联系配送员");
                                    viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightTwo.setSelected(false);
                                } else if (bean.getShipping_status() == 1) {
                                    //配送中
                                    viewHolder.tvOrderState.setText("配送中");
                                    viewHolder.tvRightOne.setText("联系商户");
                                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightOne.setSelected(false);
                                    viewHolder.tvRightTwo.setText("联系配送员");
                                    viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightTwo.setSelected(false);
                                } else if (bean.getShipping_status() == 2) {
                                    //配送完成
                                    viewHolder.tvOrderState.setText("已完成");
                                    // Shipping status 2 shows the order as completed, with review
                                    // as the selected main action and reorder beside it.
                                    viewHolder.tvRightOne.setText("评价订单");
                                    viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightOne.setSelected(true);
                                    viewHolder.tvRightTwo.setText("再来一单");
                                    viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                                    viewHolder.tvRightTwo.setSelected(false);

                                }
                            } else {
                                //等待配送员接单情况
                                viewHolder.tvOrderState.setText("等待配送员接单");
                                // No rider has taken the order yet, so the rider call button is
                                // hidden.
                                viewHolder.tvRightOne.setText("联系商户");
                                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                                viewHolder.tvRightOne.setSelected(false);
                                viewHolder.tvRightTwo.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        //不在配送的三个状态判断
                        if (OrderUtil.isCompletedOrder(bean)) {
                            // Completed orders always offer reorder on tvRightTwo. tvRightOne
                            // depends on is_comment below.
                            viewHolder.tvOrderState.setText("已完成");
                            viewHolder.tvRightTwo.setText("再来一单");
                            viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvRightTwo.setSelected(false);
                            //如果评价了，没有评价，显示不同
                            if (bean.getIs_comment() == 0) {
                                viewHolder.tvRightOne.setText("评价订单");
                                viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                                viewHolder.tvRightOne.setSelected(true);
                            } else if (bean.getIs_comment() == 1) {
                                // Already reviewed: the review button is hidden rather than
                                // relabelled.
                                viewHolder.tvRightOne.setVisibility(View.GONE);
                            }
                        } else if (bean.getOrder_status() == 3) {
                            // Status 3 prefixes the canceller name from who_cancel and shows the
                            // refund as done.
                            viewHolder.tvOrderState.setText(bean.getWho_cancel().getValue() + "订单");
                            viewHolder.tvOrderCancelState.setText("退款成功");
                            viewHolder.tvOrderCancelState.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setText("再来一单");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(false);
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                        } else if (bean.getOrder_status() == 5) {
                            // Status 5 uses the fixed shop-cancel text, also with the refund done.
                            viewHolder.tvOrderCancelState.setText("退款成功");
                            viewHolder.tvOrderCancelState.setVisibility(View.VISIBLE);
                            viewHolder.tvOrderState.setText("商家取消订单");
                            viewHolder.tvRightOne.setText("再来一单");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(false);
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                        } else if (bean.getOrder_status() == 6) {
                            // Status 6 names the canceller like status 3, but the badge shows the
                            // refund still in progress.
                            viewHolder.tvOrderState.setText(bean.getWho_cancel().getValue() + "订单");
                            viewHolder.tvOrderCancelState.setText("退款中");
                            viewHolder.tvOrderCancelState.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setText("再来一单");
                            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
                            viewHolder.tvRightOne.setSelected(false);
                            viewHolder.tvRightTwo.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        if (null != adapterListener) {
            // Handlers are reattached on each getView, so the lambdas capture this position's bean
            // and read the button's current label at click time.
            viewHolder.tvRightOne.setOnClickListener(view -> {
                // The action is chosen by exact label text, so a label changed above must be
                // changed in this switch too. A label with no case does nothing.
                switch (MyTextUtil.getValueByTextView(viewHolder.tvRightOne)) {
                    case "联系商户":
                        adapterListener.callToSeller(bean.getShop().getMobile());
                        break;
                    case "再来一单":
                        adapterListener.buyOrderAgain(bean);
                        break;
                    case "取消订单":
                        adapterListener.cancelOrder(bean);
                        break;
                    case "评价订单":
                        adapterListener.commentOrderNow(bean);
                        break;
                    case "去支付":
                        adapterListener.payOrderNow(bean);
                        break;
                    case "确认完成":
                        adapterListener.completeOrder(bean);
                        break;
                }
            });
            viewHolder.tvRightTwo.setOnClickListener(view -> {
                // Same label dispatch for the second button, which adds the rider call.
                switch (MyTextUtil.getValueByTextView(viewHolder.tvRightTwo)) {
                    case "联系商户":
                        adapterListener.callToSeller(bean.getShop().getMobile());
                        break;
                    case "再来一单":
                        adapterListener.buyOrderAgain(bean);
                        break;
                    case "取消订单":
                        adapterListener.cancelOrder(bean);
                        break;
                    case "联系配送员":
                        // Relay rider info is used only when relay_id is nonzero and relay_time is
                        // non-empty. Otherwise the rider phone comes from order_ps.
                        if (bean.getRelay_id() == 0 || TextUtils.isEmpty(bean.getRelay_time())) {
                            adapterListener.callToRider(bean.getOrder_ps().getMobile());
                        } else {
                            adapterListener.callToRider(bean.getRelay_info().getMobile());
                        }
                        break;
                }
            });
            // Tapping the row outside the buttons opens the order details.
            convertView.setOnClickListener(v -> adapterListener.goOrderDetails(bean));
        }
        return convertView;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        // Call this before the list is first drawn, since rows built without a listener get no
        // click handlers.
        this.adapterListener = adapterListener;
    }

    /**
     * ButterKnife.bind fills these fields through NewOrderAdapter$ViewHolder_ViewBinding, which
     * assigns them directly from this package, so they cannot be private.
     */
    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        ImageView imgShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_create_order_time)
        TextView tvOrderCreateTime;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_right_two)
        TextView tvRightTwo;
        @BindView(R.id.tv_right_one)
        TextView tvRightOne;
        @BindView(R.id.tv_order_cancel_state)
        TextView tvOrderCancelState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
