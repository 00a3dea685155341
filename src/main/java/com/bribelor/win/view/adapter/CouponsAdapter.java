/*
 * Shows a user's coupons and lets one of them be chosen. Each row shows the amount, name and
 * condition text, and a stamp for a used or expired coupon. Tapping a usable coupon makes it the
 * only entry in selectList and redraws the list so the highlight follows. The coupon is then
 * reported to the listener. When orderParams is set, a coupon can be selected only if the goods
 * price reaches its condition.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.CouponBean;
import com.bribelor.win.mode.bean.OrderParams;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdapter extends MyBaseAdapter<CouponBean> {

    public CouponsAdapter(Context context, List<CouponBean> dataList) {
        super(context, dataList);
    }

    /**
     * Holds at most one coupon, because each add follows a clear; row highlights are derived from
     * it.
     */
    private List<CouponBean> selectList = new ArrayList<>();
    private AdapterListener adapterListener;
    /**
     * A null value means selection skips the price check.
     */
    private OrderParams orderParams;
    public void setOrderParams(OrderParams orderParams) {
        this.orderParams = orderParams;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its holder is stored in the tag; a recycled row takes its
        // holder back from that tag.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =  LayoutInflater.from(getContext()).inflate(R.layout.adapter_coupons_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean couponBean = dataList.get(position);
        if(couponBean.getCoupon() != null){
            viewHolder.tvCouponsMoney.setText(String.valueOf(couponBean.getCoupon().getMoney()));
            viewHolder.tvCouponsType.setText(couponBean.getCoupon().getName());
            // With condition 50 and money 10, this reads "满50减10元".
            viewHolder.tvCouponsUseConditions.setText("满" + couponBean.getCoupon().getCondition() + "减" + couponBean.getCoupon().getMoney() + "元");
            viewHolder.tvCouponsUseTime.setText("有效期:" + couponBean.getCode());
            viewHolder.imState.setVisibility(couponBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
            // For a coupon with status 0, the user coupon's status decides the stamp: 0 hides it,
            // and 1 or any other value shows the used icon. A non-zero coupon status shows the
            // expired icon.
            if (couponBean.getCoupon().getStatus() == 0) {
                if(couponBean.getStatus() == 1){
                    viewHolder.imState.setVisibility(View.VISIBLE);
                    viewHolder.imState.setImageResource(R.mipmap.ic_used);
                }else if(couponBean.getStatus() == 0){
                    viewHolder.imState.setVisibility(View.GONE);
                }else{
                    viewHolder.imState.setVisibility(View.VISIBLE);
                    viewHolder.imState.setImageResource(R.mipmap.ic_used);
                }
            }else {
                viewHolder.imState.setVisibility(View.VISIBLE);
                viewHolder.imState.setImageResource(R.mipmap.ic_out_time);
            }
        }
        // The click listener is rebuilt on each bind and captures this row's couponBean.
        convertView.setOnClickListener(v -> {
            // A row without its coupon is not selected, as binding above allows it to be null.
            if (!selectList.contains(couponBean) && couponBean.getStatus() == 0 && couponBean.getCoupon() != null && couponBean.getCoupon().getStatus() == 0) {
                // With goods price 60 and condition 50 the coupon is selected; with price 30 the
                // tap changes nothing.
                if (orderParams != null && orderParams.getGoodsPrice() >= couponBean.getCoupon().getCondition()) {
                    selectList.clear();
                    selectList.add(couponBean);
                    // Redrawing rebinds every visible row, so each highlight is recomputed from
                    // selectList.
                    notifyDataSetChanged();
                }else if(orderParams == null){
                    selectList.clear();
                    selectList.add(couponBean);
                    notifyDataSetChanged();
                }
            }
            // The listener fires only for the coupon the checks above selected.
            if (adapterListener != null && selectList.contains(couponBean)) {
                adapterListener.useCoupons(couponBean);
            }
        });
        // The highlight is set on every bind, so recycled rows never keep another coupon's
        // selection.
        viewHolder.llItem.setSelected(selectList.contains(couponBean));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_coupons_money)
        TextView tvCouponsMoney;
        @BindView(R.id.tv_coupons_type)
        TextView tvCouponsType;
        @BindView(R.id.tv_coupons_use_conditions)
        TextView tvCouponsUseConditions;
        @BindView(R.id.tv_coupons_use_time)
        TextView tvCouponsUseTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.img_state)
        ImageView imState;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the coupon the user selected; a tap on a coupon that is already
     * selected reports it again.
     */
    public interface AdapterListener {
        void useCoupons(CouponBean couponBean);
    }
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

}
