/*
 * Shows one goods category in the shop page's left menu and reports taps, by adapter position, to
 * an ItemClickListener set from outside. bindData colors the row by the selected flag its caller
 * passes.
 */
package com.bribelor.win.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsCateBean;

/**
 * 商家页面左侧的商品分类
 */
public class ShopMenuViewHolder extends BaseViewHolder<GoodsCateBean> {
    private TextView tvCateName;
    private ItemClickListener itemClickListener;

    public ShopMenuViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.adapter_shop_menu_layout, inflater, parent);
        tvCateName = itemView.findViewById(R.id.tv_cate_name);
        itemView.setOnClickListener(v -> {
            // A tap before setItemClickListener has been called is ignored.
            if (itemClickListener != null) {
                // Reports the adapter position, which RecyclerView gives as NO_POSITION (-1) while
                // the row is leaving the adapter.
                itemClickListener.itemClick(getAdapterPosition());
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 选中项白底黑字，其他灰底灰字
     */
    public void bindData(Context context, GoodsCateBean bean, boolean selected) {
        super.superData(context, bean);
        tvCateName.setText(bean.getCate_name());
        // Both colors are set on every bind, since a recycled row keeps the ones from its last
        // category.
        itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F4F4F4"));
        tvCateName.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#888888"));
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }
}
