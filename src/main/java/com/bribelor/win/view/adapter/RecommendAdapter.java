/*
 * Feeds a RecyclerView with ShopBean items. onCreateViewHolder builds a RecommendViewHolder from
 * the adapter's inflater. onBindViewHolder hands the bean at each position, together with the
 * stored Context, to that holder's bindData.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.view.viewholder.RecommendViewHolder;

import java.util.List;

/**
 * 推荐列表Adapter
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendViewHolder> {

    private List<ShopBean> dataList;
    private Context context;


    public RecommendAdapter(Context context, List<ShopBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row gets the same kind of holder.
        return new RecommendViewHolder(LayoutInflater.from(context), viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder viewHolder, int i) {
        ShopBean bean = dataList.get(i);
        viewHolder.bindData(context, bean);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so callers that change it must notify the adapter
        // themselves.
        return dataList.size();
    }
}
