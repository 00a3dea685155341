/*
 * Binds one goods card in the shop page's horizontal list: picture, title, price and how many of
 * it the cart holds, with minus and plus buttons. The constructor wires the three clicks once.
 * bindData refreshes the texts, the cart count and the listener each time the holder is given a
 * goods. Taps go to that AdapterListener as showGoodsInfo, reduceGoodsCount or addGoodsCount.
 */
package com.bribelor.win.view.viewholder;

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

/**
 * 商家页面的推荐商品（横向列表）
 */
public class ShopGoodsViewHolder extends BaseViewHolder<GoodsBean> {
    private ImageView imgGoodsLogo;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private TextView tvReduce;
    private TextView tvGoodsCount;
    private TextView tvAdd;
    /**
     * Replaced on every bindData and null until the first one, so a row must be bound before it
     * can be tapped.
     */
    private AdapterListener listener;

    public ShopGoodsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_shop_goods_h_layout, inflater, parent);
        imgGoodsLogo = itemView.findViewById(R.id.img_goods_logo);
        tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
        tvReduce = itemView.findViewById(R.id.tv_reduce);
        tvGoodsCount = itemView.findViewById(R.id.tv_goods_count);
        tvAdd = itemView.findViewById(R.id.tv_add);
        // Clicks act on dataBean and listener, which bindData sets for the current row.
        imgGoodsLogo.setOnClickListener(v -> listener.showGoodsInfo(dataBean));
        tvReduce.setOnClickListener(v -> listener.reduceGoodsCount(dataBean));
        tvAdd.setOnClickListener(v -> {
            // The plus is ignored when OrderUtil.isCanAddGoods refuses; the minus has no such
            // check here.
            if (OrderUtil.isCanAddGoods(dataBean)) {
                listener.addGoodsCount(dataBean);
            }
        });
    }

    public void bindData(Context context, GoodsBean bean, AdapterListener listener) {
        super.superData(context, bean);
        this.listener = listener;
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(), imgGoodsLogo);
        tvGoodsName.setText(bean.getTitle());
        tvGoodsPrice.setText(String.valueOf(bean.getPrice()));
        // The cart count drives both the number and the minus: 2 shows "2" with the minus, 0 hides
        // both.
        int count = OrderUtil.inShopCarGoodsNum(bean);
        tvGoodsCount.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps their space in the layout when the count drops to 0.
        tvGoodsCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        tvReduce.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Implemented by whoever builds the rows; each callback gets the goods of the tapped row.
     */
    public interface AdapterListener {
        void addGoodsCount(GoodsBean goodsBean);
        void showGoodsInfo(GoodsBean goodsBean);
        void reduceGoodsCount(GoodsBean goodsBean);
    }
}
