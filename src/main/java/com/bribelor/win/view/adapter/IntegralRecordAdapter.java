/*
 * Shows points-store exchange records as list rows, one per ExchangeRecord, relying on
 * MyBaseAdapter for count and item lookup. When a row is inflated, getView binds a ViewHolder once
 * and keeps it in the row's tag. On every call it fills the goods picture, title and needed points
 * from the record's nested IntegralGoods, and fills the customer line and exchange time from the
 * record itself.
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
import com.bribelor.win.mode.bean.ExchangeRecord;
import com.bribelor.win.mode.bean.IntegralGoods;
import com.bribelor.win.mode.utils.ImageUtil;

import java.util.List;

/**
 * @ClassName IntegralRecordAdapter
 * @PackageName com.bribelor.win.view.adapter
 * @Describe 积分商城兑换记录adapter
 */
@SuppressLint("SetTextI18n")
public class IntegralRecordAdapter extends MyBaseAdapter<ExchangeRecord> {


    /**
     * The base constructor keeps dataList by reference and casts context to Activity, so the
     * context passed here must be an Activity.
     */
    public IntegralRecordAdapter(Context context, List<ExchangeRecord> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row exists yet. Otherwise the holder from the tag
        // is reused, so every view below is rewritten for each position.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_integral_record_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExchangeRecord bean = dataList.get(position);
        // The nested goods object is read for title, picture and points without a null check, so
        // each record must carry one.
        IntegralGoods goods = bean.getIntegral_goods();
        // Joins consignee, mobile and address with two spaces between each. For example "A", "123"
        // and "X" give "A  123  X"; a null part appears as the text "null".
        String info = bean.getConsignee() +
                " " +
                " " +
                bean.getMobile() +
                "  " +
                bean.getAddress();
        viewHolder.tvCustomerInfo.setText(info);
        viewHolder.tvGoodsName.setText(goods.getTitle());
        viewHolder.tvExchangeTime.setText(bean.getCreated_at());
        ImageUtil.loadImageByStringRes(goods.getDetails_figure(), viewHolder.imgGoods);
        // Converted to String so the text overload of setText is used.
        viewHolder.tvNeedPoints.setText(String.valueOf(goods.getConversion_integral()));
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through IntegralRecordAdapter$ViewHolder_ViewBinding,
     * which assigns them directly from the same package, so they cannot be private.
     */
    class ViewHolder {
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_customer_info)
        TextView tvCustomerInfo;
        @BindView(R.id.tv_need_points)
        TextView tvNeedPoints;
        @BindView(R.id.tv_exchange_time)
        TextView tvExchangeTime;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
