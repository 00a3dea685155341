/*
 * Fills one balance-detail row for each PointsBalanceData.DataBean in dataList, showing its
 * description, amount and creation time. Rows are recycled through a ViewHolder kept in the view's
 * tag, so the three view lookups run only when a row is first inflated.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.PointsBalanceData;

import java.util.List;

/**
 * 余额明细adapter
 */
public class BalanceAdapter extends MyBaseAdapter<PointsBalanceData.DataBean> {

    public BalanceAdapter(Context context, List<PointsBalanceData.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries the holder set when it was inflated, so the cast on its tag below
        // holds.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_balance_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PointsBalanceData.DataBean bean = dataList.get(position);
        viewHolder.tvDesc.setText(bean.getDesc());
        // The amount is shown as plain String.valueOf text, with no currency sign or fixed decimal
        // places added here.
        viewHolder.tvMoney.setText(String.valueOf(bean.getMoney()));
        viewHolder.tvTime.setText(bean.getCreated_at());
        return convertView;
    }

    class ViewHolder {
        TextView tvDesc;
        TextView tvMoney;
        TextView tvTime;

        ViewHolder(View view) {
            tvDesc = view.findViewById(R.id.tv_desc);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
