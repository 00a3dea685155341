/*
 * Lists AreaBean entries by their address and reports the tapped entry to an optional listener,
 * which the host sets after construction.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;

import java.util.List;

/**
 * 学校列表adapter，点击选择学校
 */
public class SchoolAdapter extends MyBaseAdapter<AreaBean> {

    /**
     * Read at click time rather than bind time, so it can be set after the list is shown; while it
     * is null, taps are ignored.
     */
    private AdapterListener adapterListener;

    public SchoolAdapter(Context context, List<AreaBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_school_layout, viewGroup, false);
        }
        AreaBean areaBean = dataList.get(position);
        ((TextView) view.findViewById(R.id.tv_school)).setText(areaBean.getAddress());
        // Each bind replaces the listener, so a recycled row reports the bean it now shows and not
        // the one it first held.
        view.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.selectArea(areaBean);
            }
        });
        return view;
    }

    /**
     * 自定义监听器
     */
    public interface AdapterListener {
        void selectArea(AreaBean areaBean);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
