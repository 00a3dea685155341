/*
 * Fills one list row per ordered dish with its name, spec label and quantity, reusing row views
 * through a ViewHolder kept as each row's tag. All rows share the single order given by setOrder,
 * and a tap on any row hands that order to the listener. The enclosing order list can therefore
 * open one order from whichever of its dishes is tapped.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;

import java.util.List;

/**
 * 订单列表的菜品适配器
 */
public class DishesAdapter extends MyBaseAdapter<OrderGoodsBean> {
    //点击事件
    private HomeItemListener itemListener;
    /**
     * Order passed to the listener on every row tap, whichever dish was tapped; it is null until
     * setOrder is called.
     */
    private OrderBean order;

    public DishesAdapter(Context context, List<OrderGoodsBean> dataList) {
        super(context, dataList);
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row gets a new holder stored as its tag; a recycled row reuses the holder found
        // there.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_dishes_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderGoodsBean goodsBean = dataList.get(position);
        viewHolder.tvFoodName.setText(goodsBean.getGoods_name());
        viewHolder.tvFoodLabel.setText(goodsBean.getSpec_key_name());
        viewHolder.tvFoodCount.setText("X " + goodsBean.getGoods_num());
        // The color is set on every bind because recycled rows keep the old one: goods_num 2 gives
        // theme_color, while 1 gives the deep black.
        viewHolder.tvFoodCount.setTextColor(getContext().getResources().getColor(goodsBean.getGoods_num()>1?R.color.theme_color:R.color.text_color_deep_black));
        //条目的点击事件
        convertView.setOnClickListener(v -> {
            // itemListener and order are read when the tap happens, so setting them after this
            // bind still takes effect.
            if (itemListener != null) {
                itemListener.itemClick(order);
            }
        });

        return convertView;
    }

    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * 点击接口
     */
    public interface HomeItemListener {

        void itemClick(OrderBean order);
    }

    class ViewHolder {
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_label)
        TextView tvFoodLabel;
        @BindView(R.id.tv_food_count)
        TextView tvFoodCount;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
