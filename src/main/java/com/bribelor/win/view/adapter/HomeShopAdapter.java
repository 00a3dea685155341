/*
 * Feeds the home shop list into a RecyclerView, creating a HomeShopViewHolder per item and binding
 * each with its ShopBean. The adapter also serves as the holders' listener: when a holder reports
 * an updated shop, refreshData swaps it into the list and redraws.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.view.viewholder.HomeShopViewHolder;

import java.util.List;

/**
 * 首页门店列表适配器
 */
public class HomeShopAdapter extends RecyclerView.Adapter implements HomeShopViewHolder.AdapterListener {
    private Context context;
    private List<ShopBean> shopBeanList;

    public HomeShopAdapter(Context context, List<ShopBean> shopBeanList) {
        this.context = context;
        this.shopBeanList = shopBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeShopViewHolder(LayoutInflater.from(context), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeShopViewHolder viewHolder = (HomeShopViewHolder) holder;
        viewHolder.bindData(context, shopBeanList.get(position));
        viewHolder.setAdapterListener(this);
    }

    @Override
    public int getItemCount() {
        return shopBeanList.size();
    }

    @Override
    public void refreshData(ShopBean shopBean) {
        // indexOf matches by equals; a shop absent from the list gives -1, and set then throws
        // IndexOutOfBoundsException.
        int index = shopBeanList.indexOf(shopBean);
        shopBeanList.set(index, shopBean);
        // Redraws all rows, not just the changed one.
        notifyDataSetChanged();
    }

}
