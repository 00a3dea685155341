/*
 * Lists goods that can be exchanged for points, filling each recycled row with image, title,
 * points cost and exchange count. Tapping a row starts IntegralGoodsDetailsActivity for a result,
 * passing the tapped item.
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
import com.bribelor.win.mode.bean.IntegralGoods;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.view.activity.IntegralGoodsDetailsActivity;

import java.util.List;

/**
 * 积分商品列表的适配器
 */
public class IntegralGoodsAdapter extends MyBaseAdapter<IntegralGoods> {

    public IntegralGoodsAdapter(Context context, List<IntegralGoods> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged with its holder; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_integral_goods_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        IntegralGoods integralGoods = dataList.get(position);
        viewHolder.tvGoodsName.setText(integralGoods.getTitle());
        // Sales of 12 show as '12人兑换'.
        viewHolder.tvExchangeNumber.setText(integralGoods.getSales()+"人兑换");
        // String.valueOf keeps the int from being taken as a string resource id by setText(int).
        viewHolder.tvNeedPoints.setText(String.valueOf(integralGoods.getConversion_integral()));

        //设置图片
        ImageUtil.loadImageByStringRes(integralGoods.getDetails_figure(), viewHolder.imgGoods);

        //条目的监听
        convertView.setOnClickListener(v -> {
            // The tapped item goes along as data, and request code 1 identifies this launch when
            // its result returns.
            SkipUtil.getInstance(getContext()).startNewActivityWithDataForResult(IntegralGoodsDetailsActivity.class, integralGoods, 1);


        });

        return convertView;
    }

    /**
     * Holder kept as each row's tag; ButterKnife fills its fields from the row layout.
     */
    class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_need_points)
        TextView tvNeedPoints;
        @BindView(R.id.tv_exchange_number)
        TextView tvExchangeNumber;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
