/*
 * Renders a recommended-shop tile with logo, name and a status tag, and opens ShopActivity with
 * the bound shop when its root is tapped.
 */
package com.bribelor.win.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.customview.RoundImageView;

/**
 * @description：热门推荐
 */
public class RecommendViewHolder extends BaseViewHolder<ShopBean> {
    @BindView(R.id.img_shop_logo)
    RoundImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_state)
    TextView tvShopState;

    public RecommendViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_home_device_layout, inflater, parent);
    }

    public void bindData(Context context, ShopBean bean) {
        // Stores context and bean for the click handler.
        super.superData(context, bean);
        ImageUtil.getInstance().loadDefault(bean.getLogo(), imgShopLogo, R.drawable.shop_default);
        tvShopName.setText(bean.getShop_name());
        //  1:营业中  其他:休息中
        if (bean.getStatus() == 1) {
            // Status 1 selects the tag and shows 热卖推荐; any other value deselects it and shows 休息中,
            // so both branches reset a recycled holder.
            tvShopState.setSelected(true);
            tvShopState.setText("热卖推荐");
        } else {
            tvShopState.setSelected(false);
            tvShopState.setText("休息中");
        }
    }

    @OnClick(R.id.ll_item)
    public void onViewClicked(View view) {
        // ll_item is the only bound click target; the handler uses the context and dataBean stored
        // by bindData, so bindData must run first.
        if (view.getId() == R.id.ll_item) {
            SkipUtil.getInstance(context).startNewActivityWithData(ShopActivity.class, dataBean);
        }
    }
}
