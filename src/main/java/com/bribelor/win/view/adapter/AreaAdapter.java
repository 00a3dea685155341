/*
 * Shows a list of AreaBean entries as single-text rows, reusing row views through the holder
 * stored in the view tag. A tap on a row is reported with its bean and position to the listener
 * set through setAdapterListener.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends MyBaseAdapter<AreaBean> {

    private AdapterListener adapterListener;

    public AreaAdapter(Context context, List<AreaBean> areaBeans) {
        super(context, areaBeans);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_area_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //页面的在getview传参下会有闭包问题，保证我们所需要的数据不变，用这种方式去处理
        AreaBean areaBean = dataList.get(position);
        holder.tvArea.setText(areaBean.getAddress());
        // The listener is used without a null check, so setAdapterListener must be called before
        // any row can be tapped; the bean and position are fixed when the row is bound.
        view.setOnClickListener(v -> adapterListener.itemOnClick(areaBean, position));
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_area)
        TextView tvArea;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义监听器
     */
    public interface AdapterListener {
        void itemOnClick(AreaBean areaBean, int pos);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
}
