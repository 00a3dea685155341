/*
 * Fills shop rows from ShopBean data: logo, name, star rating, sales, pickup support, delivery fee
 * and open or resting state. Row views are reused through the holder kept in the view tag. Tapping
 * a row opens ShopActivity with the bean, and tapping the cancel label passes the bean to the
 * AdapterListener.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.customview.RoundImageView;

import java.util.List;

/**
 * 收藏店铺列表适配器
 */
public class CollectionAdapter extends MyBaseAdapter<ShopBean> {

    /**
     * Receives cancel requests; it is set through setAdapterListener.
     */
    private AdapterListener adapterListener;

    public CollectionAdapter(Context context, List<ShopBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collection_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //页面的在getview传参下会有闭包问题，保证我们所需要的数据不变，用这种方式去处理
        final ShopBean shopBean = dataList.get(position);
        ImageUtil.getInstance().loadShopLogo(shopBean.getLogo(),holder.imgShop);
        holder.tvShopName.setText(shopBean.getShop_name());
        // The star bar is capped at 5 while the text beside it shows the raw rating, so a rating
        // of 7 fills five stars but the text still shows the uncapped value.
        float shopStar=(float) shopBean.getStore_ratings()>5?5:(float) shopBean.getStore_ratings();
        holder.rbShopStar.setStar(shopStar);
        holder.tvShopStar.setText(String.valueOf(shopBean.getStore_ratings()));
        holder.tvShopSaleCount.setText("已售：" + shopBean.getSales());
        // picked_up equal to 1 picks the pickup-supported label; any other value picks the
        // unsupported one.
        holder.tvShopZq.setText(shopBean.getPicked_up() == 1 ? "支持到店自取" : "不支持到店自取");
        // A non-empty custom text wins; otherwise the numeric custom_delivery is formatted through
        // Tools.transDoubleTo1F before being wrapped in the fee label.
        String deliveryFee = !TextUtils.isEmpty(shopBean.getCustom()) ? shopBean.getCustom() : Tools.transDoubleTo1F(shopBean.getCustom_delivery());
        holder.tvShopPs.setText("配送费" + deliveryFee + "元");
        // Only statuses 1 and 0 are handled; any other value leaves the text and selection that a
        // recycled row had from its previous shop.
        if (shopBean.getStatus() == 1) {
            holder.tvShopState.setText("营业中");
            holder.tvShopState.setSelected(true);
        } else if (shopBean.getStatus() == 0) {
            holder.tvShopState.setText("休息中");
            holder.tvShopState.setSelected(false);
        }

        /**
         * 自定义事件监听器
         */
        view.setOnClickListener(v -> SkipUtil.getInstance(getContext()).startNewActivityWithData(ShopActivity.class,shopBean));
        // adapterListener is used without a null check, so it must be set before a cancel tap.
        holder.tvCancelCollect.setOnClickListener(v -> adapterListener.cancelCollect(shopBean));
        return view;
    }


    class ViewHolder {
        @BindView(R.id.img_shop)
        RoundImageView imgShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_state)
        TextView tvShopState;
        @BindView(R.id.rb_shop_star)
        RatingBar rbShopStar;
        @BindView(R.id.tv_shop_star)
        TextView tvShopStar;
        @BindView(R.id.tv_shop_sale_count)
        TextView tvShopSaleCount;
        @BindView(R.id.tv_shop_zq)
        TextView tvShopZq;
        @BindView(R.id.tv_shop_ps)
        TextView tvShopPs;
        @BindView(R.id.tv_cancel_collect)
        TextView tvCancelCollect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义监听器，实现列表删除等
     */
    public interface AdapterListener {
        void cancelCollect(ShopBean shopBean);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
