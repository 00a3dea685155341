/*
 * Lists a user's orders so that one can be picked for a complaint. Each row shows the shop logo
 * and name, a time, a goods summary, the total price and a status label. The label is chosen from
 * the order's payment, order and shipping state through OrderUtil checks. When a listener is
 * registered, tapping a row hands that row's OrderBean to it.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;

import java.util.List;

public class ComplaintsOrderAdapter extends MyBaseAdapter<OrderBean> {
    public ComplaintsOrderAdapter(Context context, List<OrderBean> dataList) {
        super(context, dataList);
    }
    /**
     * Read in getView only at bind time; rows bound before setAdapterListener get no click handler
     * until they are bound again.
     */
    private AdapterListener adapterListener;

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(getContext()).inflate(R.layout.adapter_complaints_order_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getShop must be non-null for every order, because its logo and name are read without a
        // check.
        OrderBean orderBean = dataList.get(position);
        // shop_default is passed as the fallback image for this logo load.
        ImageUtil.getInstance().loadDefault(orderBean.getShop().getLogo(), viewHolder.imgShopLogo, R.drawable.shop_default);
        viewHolder.tvShopName.setText(orderBean.getShop().getShop_name());
        // The creation time is shown first; paid orders replace it with the pay time further down.
        viewHolder.tvOrderTime.setText(orderBean.getCreated_at());
        // The summary reads as the first item's name plus the total item count, for example
        // "A等3件商品" for three items; with no goods, it is empty.
        if (orderBean.getOrder_goods() != null && orderBean.getOrder_goods().size() > 0) {
            viewHolder.tvGoods.setText(orderBean.getOrder_goods().get(0).getGoods_name() + "等" + orderBean.getOrder_goods().size() + "件商品");
        } else {
            viewHolder.tvGoods.setText("");
        }
        // The total is printed after a yuan sign exactly as getTotal_amount returns it.
        viewHolder.tvOrderPrice.setText("¥" + orderBean.getTotal_amount());
        // For an unpaid order, order status 3 shows cancelled and any other status shows waiting
        // for payment.
        if (!OrderUtil.isPayedOrder(orderBean)) {
            if (orderBean.getOrder_status() == 3) {
                viewHolder.tvOrderState.setText("已取消");
            } else {
                viewHolder.tvOrderState.setText("订单待支付");
            }
        }else{
            // For a paid order, the time field is switched to the payment time.
            viewHolder.tvOrderTime.setText(orderBean.getPay_time());
            // The checks run in order and the first match wins: a new order waits for the merchant
            // to accept, and a picked order shows that the merchant is shipping.
            if (OrderUtil.isNewOrder(orderBean)) {
                viewHolder.tvOrderState.setText("等待商家接单中");
            }else if (OrderUtil.isPickedOrder(orderBean)) {
                viewHolder.tvOrderState.setText("商家出货中");
            }else if (OrderUtil.isAppearedOrder(orderBean)){
                // Within this branch, a zq order waits for the user to pick it up. For a
                // rider-taken order, shipping status 0, 1 and 2 mean fetching, delivering and
                // completed. Any other order waits for a rider.
                if (OrderUtil.isZqOrder(orderBean)) {
                    viewHolder.tvOrderState.setText("待用户取货");
                }else if (OrderUtil.isRiderTakeOrder(orderBean)) {
                    if (orderBean.getShipping_status() == 0) {
                        viewHolder.tvOrderState.setText("配送员取货中");
                    }else if (orderBean.getShipping_status() == 1) {
                        viewHolder.tvOrderState.setText("配送员配送中");
                    }else if (orderBean.getShipping_status() == 2) {
                        viewHolder.tvOrderState.setText("已完成");
                    }
                }else{
                    viewHolder.tvOrderState.setText("待配送员接单");
                }

            }else{
                // Among the remaining paid orders, status 3 is cancelled, a completed order is
                // done, 5 is cancelled by the merchant and 6 is being refunded.
                if (orderBean.getOrder_status() == 3) {
                    viewHolder.tvOrderState.setText("已取消");
                }else if (OrderUtil.isCompletedOrder(orderBean)) {
                    viewHolder.tvOrderState.setText("已完成");
                }else if (orderBean.getOrder_status() == 5){
                    viewHolder.tvOrderState.setText("商家已取消");
                }else if (orderBean.getOrder_status() == 6){
                    viewHolder.tvOrderState.setText("退款中");
                }
            }
        }
        if (adapterListener != null) {
            // The lambda captures this bind's orderBean, so a tap reports the order that the row
            // currently shows.
            convertView.setOnClickListener(v -> {
                adapterListener.selectOrder(orderBean);
            });
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        ImageView imgShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the order a user tapped.
     */
    public interface AdapterListener {
        void selectOrder(OrderBean orderBean);
    }
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

}
