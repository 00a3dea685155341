/*
 * Binds one row of the shop search results for each ShopBean in dataList. A row shows the shop's
 * name, sales, star rating, fee line, hot/new badge, tag labels, open or resting look, promotion
 * tags and a nested list of matching goods. getView rebuilds every part of a reused row from the
 * bean, because rows are recycled across positions. The promotion area's expanded state lives on
 * the bean as UpDow, so every rebind restores it. Clicks on the row, and item clicks reported back
 * from the nested SearchGoodsAdapter through itemClick, both open ShopActivity with that ShopBean.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.PromBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.DensityUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.ShowAllListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺搜索结果adapter
 */
@SuppressLint("SetTextI18n")
public class SearchShopAdapter extends MyBaseAdapter<ShopBean> implements SearchGoodsAdapter.AdapterListener {

    private AdapterListener adapterListener;

    public SearchShopAdapter(Context context, List<ShopBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its ViewHolder is stored as the tag. A recycled row hands back
        // its holder, so no views are looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_shop_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShopBean shopBean = dataList.get(position);
        viewHolder.tvShopName.setText(shopBean.getShop_name());
        viewHolder.tvMonthSales.setText("销量" + shopBean.getSales());
        // The stars are capped at 5, so a rating of 6 fills 5 stars. tvStar below still prints the
        // uncapped value.
        viewHolder.rbShopStar.setStar(shopBean.getStore_ratings() > 5 ? 5.0F : (float) shopBean.getStore_ratings());
        viewHolder.tvShopDeliveryLabel.setText(shopBean.getDelivery_label());
        viewHolder.tvStar.setText(String.valueOf(shopBean.getStore_ratings()));
        ImageUtil.getInstance().loadShopRound(shopBean.getLogo(), viewHolder.imgShopLogo, R.drawable.shop_default);
        // The delivery label is hidden when the text is null or empty, and it is made visible
        // again on rows that have one.
        viewHolder.tvShopDeliveryLabel.setVisibility(TextUtils.isEmpty(shopBean.getDelivery_label()) ? View.GONE : View.VISIBLE);
        viewHolder.tvFloorPrice.setText("起送¥" + shopBean.getTake_off() + " | 配送费" + Tools.transDoubleTo1F(shopBean.getCustom_delivery()));
        // A fresh goods adapter is built on every bind. The click listeners below capture this
        // instance and this shopBean, so they always act on the shop currently shown in the row.
        SearchGoodsAdapter goodsAdapter = new SearchGoodsAdapter(getContext(), shopBean.getGoods());
        // This adapter receives the goods list's item clicks through itemClick.
        goodsAdapter.setAdapterListener(this);
        goodsAdapter.setShopBean(shopBean);
        viewHolder.lvGoods.setAdapter(goodsAdapter);
        if (shopBean.getIs_hot() == 1 || shopBean.getIs_new() == 1) {
            viewHolder.imgShopLabel.setVisibility(View.VISIBLE);
            // When a shop is both hot and new, the new badge wins.
            if (shopBean.getIs_hot() == 1 && shopBean.getIs_new() == 1) {
                viewHolder.imgShopLabel.setImageResource(R.mipmap.new_shop);
            } else if (shopBean.getIs_hot() == 1) {
                viewHolder.imgShopLabel.setImageResource(R.mipmap.hot_shop);
            } else if (shopBean.getIs_new() == 1) {
                viewHolder.imgShopLabel.setImageResource(R.mipmap.new_shop);
            }
        } else {
            viewHolder.imgShopLabel.setVisibility(View.GONE);
        }
        if (shopBean.getGoods() != null) {
            // Fewer than 3 goods are all shown. With 3 or more, the count text names the rest
            // beyond 2: for example, 5 goods give "查看其他3个商品".
            if (shopBean.getGoods().size() < 3) {
                viewHolder.llGoodsCount.setVisibility(View.GONE);
                viewHolder.tvSq.setVisibility(View.GONE);
                goodsAdapter.setChangeCount(false, 0);
            } else {
                viewHolder.llGoodsCount.setVisibility(View.VISIBLE);
                viewHolder.tvGoodsCount.setText("查看其他" + (shopBean.getGoods().size() - 2) + "个商品");
                viewHolder.tvSq.setVisibility(View.GONE);
                goodsAdapter.setChangeCount(true, 2);
            }
        } else {
            viewHolder.llGoodsCount.setVisibility(View.GONE);
            viewHolder.tvSq.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopBean.getTags())) {
            viewHolder.flowLabel.setVisibility(View.VISIBLE);
            // Tags are split on commas after trimming the whole string. For example, "快餐,甜品" gives
            // two labels. Spaces around inner commas stay in the labels.
            String[] tagStr = shopBean.getTags().trim().split(",");
            // The row may be recycled, so the old labels are cleared before new ones are added.
            viewHolder.flowLabel.removeAllViews();
            viewHolder.flowLabel.setOneLine(false);
            for (int k = 0; k < tagStr.length; k++) {
                TextView tvLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_shop_label_layout, viewHolder.flowLabel, false);
                tvLabel.setText(tagStr[k]);
                // Labels are selected only for open shops (status 1). This lets their drawable
                // state follow the shop's status.
                tvLabel.setSelected(shopBean.getStatus() == 1 ? true : false);
                viewHolder.flowLabel.addView(tvLabel);
            }
        } else {
            viewHolder.flowLabel.setVisibility(View.GONE);
        }
        //店铺状态 1正常，否则显示休息中
        if (shopBean.getStatus() == 1) {
            viewHolder.llShop.setSelected(true);
            viewHolder.tvShopState.setVisibility(View.GONE);
            viewHolder.tvShopState.setText("");
            // A resting shop gets a white background at 0.8 alpha. Open shops reset to transparent
            // and full alpha, because a recycled row may carry the dimmed look.
            viewHolder.llItem.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            viewHolder.llItem.setAlpha(1);
        } else {
            viewHolder.llShop.setSelected(false);
            viewHolder.tvShopState.setText("休息中");
            viewHolder.tvShopState.setVisibility(View.VISIBLE);
            viewHolder.llItem.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            viewHolder.llItem.setAlpha(0.8f);
        }
        // Clearing first keeps earlier shops' tags out of a recycled row. tvList only counts the
        // tags added for this shop.
        viewHolder.flowShopProm.removeAllViews();
        List<TextView> tvList = new ArrayList<>();
        // When the shop supports pickup, its tag always comes first, ahead of the promotion tags.
        if (shopBean.getPicked_up() == 1) {
            TextView promTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_shop_prom_layout, viewHolder.flowShopProm, false);
            promTv.setText("支持自取");
            promTv.setTextColor(getContext().getResources().getColor(R.color.blue_green_color));
            promTv.setBackground(getContext().getResources().getDrawable(R.drawable.round_2d_blue_green_line_shape));
            viewHolder.flowShopProm.addView(promTv);
            tvList.add(promTv);
        }
        for (PromBean promBean : shopBean.getProm()) {
            TextView promTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_shop_prom_layout, viewHolder.flowShopProm, false);
            //类型不为1时去掉优惠标题中的“.0”
            promTv.setText(promBean.getType() == 1 ? promBean.getTitle() : promBean.getTitle().replaceAll("\\.0(?!\\d)", ""));
            promTv.setTextColor(getContext().getResources().getColor(R.color.mj_text));
            promTv.setBackground(getContext().getResources().getDrawable(R.drawable.round_2d_light_red_line_shape));
            tvList.add(promTv);
            viewHolder.flowShopProm.addView(promTv);
        }
        if (tvList.size() > 0) {
            viewHolder.llShopItem.setVisibility(View.VISIBLE);
            // The arrow shows only with at least 5 promotions. The pickup tag is not counted, so 4
            // promotions plus pickup leave the arrow hidden.
            viewHolder.imgArrow.setVisibility(shopBean.getProm().size() >= 5 ? View.VISIBLE : View.GONE);
        } else {
            // With no tags at all, the whole promotion strip is hidden.
            viewHolder.llShopItem.setVisibility(View.GONE);
        }
        // The expanded state is kept on the shop (UpDow 1), so a recycled row shows this shop's own.
        viewHolder.imgArrow.setSelected(shopBean.getUpDow() == 1);
        LinearLayout.LayoutParams shopItemParams = (LinearLayout.LayoutParams) viewHolder.llShopItem.getLayoutParams();
        // Collapsed means a 30dp-high single line. Expanded means wrap-content height with
        // multi-line flow. The arrow's selected state mirrors this same UpDow value.
        shopItemParams.height = shopBean.getUpDow() == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : DensityUtil.dp2px(getContext(), 30);
        viewHolder.llShopItem.setLayoutParams(shopItemParams);
        viewHolder.flowShopProm.setOneLine(shopBean.getUpDow() != 1);
        viewHolder.tvDistanceMinute.setText(shopBean.getAvg_minute() + "分钟");
        //展开或收起优惠列表
        viewHolder.imgArrow.setOnClickListener(v -> {
            // The toggle flips the arrow first. The branches below then read the new state and
            // resize the strip to match, whatever the shop status is.
            viewHolder.imgArrow.setSelected(!viewHolder.imgArrow.isSelected());
            if (shopBean.getStatus() == 1) {
                if (viewHolder.imgArrow.isSelected()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llShopItem.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    viewHolder.llShopItem.setLayoutParams(params);
                    viewHolder.flowShopProm.setOneLine(false);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llShopItem.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = DensityUtil.dp2px(getContext(), 30);
                    viewHolder.llShopItem.setLayoutParams(params);
                    viewHolder.flowShopProm.setOneLine(true);
                }
            } else {
                if (viewHolder.imgArrow.isSelected()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llShopItem.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    viewHolder.llShopItem.setLayoutParams(params);
                    viewHolder.flowShopProm.setOneLine(false);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llShopItem.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = DensityUtil.dp2px(getContext(), 30);
                    viewHolder.llShopItem.setLayoutParams(params);
                    viewHolder.flowShopProm.setOneLine(true);
                }
            }
            // Rebinds every row from each shop's kept state.
            shopBean.setUpDow(viewHolder.imgArrow.isSelected() ? 1 : 0);
            notifyDataSetChanged();
        });
        // The goods toggles change only this row's views and its goods adapter. That state is not
        // stored on the bean, so any rebind, including the notifyDataSetChanged from an arrow
        // click, returns the goods list to its first-two form.
        viewHolder.llGoodsCount.setOnClickListener(v -> {
            viewHolder.llGoodsCount.setVisibility(View.GONE);
            viewHolder.tvSq.setVisibility(View.VISIBLE);
            goodsAdapter.setChangeCount(false, 0);
        });
        viewHolder.tvSq.setOnClickListener(v -> {
            viewHolder.llGoodsCount.setVisibility(View.VISIBLE);
            viewHolder.tvSq.setVisibility(View.GONE);
            goodsAdapter.setChangeCount(true, 2);
        });
        // Tapping anywhere else on the row opens the shop. Clicks on the arrow and the goods
        // toggles are taken by their own listeners.
        convertView.setOnClickListener(v -> {
            //进入店铺
            SkipUtil.getInstance(getContext()).startNewActivityWithData(ShopActivity.class, shopBean);
        });
        return convertView;
    }

    /**
     * Called by the nested SearchGoodsAdapter. It opens the same ShopActivity as a row click,
     * using the bean passed back.
     */
    @Override
    public void itemClick(ShopBean shopBean) {
        //进入店铺
        SkipUtil.getInstance(getContext()).startNewActivityWithData(ShopActivity.class, shopBean);
    }

    /**
     * Its fields are filled by SearchShopAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs
     * in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.img_shop_logo)
        ImageView imgShopLogo;
        @BindView(R.id.img_shop_label)
        ImageView imgShopLabel;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_state)
        TextView tvShopState;
        @BindView(R.id.rb_shop_star)
        RatingBar rbShopStar;
        @BindView(R.id.tv_star)
        TextView tvStar;
        @BindView(R.id.tv_month_sales)
        TextView tvMonthSales;
        @BindView(R.id.tv_distance_minute)
        TextView tvDistanceMinute;
        @BindView(R.id.tv_floor_price)
        TextView tvFloorPrice;
        @BindView(R.id.flow_shop_prom)// 店铺优惠FlowLayout
                FlowLayout flowShopProm;
        @BindView(R.id.img_arrow)
        ImageView imgArrow;
        @BindView(R.id.ll_shop_item)
        LinearLayout llShopItem;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.flow_label)
        FlowLayout flowLabel;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.ll_goods_count)
        LinearLayout llGoodsCount;
        @BindView(R.id.tv_sq)
        TextView tvSq;
        @BindView(R.id.lv_goods)
        ShowAllListView lvGoods;
        @BindView(R.id.tv_shop_delivery_label)
        TextView tvShopDeliveryLabel;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View view) {
            // ButterKnife.bind throws if the inflated layout lacks any bound id, so the row layout
            // and these fields must change together.
            ButterKnife.bind(this, view);
        }
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void setDefaultAddress();
    }

}
