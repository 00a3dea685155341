/*
 * Shows the cart's goods rows in a list, resolving each cart entry against a shop catalog to fill
 * name, spec text, one-unit price, count and picture. getView looks up the goods by id, sums the
 * prices of the chosen spec items, and wires the add and reduce buttons to an AdapterListener that
 * the caller sets. Recycled rows reuse their ViewHolder through the view tag, so every bind must
 * overwrite all texts, the image and the click listeners.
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
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsItemBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.ShopGoodsData;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.Tools;

import java.util.List;

/**
 * 购物车购物内容Adapter
 */
public class ShopCarGoodsAdapter extends MyBaseAdapter<ShopCarGoods> {

    /**
     * Catalog read on every getView: getGoods gives the goods matched by goods_id and getItem
     * gives the spec items whose prices are summed.
     */
    private ShopGoodsData shopGoodsData;
    /**
     * May stay null; then getView attaches no click listeners for matched goods.
     */
    private AdapterListener adapterListener;

    /**
     * 接口回调监听
     */
    public interface AdapterListener {
        void addGoodsCount(ShopCarGoods shopCarGoods);
        void reduceGoodsCount(ShopCarGoods shopCarGoods);
    }

    /**
     * 添加监听
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * 构造
     */
    public ShopCarGoodsAdapter(Context context, List<ShopCarGoods> dataList, ShopGoodsData shopGoodsData) {
        super(context, dataList);
        this.shopGoodsData = shopGoodsData;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a recycled row just returns its
        // stored holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shop_car_goods_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row's goods are looked up by goods_id in shopGoodsData; with no match the row's
        // name, spec, price, count and picture are cleared, add shows as unavailable and its
        // buttons do nothing.
        ShopCarGoods shopCarGoods = dataList.get(position);
        Debug.logI("再来一单", "购物车：" + MyGsonUtil.toJson(shopCarGoods));
        GoodsBean goodsBean = null;
        // The loop does not stop at a match, so if two goods share a goods_id the last one is
        // used.
        for (int i = 0; i < shopGoodsData.getGoods().size(); i++) {
            if (shopCarGoods.getGoods_id() == shopGoodsData.getGoods().get(i).getGoods_id()) {
                goodsBean = shopGoodsData.getGoods().get(i);
            }
        }
        double price = 0;
        // Every id in item_id_list is matched against all catalog items; an id with no match adds
        // nothing and a repeated id is added again. For example, ids [3, 5] with item 3 at 2.0 and
        // item 5 at 1.0 give price 3.0.
        for (int i = 0; i < shopCarGoods.getItem_id_list().size(); i++) {
            int id =  shopCarGoods.getItem_id_list().get(i);
            for (int j = 0; j < shopGoodsData.getItem().size(); j++) {
                if (id == shopGoodsData.getItem().get(j).getItem_id()) {
                    price += shopGoodsData.getItem().get(j).getPrice();
                }
            }
        }
        if (goodsBean != null) {
            holder.tvGoodsName.setText(goodsBean.getTitle());
            holder.tvGoodsGg.setText(shopCarGoods.getItemNames());
            holder.imgAdd.setSelected(OrderUtil.isAddCanClick(goodsBean));
            holder.tvGoodsCount.setText(String.valueOf(shopCarGoods.getGoods_num()));
            // Shown price is base price plus spec prices, e.g. 12.5 + 2 + 1 gives "¥15.50", for one
            // unit; goods_num is not multiplied in.
            holder.tvGoodsPrice.setText("¥" + Tools.transDoubleTo2F(goodsBean.getPrice() + price));
            ImageUtil.loadImageByStringRes(goodsBean.getDetails_figure(), holder.imgGoodsLogo);
            if (adapterListener != null) {
                // The lambda needs an effectively final reference, and goodsBean is reassigned
                // inside the lookup loop.
                GoodsBean finalGoodsBean = goodsBean;
                holder.imgAdd.setOnClickListener(v -> {
                    // Add is forwarded only when OrderUtil.isCanAddGoods allows it, while reduce
                    // on the next listener is always forwarded.
                    if (OrderUtil.isCanAddGoods(finalGoodsBean)) {
                        adapterListener.addGoodsCount(shopCarGoods);
                    }
                });
                holder.imgReduce.setOnClickListener(v -> adapterListener.reduceGoodsCount(shopCarGoods));
            }
        } else {
            holder.tvGoodsName.setText("");
            holder.tvGoodsGg.setText("");
            holder.tvGoodsPrice.setText("");
            holder.tvGoodsCount.setText("");
            // Passing null replaces the picture left by the previous row on a recycled view.
            ImageUtil.loadImageByStringRes(null, holder.imgGoodsLogo);
            holder.imgAdd.setSelected(true);
            // Listeners are removed so that a recycled row does not fire callbacks for the cart
            // entry it showed before.
            holder.imgAdd.setOnClickListener(null);
            holder.imgReduce.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the row's seven views; they are filled by the generated
     * ShopCarGoodsAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.img_goods_logo)
        ImageView imgGoodsLogo;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_gg)
        TextView tvGoodsGg;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.img_add)
        ImageView imgAdd;

        public ViewHolder(View view) {
            // The Unbinder returned by bind is not kept, so these fields stay bound for the life
            // of the row view.
            ButterKnife.bind(this, view);
        }
    }
}
