/*
 * Base RecyclerView holder that inflates a layout, binds the subclass's annotated views through
 * ButterKnife, and keeps the bound item and a Context in public fields that subclasses fill
 * through the superData overloads before their click handlers read them.
 */
package com.bribelor.win.view.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public T dataBean;
    public Context context;

    /**
     * @param layoutId 布局id
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     */
    public BaseViewHolder(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        super(inflater.inflate(layoutId, parent, false));
        ButterKnife.bind(this, this.itemView);
    }

    public void superData(T dataBean) {
        this.dataBean = dataBean;
    }

    public void superContext(Context context) {
        this.context = context;
    }

    public void superData(Context context, T data) {
        this.context = context;
        this.dataBean = data;
    }
}
