/*
 * Feeds a list of EvaluationBean reviews into a RecyclerView, one ShopCommentViewHolder per item.
 * The holder inflates its own row and, on bind, fills it from one review using the adapter's
 * context; the list is read by index, so it must stay unchanged between notifications.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribelor.win.mode.bean.EvaluationBean;
import com.bribelor.win.view.viewholder.ShopCommentViewHolder;

import java.util.List;

/**
 * 商家页面的评价列表Adapter
 */
public class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentViewHolder> {

    private List<EvaluationBean> dataList;
    private Context context;

    public ShopCommentAdapter(Context context, List<EvaluationBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public ShopCommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder layout.
        return new ShopCommentViewHolder(LayoutInflater.from(context), viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCommentViewHolder shopCommentViewHolder, int i) {
        // Binding is left entirely to the holder, which gets the review at the same index as the
        // row.
        shopCommentViewHolder.bindData(context, dataList.get(i));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
