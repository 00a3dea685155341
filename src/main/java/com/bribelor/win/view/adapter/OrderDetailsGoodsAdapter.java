/*
 * Shows each goods line of an order's details as a row with an image, name, spec label, quantity
 * and price. getView inflates a row the first time and keeps its ViewHolder as the view tag for
 * reuse. On every call it fills the views from the OrderGoodsBean at the given position.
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
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.utils.ImageUtil;

import java.util.List;

/**
 * 界面：我的订单-订单详情
 * 描述：商品适配器
 */

public class OrderDetailsGoodsAdapter extends MyBaseAdapter<OrderGoodsBean> {

    private HomeItemListener itemListener;

    public OrderDetailsGoodsAdapter(Context context, List<OrderGoodsBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_details_goods_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every view is set on each call, so a recycled row carries nothing over from its previous
        // goods line.
        OrderGoodsBean orderGoodsBean = dataList.get(position);
        viewHolder.tvFoodName.setText(orderGoodsBean.getGoods_name());
        viewHolder.tvFoodLabel.setText(orderGoodsBean.getSpec_key_name());
        // The quantity appears as X followed by goods_num, for example X2.
        viewHolder.tvFoodCount.setText("X" + orderGoodsBean.getGoods_num());
        ImageUtil.loadImageByStringRes(orderGoodsBean.getDetails_figure(), viewHolder.imgGoods);
        // The shown price is goods_price plus spec_price. The parentheses make the addition happen
        // before the join with the "¥ " prefix. Without them, two numbers would be appended side
        // by side as text.
        viewHolder.tvGoodsPrice.setText("¥ " + (orderGoodsBean.getGoods_price() + orderGoodsBean.getSpec_price()));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_label)
        TextView tvFoodLabel;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Listener contract that takes a row position. It is separate from
     * DishesAdapter.HomeItemListener, whose itemClick receives an OrderBean.
     */
    public interface HomeItemListener {
        void itemClick(int position);
    }

}
