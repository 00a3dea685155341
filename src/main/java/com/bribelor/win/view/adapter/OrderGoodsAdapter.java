/*
 * Fills one order row per ShopCarGoods in a list. getView reuses a recycled row through its tagged
 * ViewHolder. It then looks up the full goods record and the chosen spec items by ID in the
 * ShopGoodsData given at construction. Finally it writes the name, spec names, count and unit
 * price into the row. That ShopGoodsData is shared by every row, so it must hold the goods and
 * items the cart entries refer to. Image loading is handed to ImageUtil.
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
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.Tools;

import java.util.List;

public class OrderGoodsAdapter extends MyBaseAdapter<ShopCarGoods> {

    private HomeItemListener itemListener;
    /**
     * Catalog used for the ID lookups; getView calls getGoods() and getItem() on it for every row,
     * so it must not be null.
     */
    private ShopGoodsData shopGoodsData;

    public OrderGoodsAdapter(Context context, List<ShopCarGoods> dataList, ShopGoodsData shopGoodsData) {
        super(context, dataList);
        this.shopGoodsData = shopGoodsData;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder is stored as the view's tag; a recycled convertView
        // already carries that tag, so the view binding happens once per row view.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_goods_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCarGoods shopCarGoods = dataList.get(position);
        GoodsBean goods = null;
        // Linear scan with no break: if several goods share the ID, the last match wins; with no
        // match, goods stays null.
        for (int i = 0; i < shopGoodsData.getGoods().size(); i++) {
            if (shopCarGoods.getGoods_id() == shopGoodsData.getGoods().get(i).getGoods_id()) {
                goods = shopGoodsData.getGoods().get(i);
            }
        }
        // 累加所选规格的价格
        double item_price = 0;
        // For each selected item ID, every matching entry in the item list adds its price, so a
        // duplicate ID in either list is counted more than once; an empty ID list leaves
        // item_price at 0.
        for (int i = 0; i < shopCarGoods.getItem_id_list().size(); i++) {
            int item_id = shopCarGoods.getItem_id_list().get(i);
            for (int j = 0; j < shopGoodsData.getItem().size(); j++) {
                if (item_id == shopGoodsData.getItem().get(j).getItem_id()) {
                    item_price += shopGoodsData.getItem().get(j).getPrice();
                }
            }
        }
        // With no matching goods the row's text and image are left as they were, so a recycled
        // view keeps the previous row's content.
        if (goods != null) {
            holder.tvFoodName.setText(goods.getTitle());
            holder.tvFoodLabel.setText(shopCarGoods.getItemNames());
            holder.tvFoodCount.setText("X" + shopCarGoods.getGoods_num());
            // Shows one unit's price, base plus specs, not multiplied by the count: base 10.0 with
            // specs 2.5 and 1.0 shows "¥ 13.50".
            holder.tvGoodsPrice.setText("¥ " + Tools.transDoubleTo2F(goods.getPrice() + item_price));
            ImageUtil.loadImageByStringRes(goods.getDetails_figure(), holder.imgGoods);
        }
        return convertView;
    }


    public void setItemListener(HomeItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * ButterKnife fills these fields through the generated _ViewBinding class, so they must stay
     * non-private and match the layout IDs.
     */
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

    public interface HomeItemListener {
        void itemClick(int position);
    }
}
