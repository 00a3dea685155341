/*
 * Lists search results as rows showing the title, price, image and a sales-and-likes line from
 * each SearchGoodsBean. getView reuses recycled rows through the tagged ViewHolder and routes row
 * clicks to an AdapterListener. The ShopBean passed on a click is the one set through setShopBean,
 * not one taken from the tapped item, so every row reports the same shop.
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
import com.bribelor.win.mode.bean.SearchGoodsBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.view.customview.RoundImageView;

import java.util.List;

public class SearchGoodsAdapter extends MyBaseAdapter<SearchGoodsBean> {

    private AdapterListener adapterListener;
    /**
     * Shared by all rows and sent to the listener on any click; it stays null until setShopBean is
     * called.
     */
    private ShopBean shopBean;

    public SearchGoodsAdapter(Context context, List<SearchGoodsBean> dataList) {
        super(context, dataList);
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    @Override
    public void setChangeCount(boolean changeAble, int count) {
        super.setChangeCount(changeAble, count);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and tagged with its holder; a recycled row brings its holder back
        // through getTag.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_goods_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchGoodsBean bean = dataList.get(position);
        holder.tvGoodsName.setText(bean.getTitle());
        holder.tvGoodsPrice.setText("¥" + bean.getPrice());
        ImageUtil.loadImageByStringRes(bean.getDetails_figure(), holder.imgShopLogo);
        // Sold count and likes share one text view, so sold 12 and praise 3 give "销量12  |  赞3".
        holder.tvSaleAndSaleCount.setText("销量" + bean.getSold_num() + "  |  赞" + bean.getPraise());
        // The listener is read at click time, so setAdapterListener must be called before any row
        // is tapped, or the click throws on null.
        convertView.setOnClickListener(v -> adapterListener.itemClick(shopBean));
        return convertView;
    }


    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        RoundImageView imgShopLogo;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_sale_and_sale_count)
        TextView tvSaleAndSaleCount;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterListener {
        void itemClick(ShopBean shopBean);
    }
}
