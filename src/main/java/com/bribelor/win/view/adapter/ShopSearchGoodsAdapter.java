/*
 * Binds goods found by a search inside one shop as rows with an image, title, price and add/remove
 * controls, and forwards taps to a listener the host sets. The quantity in each row comes from
 * OrderUtil's cart state at bind time, so shown counts change only when rows are bound again.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;

import java.util.List;

/**
 * 店铺内搜索商品的列表adapter
 */
public class ShopSearchGoodsAdapter extends MyBaseAdapter<GoodsBean> {

    private AdapterListener adapterListener;

    public ShopSearchGoodsAdapter(Context context, List<GoodsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_search_goods_layout, parent, false);
            // Views are found once per inflated row and reused through the tag on later binds.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsBean bean = dataList.get(position);
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(), viewHolder.imgGoodsLogo);
        viewHolder.tvGoodsName.setText(bean.getTitle());
        viewHolder.tvGoodsPrice.setText(String.valueOf(bean.getPrice()));
        // The minus button and count show only while the goods is in the cart.
        int count = OrderUtil.inShopCarGoodsNum(bean);
        viewHolder.tvGoodsCount.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps the space, so the add button stays put when the count
        // appears; for example, count 0 hides both views and count 2 shows "2" with the minus
        // button.
        viewHolder.tvGoodsCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tvReduce.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // None of the three callbacks checks adapterListener for null, so setAdapterListener must
        // run before a row can be tapped.
        viewHolder.imgGoodsLogo.setOnClickListener(v -> adapterListener.showGoodsInfo(bean));
        viewHolder.tvReduce.setOnClickListener(v -> adapterListener.reduceGoodsCount(bean));
        viewHolder.tvAdd.setOnClickListener(v -> {
            // Adding is gated by OrderUtil.isCanAddGoods; when that returns false, the tap does
            // nothing and the listener is not told.
            if (OrderUtil.isCanAddGoods(bean)) {
                adapterListener.addGoodsCount(bean);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imgGoodsLogo;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvReduce;
        TextView tvGoodsCount;
        TextView tvAdd;

        ViewHolder(View view) {
            imgGoodsLogo = view.findViewById(R.id.img_goods_logo);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvReduce = view.findViewById(R.id.tv_reduce);
            tvGoodsCount = view.findViewById(R.id.tv_goods_count);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }

    public interface AdapterListener {
        void addGoodsCount(GoodsBean goodsBean);
        void showGoodsInfo(GoodsBean goodsBean);
        void reduceGoodsCount(GoodsBean goodsBean);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
