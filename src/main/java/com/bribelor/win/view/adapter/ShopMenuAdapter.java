/*
 * Shows one row per goods category and highlights the row at mSelectedNum. Each holder reports
 * taps to this adapter through itemClick, which passes the position and its category to every
 * registered MenuItemSelectedListener. A tap does not move the highlight by itself; only
 * setSelectedNum changes it and rebinds all rows.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bribelor.win.mode.bean.GoodsCateBean;
import com.bribelor.win.view.viewholder.ShopMenuViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopMenuAdapter extends RecyclerView.Adapter<ShopMenuViewHolder> implements ShopMenuViewHolder.ItemClickListener {

    private List<GoodsCateBean> dataList;
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is highlighted when the
     * list is not empty.
     */
    private int mSelectedNum;

    private List<MenuItemSelectedListener> mSelectedListenerList;


    public ShopMenuAdapter(Context context, List<GoodsCateBean> data) {
        super();
        this.dataList = data;
        this.context = context;
        this.mSelectedNum = 0;
        this.mSelectedListenerList = new ArrayList<>();
        if (data.size() > 0) {
            this.mSelectedNum = 0;
        }

    }

    @NonNull
    @Override
    public ShopMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShopMenuViewHolder itemViewHolder = new ShopMenuViewHolder(LayoutInflater.from(context), parent);
        // The adapter registers itself so that holder taps reach itemClick.
        itemViewHolder.setItemClickListener(this);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShopMenuViewHolder viewHolder, int position) {
        // Only the row whose position equals mSelectedNum is bound with the highlighted flag.
        if (mSelectedNum == position) {
            viewHolder.bindData(context, dataList.get(position), true);
        } else {
            viewHolder.bindData(context, dataList.get(position), false);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ShopMenuViewHolder的点击回调，通知RecyclerView的item被选中
     *
     * @param position 在父控件中的位置
     */
    @Override
    public void itemClick(int position) {
        // The selection index is left as it is; listeners decide whether to call setSelectedNum.
        notifyItemSelected(position);
    }

    /**
     * 添加menu的选择回调
     */
    public void addItemSelectedListener(MenuItemSelectedListener listener) {
        if (mSelectedListenerList != null) {
            mSelectedListenerList.add(listener);
        }
    }

    /**
     * 移除menu的选择回调
     */
    public void removeItemSelectedListener(MenuItemSelectedListener listener) {
        if (mSelectedListenerList != null && !mSelectedListenerList.isEmpty()) {
            mSelectedListenerList.remove(listener);
        }
    }

    /**
     * 通知所有的listener--menu被选中事件
     */
    private void notifyItemSelected(int position) {
        // With no listeners registered the tap is dropped.
        if (mSelectedListenerList == null || mSelectedListenerList.isEmpty()) return;
        Iterator<MenuItemSelectedListener> it = mSelectedListenerList.iterator();
        while (it.hasNext()) {
            MenuItemSelectedListener listener = it.next();
            // Listeners are called in the order they were added, each with the same position and
            // category.
            listener.onMenuItemSelected(position, dataList.get(position));
        }
    }


    public void setSelectedNum(int selectedNum) {
        // Out-of-range values are ignored: with 4 categories, 4 or -1 leave the selection
        // unchanged. notifyDataSetChanged rebinds every row, so both the old and the new highlight
        // are redrawn.
        if (selectedNum < getItemCount() && selectedNum >= 0) {
            mSelectedNum = selectedNum;
            notifyDataSetChanged();
        }
    }

    /**
     * 点击左侧菜单的回调接口
     */
    public interface MenuItemSelectedListener {
        void onMenuItemSelected(int position, GoodsCateBean cateBean);
    }
}
