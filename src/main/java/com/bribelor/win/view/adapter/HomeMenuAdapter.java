/*
 * Shows one page of shop categories as view cells: the adapter holds the whole category list but
 * exposes only the slice for page curIndex of pageSize items. getCount, getItem, getItemId and
 * getView all shift a page-local position by curIndex * pageSize. Tapping a cell opens
 * SearchShopActivity with the category's name and id.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ShopTypeBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.view.activity.SearchShopActivity;

import java.util.List;

public class HomeMenuAdapter extends MyBaseAdapter<ShopTypeBean> {

    private Context context;
    private int curIndex;
    private int pageSize;

    private AdapterClickListener adapterClickListener;

    public HomeMenuAdapter(Context context, List<ShopTypeBean> dataList, int curIndex, int pagerSize) {
        super(context, dataList);
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pagerSize;
    }

    @Override
    public int getCount() {
        super.getCount();
        int count;
        // Full pages report pageSize and the last page reports the remainder, e.g. 10 items with
        // pageSize 8: page 0 gives 8, and page 1 gives 10 - 8 = 2.
        if (dataList.size() > (curIndex + 1) * pageSize) {
            count = pageSize;
        } else {
            count = dataList.size() - curIndex * pageSize;
        }
        return count;
    }

    @Override
    public ShopTypeBean getItem(int position) {
        super.getItem(position);
        // Position 3 on page 1 with pageSize 8 maps to list index 11.
        return dataList.get((position + curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        // Ids are list indices, so they stay distinct across pages.
        return (position + curIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_menu_category_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Turns the page-local position into a list index before reading the data.
        position = position + curIndex * pageSize;
        ShopTypeBean menuCategoryBean = dataList.get(position);
        viewHolder.tvCategoryName.setText(menuCategoryBean.getType_name());
        ImageUtil.getInstance().loadCircle(menuCategoryBean.getType_pic(), viewHolder.imgCategory);

        //条目点击事件
        convertView.setOnClickListener(v -> {
            // The extras mark the search as coming from a category and carry the category's name
            // and id.
            Intent intent = new Intent(getContext(), SearchShopActivity.class);
            intent.putExtra("data_key1", "from_category");
            intent.putExtra("data_key2", menuCategoryBean.getType_name());
            intent.putExtra("data_key3", menuCategoryBean.getType_id());
            getContext().startActivity(intent);
        });

        return convertView;
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;

    }

    public interface AdapterClickListener {
        void click();

    }

    class ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.img_category)
        ImageView imgCategory;

        /**
         * Binds the holder fields from the cell view; the holder is then stored as the cell's tag.
         */
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }
    }

}
