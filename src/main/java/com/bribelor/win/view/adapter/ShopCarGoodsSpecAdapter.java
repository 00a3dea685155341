/*
 * Shows one row per spec group of a goods item, each with its options as tappable labels in a
 * FlowLayout, and records which options the user picks. The constructor builds listList with one
 * empty SpecBody per group, in the same order as dataList. A tap updates that group's selection
 * according to its select_type, rebinds every row so the selected states redraw, and passes the
 * whole selection list to the AdapterListener.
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
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsItemBean;
import com.bribelor.win.mode.bean.SpecBody;
import com.bribelor.win.view.customview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车选择规格的内容Adapter
 */
public class ShopCarGoodsSpecAdapter extends MyBaseAdapter<GoodsBean.ItmeForSpecBean>{

    /**
     * Index i holds the selection for dataList index i, so dataList must not change size or order
     * after construction.
     */
    private List<SpecBody> listList = new ArrayList<>();
    private AdapterListener adapterListener;

    /**
     * 接口回调监听
     */
    public interface AdapterListener {
        void selectSpecItem(List<SpecBody> specListList);
    }

    /**
     * 添加监听
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Returns the live list, so later taps show up in the result without calling this again.
     */
    public List<SpecBody> getSelectList() {
        return listList;
    }

    public ShopCarGoodsSpecAdapter(Context context, List<GoodsBean.ItmeForSpecBean> dataList) {
        super(context, dataList);
        for (int i = 0; i < dataList.size(); i++) {
            SpecBody specBody = new SpecBody();
            specBody.setSpec_id(dataList.get(i).getSpec_id());
            specBody.setSelect_type(dataList.get(i).getSelect_type());
            specBody.setList(new ArrayList<>());
            listList.add(specBody);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_car_goods_spec_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBean.ItmeForSpecBean data = dataList.get(position);
        holder.tvLabelTitle.setText(data.getName());
        // Labels from the previous bind are removed so a recycled row does not keep the options of
        // another group.
        holder.flowData.removeAllViews();
        holder.flowData.setOneLine(false);
        for (GoodsItemBean item: data.getItem()) {
            TextView textView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_car_goods_spec_item_layout, holder.flowData, false);
            // A label shows as selected only if its item is in this group's selection list, which
            // is how notifyDataSetChanged redraws the choice.
            if (listList.get(position).getList().contains(item)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            textView.setText(item.getItem());
            holder.flowData.addView(textView);
            textView.setOnClickListener(v -> {
                // With select_type 0 a tap replaces the selection with the tapped item, e.g.
                // "Small" chosen then "Large" tapped gives [Large]; tapping the chosen item again
                // changes nothing. With select_type 1 a tap toggles the item in or out; any other
                // type leaves the selection unchanged.
                if (data.getSelect_type() == 0) {
                    if (!listList.get(position).getList().contains(item)) {
                        listList.get(position).getList().clear();
                        listList.get(position).getList().add(item);
                        notifyDataSetChanged();
                    }
                } else if (data.getSelect_type() == 1) {
                    if (!listList.get(position).getList().contains(item)) {
                        listList.get(position).getList().add(item);
                        notifyDataSetChanged();
                    } else {
                        listList.get(position).getList().remove(item);
                        notifyDataSetChanged();
                    }
                }
                // Called on every tap, even when the selection did not change, and with no null
                // check, so setAdapterListener must be called before the user can tap.
                adapterListener.selectSpecItem(listList);
            });
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_label_title)
        TextView tvLabelTitle;
        @BindView(R.id.flow_data)
        FlowLayout flowData;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
