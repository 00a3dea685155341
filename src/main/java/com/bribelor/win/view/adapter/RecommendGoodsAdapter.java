/*
 * Shows recommended goods as list rows, each with the title, price and image from a
 * RecommendGoodsBean. getView reuses recycled rows through the tagged ViewHolder. It also sets a
 * click listener that opens ShopActivity for the item's shop. Navigation goes through SkipUtil
 * with a fresh ShopBean carrying only the shop ID.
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
import com.bribelor.win.mode.bean.RecommendGoodsBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.view.activity.ShopActivity;

import java.util.List;

public class RecommendGoodsAdapter extends MyBaseAdapter<RecommendGoodsBean> {

    private HomeItemListener itemListener;

    public RecommendGoodsAdapter(Context context, List<RecommendGoodsBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged with its holder; a recycled row brings its holder back
        // through getTag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_recommend_goods_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendGoodsBean bean = dataList.get(position);
        holder.tvFoodName.setText(bean.getTitle());
        // The price is concatenated as it is, with no rounding, unlike the two-decimal format in
        // OrderGoodsAdapter.
        holder.tvFoodPrice.setText("¥" + bean.getPrice());
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(), holder.imgGoods);
        // Each bind replaces the row's listener, and the lambda captures the bean now shown, so a
        // recycled row opens the right shop.
        convertView.setOnClickListener(view -> {
            ShopBean shopBean = new ShopBean();
            // Only the shop ID is set; the other ShopBean fields are left unset when it is passed
            // to ShopActivity.
            shopBean.setShop_id(bean.getShop_id());
            SkipUtil.getInstance(getContext()).startNewActivityWithData(ShopActivity.class, shopBean);
        });
        return convertView;
    }


    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_price)
        TextView tvFoodPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface HomeItemListener {
        void itemClick(int position);
    }
}
