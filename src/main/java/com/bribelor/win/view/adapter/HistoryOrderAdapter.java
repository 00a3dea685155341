/*
 * Shows orders as list rows, each with shop logo and name, creation time, an order type label, the
 * ordered dishes in a nested list, a goods total and a price. The order status picks the state
 * text and which of three action buttons appear. Taps on the buttons, on the row or on any dish
 * row are forwarded with the order to one AdapterListener. getView does the whole job per row: it
 * reuses a tagged ViewHolder, fills it, builds a new DishesAdapter for the goods, then attaches
 * the listeners.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.view.customview.ShowAllListView;

import java.util.List;

public class HistoryOrderAdapter extends MyBaseAdapter<OrderBean> {
    /**
     * Receiver of all row actions; while it is null, getView attaches no click listeners.
     */
    private AdapterListener adapterListener;

    public HistoryOrderAdapter(Context context, List<OrderBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its holder; a recycled row reuses the tagged one.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderBean orderBean = dataList.get(position);
        ImageUtil.getInstance().loadDefault(orderBean.getShop().getLogo(), viewHolder.imgShopLogo, R.drawable.shop_default);
        viewHolder.tvShopName.setText(orderBean.getShop().getShop_name());
        viewHolder.tvOrderTime.setText(orderBean.getCreated_at());
        //订单的总商品数
        int goodsCount = 0;
        // Sums goods_num over all order goods for the goods total, e.g. quantities 2 and 1 give 3;
        // the price label uses total_amount, not this sum.
        for (int i = 0; i < orderBean.getOrder_goods().size(); i++) {

            goodsCount += orderBean.getOrder_goods().get(i).getGoods_num();
        }
        // The type label is hidden only when order_type and delivery_type are both 0.
        if (orderBean.getOrder_type() == 0 && orderBean.getDelivery_type() == 0) {
            viewHolder.tvOrderType.setVisibility(View.GONE);
        } else {
            viewHolder.tvOrderType.setVisibility(View.VISIBLE);
        }
        // order_type 1 wins over delivery type; otherwise delivery_type 1 gives the pickup text
        // and any other value gives the delivery text, e.g. order_type 0 with delivery_type 2
        // shows a visible '外卖订单'.
        if (orderBean.getOrder_type() == 1) {
            viewHolder.tvOrderType.setText("预定");
        } else {
            if (orderBean.getDelivery_type() == 1) {
                viewHolder.tvOrderType.setText("自取");
            } else {
                viewHolder.tvOrderType.setText("外卖订单");
            }
        }
        viewHolder.tvGoodsCount.setText("共" + goodsCount + "件商品");
        viewHolder.tvOrderPrice.setText("¥" + orderBean.getTotal_amount());
        // A new goods adapter is built on each bind; a tap on its rows opens this order's details.
        DishesAdapter dishesAdapter = new DishesAdapter(getContext(), orderBean.getOrder_goods());
        dishesAdapter.setOrder(orderBean);
        viewHolder.lvGoods.setAdapter(dishesAdapter);
        // This label is hidden on every bind and is never shown by this adapter.
        viewHolder.tvPfLabel.setVisibility(View.GONE);

        //根据状态确定显示
        if (orderBean.getOrder_status() == 3) {
            viewHolder.tvOrderState.setText("已取消");
            viewHolder.llButton.setVisibility(View.VISIBLE);
            viewHolder.tvRightOne.setText("再来一单");
            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
            viewHolder.tvRightOne.setSelected(true);
            viewHolder.tvRightTwo.setVisibility(View.GONE);
            viewHolder.tvRightThree.setVisibility(View.GONE);

        } else if (orderBean.getOrder_status() == 4) {
            viewHolder.tvOrderState.setText("已完成");
            viewHolder.llButton.setVisibility(View.VISIBLE);
            viewHolder.tvRightOne.setText("再来一单");
            viewHolder.tvRightOne.setVisibility(View.VISIBLE);
            viewHolder.tvRightOne.setSelected(true);
            // is_comment 0 shows the review button and 1 hides it; any other value leaves it as it
            // was.
            if (orderBean.getIs_comment() == 0) {
                viewHolder.tvRightTwo.setText("立即评价");
                viewHolder.tvRightTwo.setVisibility(View.VISIBLE);
                viewHolder.tvRightTwo.setSelected(true);
            } else if (orderBean.getIs_comment() == 1) {
                viewHolder.tvRightTwo.setVisibility(View.GONE);
            }

            // The claim button shows when confirm_time parses to a later time than finish_time and
            // delivery_type is not 1, e.g. 1000 against 900 shows it, while an equal value hides
            // it.
            long finishTime = OrderUtil.getTimeByString(orderBean.getFinish_time());
            if (OrderUtil.getTimeByString(orderBean.getConfirm_time()) > finishTime && orderBean.getDelivery_type() != 1) {
                viewHolder.tvRightThree.setText("超时赔付");
                viewHolder.tvRightThree.setVisibility(View.VISIBLE);
                viewHolder.tvRightThree.setSelected(false);
            } else {
                viewHolder.tvRightThree.setVisibility(View.GONE);
            }
        } else if (orderBean.getOrder_status() == 5) {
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

        //设置方法的监听
        if (adapterListener != null) {
            //再来一单
            viewHolder.tvRightOne.setOnClickListener(v -> adapterListener.buyOrderAgain(orderBean));
            //立即评价
            viewHolder.tvRightTwo.setOnClickListener(v -> adapterListener.commentOrderNow(orderBean));
            //超时赔付
            viewHolder.tvRightThree.setOnClickListener(v -> adapterListener.outTimeClaim(orderBean));
            //条目的点击事件
            convertView.setOnClickListener(v -> {
                // These listeners are attached only if adapterListener was set before this bind,
                // so a listener set later reaches only rows bound after that.
                adapterListener.goOrderDetails(orderBean);
            });
            // The method reference captures the current adapterListener, so a tap on a dish row
            // opens the same order details as a tap on the row, using the order given to setOrder.
            dishesAdapter.setItemListener(adapterListener::goOrderDetails);
        }
        return convertView;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    //点击事件的接口回调
    public interface AdapterListener {
        //再来一单
        void buyOrderAgain(OrderBean order);

        //立即评价
        void commentOrderNow(OrderBean order);

        //超时赔付
        void outTimeClaim(OrderBean order);

        //去订单详情页面
        void goOrderDetails(OrderBean order);
    }

    /**
     * Holder kept as the row's tag so that recycled rows skip view lookups; ButterKnife fills its
     * fields from the layout.
     */
    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        ImageView imgShopLogo;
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
        @BindView(R.id.tv_right_three)
        TextView tvRightThree;
        @BindView(R.id.tv_right_two)
        TextView tvRightTwo;
        @BindView(R.id.tv_right_one)
        TextView tvRightOne;
        @BindView(R.id.ll_button)
        LinearLayout llButton;
        @BindView(R.id.tv_pf_label)
        TextView tvPfLabel;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
