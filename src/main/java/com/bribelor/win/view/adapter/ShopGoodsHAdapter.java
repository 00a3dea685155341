/*
 * Feeds a list of GoodsBean items into a RecyclerView, one ShopGoodsViewHolder per goods item.
 * Each bind passes the item and one shared listener to the holder, which fills the row and reports
 * user actions through that listener.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.view.viewholder.ShopGoodsViewHolder;

import java.util.List;

/**
 * 商家页面的商品列表Adapter
 */
public class ShopGoodsHAdapter extends RecyclerView.Adapter<ShopGoodsViewHolder> {

    private List<GoodsBean> dataList;
    private Context context;
    /**
     * The same listener instance is handed to every row on each bind; the holder decides which of
     * its callbacks fire.
     */
    private ShopGoodsViewHolder.AdapterListener listener;

    public ShopGoodsHAdapter(Context context, List<GoodsBean> dataList, ShopGoodsViewHolder.AdapterListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShopGoodsViewHolder(LayoutInflater.from(context), viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopGoodsViewHolder goodsViewHolder, int i) {
        // Rows are bound by index into dataList, so changes to the list only appear after the
        // adapter is notified.
        goodsViewHolder.bindData(context, dataList.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
