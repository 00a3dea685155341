/*
 * Renders one shop card in a RecyclerView list: bindData writes the name, sales, rating, fees,
 * hot/new badge, comma-separated tags and open or closed styling, then addShopProm rebuilds the
 * promotion chips and their collapsed or expanded layout. The bound ShopBean's UpDow flag carries
 * the expand state between binds; tapping the arrow flips it and asks the AdapterListener to
 * refresh, so that listener must be set before the click. Tapping the card opens ShopActivity with
 * the bound bean. Each bind resets the views it touches because the holder is reused for other
 * shops.
 */
package com.bribelor.win.view.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.PromBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.DensityUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.customview.FRoundImageView;
import com.bribelor.win.view.customview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ description：商家ViewHolder
 */
@SuppressLint("SetTextI18n")
public class HomeShopViewHolder extends BaseViewHolder<ShopBean> {
    @BindView(R.id.img_shop_logo)
    FRoundImageView imgShopLogo;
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
    @BindView(R.id.flow_shop_prom)
    FlowLayout flowShopProm;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_shop_item)
    LinearLayout llShopItem;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.flow_label)
    FlowLayout flowLabel;
    @BindView(R.id.tv_shop_delivery_label)
    TextView tvShopDeliveryLabel;
    @BindView(R.id.img_shop_label)
    ImageView imgShopLabel;
    @BindView(R.id.ll_item)
    RelativeLayout llItem;

    /**
     * @param inflater LayoutInflater
     * @param parent   父ViewGroup
     */
    public HomeShopViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_home_shop_layout, inflater, parent);
    }

    /**
     * 绑定数据
     *
     * @param bean ShopBean
     */
    public void bindData(Context context, ShopBean bean) {
        // Stores context and bean first, because the click handler later reads both fields.
        superData(context, bean);
        //  店铺名称
        tvShopName.setText(bean.getShop_name());
        //  店铺月售
        tvMonthSales.setText("销量" + bean.getSales());
        //  店铺评分
        float star;
        // The stars are capped at 5 while tvStar shows the raw value, so a rating of 5.3 draws
        // five stars beside the text 5.3; values up to 5 pass through unchanged.
        if ((float) bean.getStore_ratings() > 5) {
            star = 5f;
        } else {
            star = (float) bean.getStore_ratings();
        }
        rbShopStar.setStar(star);
        // The label text is set even when empty; its visibility is decided from the same value a
        // few lines below.
        tvShopDeliveryLabel.setText(bean.getDelivery_label());
        tvStar.setText(String.valueOf(bean.getStore_ratings()));
        //  店铺图片
        ImageUtil.getInstance().loadShopLogo(bean.getLogo(), imgShopLogo, R.drawable.ic_image_error);
        // 店铺配送线路标识
        tvShopDeliveryLabel.setVisibility(TextUtils.isEmpty(bean.getDelivery_label()) ? View.GONE : View.VISIBLE);
        // 起送，配送费
        tvFloorPrice.setText("起送¥" + bean.getTake_off() + " | "
                + "配送费¥" + Tools.transDoubleTo1F(bean.getCustom_delivery()));
        // Badge choice: neither flag equal to 1 hides it; is_new wins when both are set, so
        // is_hot=1 with is_new=1 shows new_shop, and only is_hot=1 shows hot_shop.
        if (bean.getIs_hot() != 1 && bean.getIs_new() != 1) {
            imgShopLabel.setVisibility(View.GONE);
        } else {
            imgShopLabel.setVisibility(View.VISIBLE);
            if (bean.getIs_hot() == 1 && bean.getIs_new() == 1) {
                imgShopLabel.setImageResource(R.mipmap.new_shop);
            } else if (bean.getIs_hot() == 1) {
                imgShopLabel.setImageResource(R.mipmap.hot_shop);
            } else if (bean.getIs_new() == 1) {
                imgShopLabel.setImageResource(R.mipmap.new_shop);
            }
        }
        // 店铺标签
        if (!TextUtils.isEmpty(bean.getTags())) {
            flowLabel.setVisibility(View.VISIBLE);
            // Only the whole string is trimmed, so " a, b " yields the labels "a" and " b"; split
            // drops trailing empty pieces, so "a,b," yields two labels.
            String[] tags = bean.getTags().trim().split(",");
            // Clears labels left from the shop this holder showed before; without it they would
            // pile up across binds.
            flowLabel.removeAllViews();
            flowLabel.setOneLine(false);
            for (String str : tags) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.home_shop_label_layout, flowLabel, false);
                textView.setText(str);
                // Each label's selected state follows status 1, so labels of a closed shop get the
                // unselected style.
                textView.setSelected(bean.getStatus() == 1);
                flowLabel.addView(textView);
            }
        } else {
            flowLabel.setVisibility(View.GONE);
        }
        //  店铺营业状态  1营业中 其他休息中
        if (bean.getStatus() == 1) {
            // Both branches set selection, state text, visibility, background and alpha, so a
            // recycled holder never keeps the other state's styling.
            llShop.setSelected(true);
            tvShopState.setVisibility(View.GONE);
            tvShopState.setText("");
            llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            llItem.setAlpha(1);
        } else {
            llShop.setSelected(false);
            tvShopState.setText("休息中");
            tvShopState.setVisibility(View.VISIBLE);
            llItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            llItem.setAlpha(0.8f);
        }
        addShopProm(context, bean);
    }


    /**
     * 添加店铺优惠
     *
     * @param bean 数据实体
     */
    private void addShopProm(Context context, ShopBean bean) {
        // Rebuilds the chips from scratch on every bind: the self-pickup chip, when picked_up is
        // 1, comes first, followed by one chip per PromBean in list order.
        flowShopProm.removeAllViews();
        List<TextView> tvProms = new ArrayList<>();
        if (bean.getPicked_up() == 1) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.home_shop_prom_layout, flowShopProm, false);
            textView.setText("支持自取");
            textView.setTextColor(context.getResources().getColor(R.color.blue_green_color));
            textView.setBackground(context.getResources().getDrawable(R.drawable.round_2d_blue_green_line_shape));
            flowShopProm.addView(textView);
            tvProms.add(textView);
        }
        // getProm() is iterated directly, so it has to return a list; an empty list adds no chips.
        for (PromBean promBean : bean.getProm()) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.home_shop_prom_layout, flowShopProm, false);
            //  类型1保留原标题，其他类型去掉".0"
            if (promBean.getType() == 1) {
                // Type 1 titles are shown as they are; every other type goes through the regex
                // below.
                textView.setText(promBean.getTitle());
            } else {
                // Drops each ".0" not followed by another digit. For example, "满20.0减5.0" becomes
                // "满20减5".
                textView.setText(promBean.getTitle().replaceAll("\\.0(?!\\d)", ""));
            }
            textView.setTextColor(context.getResources().getColor(R.color.mj_text));
            textView.setBackground(context.getResources().getDrawable(R.drawable.round_2d_light_red_line_shape));
            tvProms.add(textView);
            flowShopProm.addView(textView);
        }
        // tvProms also counts the pickup chip, so a shop offering only self-pickup still shows the
        // row.
        if (tvProms.size() > 0) {
            llShopItem.setVisibility(View.VISIBLE);
            // The arrow threshold counts only PromBeans, not the pickup chip: four promotions plus
            // pickup make five chips, yet the arrow stays hidden.
            if (bean.getProm().size() < 5) {
                imgArrow.setVisibility(View.GONE);
            } else {
                imgArrow.setVisibility(View.VISIBLE);
            }
            // UpDow 0 means collapsed: a single-line flow in a row fixed at 30dp with a down
            // arrow; any other value wraps the content and shows an up arrow.
            if (bean.getUpDow() == 0) {
                flowShopProm.setOneLine(true);
                imgArrow.setImageResource(R.mipmap.arrow_down_black);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShopItem.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = DensityUtil.dp2px(context, 30);
                llShopItem.setLayoutParams(layoutParams);
            } else {
                flowShopProm.setOneLine(false);
                imgArrow.setImageResource(R.mipmap.arrow_up_black);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llShopItem.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                llShopItem.setLayoutParams(layoutParams);
            }
        } else {
            llShopItem.setVisibility(View.GONE);
        }

        // Set whether or not the promotion row is shown.
        tvDistanceMinute.setText(bean.getAvg_minute() + "分钟");
    }

    @OnClick({R.id.img_arrow, R.id.ll_item})
    public void onViewClicked(View view) {
        // The arrow flips UpDow between 0 and 1 (any value other than 1 becomes 1) on the bound
        // bean itself, then hands the bean to adapterListener so the adapter can rebind it with
        // the new layout; setAdapterListener must have been called first.
        switch (view.getId()) {
            case R.id.img_arrow:
                if (dataBean.getUpDow() == 1) {
                    dataBean.setUpDow(0);
                } else {
                    dataBean.setUpDow(1);
                }
                adapterListener.refreshData(dataBean);
                break;
            case R.id.ll_item://  进入店铺
                // Uses the context field stored by bindData, so the holder must be bound before it
                // is clicked.
                SkipUtil.getInstance(context).startNewActivityWithData(ShopActivity.class, dataBean);
                break;
        }
    }

    /**
     * Set by the adapter; only the arrow click uses it.
     */
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Callback for a row whose expand state changed; refreshData receives the bean with UpDow
     * already flipped.
     */
    public interface AdapterListener {
        void refreshData(ShopBean shopBean);
    }
}
