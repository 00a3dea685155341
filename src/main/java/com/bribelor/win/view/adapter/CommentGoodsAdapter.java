/*
 * Lists the goods of an order so that each one can be marked good or bad, keeping the choice in
 * the backing beans. Each row shows the goods name and two image buttons whose selected state
 * mirrors the bean's praise and stamp flags. Tapping a button selects it, deselects the other and
 * writes 1 and 0 into the bean. getBeanList then returns the same list with the edited choices.
 */
package com.bribelor.win.view.adapter;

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
import com.bribelor.win.mode.bean.OrderGoodsBean;

import java.util.List;

public class CommentGoodsAdapter extends MyBaseAdapter<OrderGoodsBean> {


    public CommentGoodsAdapter(Context context, List<OrderGoodsBean> dataList) {
        super(context, dataList);
    }

    /**
     * Returns the adapter's own list rather than a copy, so the praise and stamp values set by
     * taps are visible to the caller.
     */
    public List<OrderGoodsBean> getBeanList() {
        return dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is stored in the tag; a recycled row takes its
        // holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_comment_goods_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderGoodsBean orderGoodsBean = dataList.get(position);
        viewHolder.tvGoodsName.setText(orderGoodsBean.getGoods_name());
        // Selection is read from the bean on every bind, so a recycled row never keeps another
        // item's marks; any value other than 1 shows as unselected.
        viewHolder.imgGood.setSelected(orderGoodsBean.getPraise() == 1);
        viewHolder.imgBad.setSelected(orderGoodsBean.getStamp() == 1);
        // Both listeners are replaced on each bind and capture this call's position. Tapping good
        // on row 2 sets item 2 to praise 1 and stamp 0.
        viewHolder.imgGood.setOnClickListener(v -> {
            viewHolder.imgGood.setSelected(true);
            viewHolder.imgBad.setSelected(false);
            dataList.get(position).setPraise(1);
            dataList.get(position).setStamp(0);
        });
        viewHolder.imgBad.setOnClickListener(v -> {
            viewHolder.imgGood.setSelected(false);
            viewHolder.imgBad.setSelected(true);
            dataList.get(position).setPraise(0);
            dataList.get(position).setStamp(1);
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.img_bad)
        ImageView imgBad;
        @BindView(R.id.ll_right)
        LinearLayout llRight;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
