/*
 * Shows all goods categories as one flat list in which each category takes a title row followed by
 * one row per goods item. With categories of 2 and 3 goods, position 0 is the first title, 1-2 its
 * goods, 3 the second title, 4-6 its goods, and the count is 7. getItemViewType,
 * getMenuByPosition, getDishByPosition and getMenuOfMenuByPosition each walk dataList to map a
 * flat position back to a category or goods item. Goods rows show cart quantities read from
 * PreferencesHelper and forward taps to an AdapterListener.
 */
package com.bribelor.win.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsCateBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.customview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsVAdapter extends RecyclerView.Adapter {


    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;

    private List<GoodsCateBean> dataList;
    private Context context;
    /**
     * Computed once here; getItemCount returns this cached total, so later changes to dataList do
     * not change the row count.
     */
    private int mItemCount;
    private AdapterListener adapterListener;

    public ShopGoodsVAdapter(Context context, List<GoodsCateBean> data, AdapterListener adapterListener) {
        this.dataList = data;
        this.context = context;
        this.adapterListener = adapterListener;
        // One title row per category plus one row per goods item.
        this.mItemCount = data.size();
        for (GoodsCateBean goodsCateBean : data) {
            this.mItemCount += goodsCateBean.getGoods().size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MENU_TYPE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.right_title_layout, parent, false);
            return new RightTitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_goods_v_layout, parent, false);
            return new ShopGoodsVViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == MENU_TYPE) {
            RightTitleViewHolder rightTitleHolder = (RightTitleViewHolder) holder;
            rightTitleHolder.tvCateTitle.setText(getMenuByPosition(position).getCate_name());
            // Records the adapter position as text on the title container.
            rightTitleHolder.llCateTitle.setContentDescription("" + position);
        } else {
            ShopGoodsVViewHolder shopGoodsHolder = (ShopGoodsVViewHolder) holder;
            GoodsBean dishBean = getDishByPosition(position);
            // getDishByPosition returns null for a position past the last goods row; the holder
            // then keeps whatever it showed before.
            if (dishBean != null) {
                shopGoodsHolder.bindData(dishBean, adapterListener);
                shopGoodsHolder.llItem.setContentDescription("" + position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // pos steps through title positions: each next title sits after the previous one plus its
        // goods. For sizes 2 and 3 the titles are at 0 and 3, so position 4 falls through to
        // DISH_TYPE, as does any position beyond the list.
        int pos = 0;
        for (GoodsCateBean cateBean : dataList) {
            if (position == pos) {
                return MENU_TYPE;
            }
            pos += cateBean.getGoods().size() + 1;
        }
        return DISH_TYPE;
    }

    /**
     * 根据position拿到菜单，如果不是菜单项，返回null
     */
    public GoodsCateBean getMenuByPosition(int position) {
        // Same walk as getItemViewType, returning the matching category instead of a type.
        int pos = 0;
        for (GoodsCateBean cateBean : dataList) {
            if (position == pos) {
                return cateBean;
            }
            pos += cateBean.getGoods().size() + 1;
        }
        return null;
    }

    /**
     * 根据position获取菜品数据
     */
    public GoodsBean getDishByPosition(int position) {
        // position is rebased onto each category in turn: 0 is that category's title and 1..size
        // its goods. For sizes 2 and 3, position 5 fails the first check, becomes 5 - 3 = 2, and
        // returns index 1 of the second category.
        for (GoodsCateBean cateBean : dataList) {
            if (position > 0 && position <= cateBean.getGoods().size()) {
                return cateBean.getGoods().get(position - 1);
            }
            position -= (cateBean.getGoods().size() + 1);
        }
        return null;
    }

    /**
     * 根据item的position拿到其对应的菜单的菜单项
     */
    public GoodsCateBean getMenuOfMenuByPosition(int position) {
        // Same rebasing as getDishByPosition, but a title row (0) and any of its goods rows both
        // return the category.
        for (GoodsCateBean cateBean : dataList) {
            if (position == 0) {
                return cateBean;
            }
            if (position > 0 && position <= cateBean.getGoods().size()) {
                return cateBean;
            }
            position -= (cateBean.getGoods().size() + 1);
        }
        return null;
    }

    public class ShopGoodsVViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_goods_logo)
        RoundImageView imgGoodsLogo;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_intro)
        TextView tvGoodsIntro;
        @BindView(R.id.tv_sale_goods_comment)
        TextView tvSaleGoodsComment;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.ll_count_left)
        LinearLayout llCountLeft;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_units)
        TextView tvUnits;
        /**
         * Set by bindData and read by onViewClicked, so a tap acts on the goods most recently
         * bound to this holder.
         */
        private GoodsBean goodsBean;
        private AdapterListener adapterListener;

        public ShopGoodsVViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(GoodsBean dishBean, AdapterListener adapterListener) {
            this.adapterListener = adapterListener;
            this.goodsBean = dishBean;
            tvGoodsName.setText(dishBean.getTitle());
            tvGoodsIntro.setText(dishBean.getIntro());
            // The add image's selected state comes from OrderUtil for this goods item.
            imgAdd.setSelected(OrderUtil.isAddCanClick(dishBean));
            ImageUtil.loadImageByStringRes(dishBean.getDetails_figure(), imgGoodsLogo);
            // An empty intro hides its view; empty units hide the units view and clear its text,
            // while set units are shown after a slash.
            tvGoodsIntro.setVisibility(TextUtils.isEmpty(dishBean.getIntro()) ? View.GONE : View.VISIBLE);
            tvUnits.setVisibility(!TextUtils.isEmpty(dishBean.getUnits()) ? View.VISIBLE : View.GONE);
            tvUnits.setText(!TextUtils.isEmpty(dishBean.getUnits()) ? "/" + dishBean.getUnits() : "");
            tvGoodsPrice.setText(String.valueOf(dishBean.getPrice()));
            // A stock number of -1 omits the stock part; any other value is appended after the
            // sales and favorable-rate figures.
            String kc = dishBean.getStock_num() == -1 ? "" : "    库存" + String.valueOf(dishBean.getStock_num());
            tvSaleGoodsComment.setText("销量" + dishBean.getSold_num() + "    好评率" + dishBean.getFavorable() + "%" + kc);

            // Several cart entries for this shop can share a goods id; their goods_num values are
            // summed, so entries of 2 and 1 show 3.
            List<ShopCarGoods> shopCarGoodsList = PreferencesHelper.getInstance().getShopCarGoodsBean(dishBean.getShop_id());
            // INVISIBLE rather than GONE keeps the row's layout space when no count is shown.
            llCountLeft.setVisibility(View.INVISIBLE);
            List<ShopCarGoods> goodsList = new ArrayList<>();
            for (int i = 0; i < shopCarGoodsList.size(); i++) {
                ShopCarGoods shopCarGoodsBeen = shopCarGoodsList.get(i);
                if (shopCarGoodsBeen.getGoods_id() == dishBean.getGoods_id()) {
                    goodsList.add(shopCarGoodsBeen);
                }
            }
            int count = 0;
            for (int j = 0; j < goodsList.size(); j++) {
                count += goodsList.get(j).getGoods_num();
            }

            if (count > 0) {
                llCountLeft.setVisibility(View.VISIBLE);
                tvGoodsCount.setText(String.valueOf(count));
            } else {
                llCountLeft.setVisibility(View.INVISIBLE);
                tvGoodsCount.setText(String.valueOf(0));
            }

            // The reduce image is marked selected for goods that OrderUtil does not treat as
            // single-spec.
            if (!OrderUtil.isSingleSpecGoods(dishBean)) {
                imgReduce.setSelected(true);
            } else {
                imgReduce.setSelected(false);
            }

        }

        /**
         * Depends on bindData having run, since that sets goodsBean and adapterListener used here.
         */
        @OnClick({R.id.img_goods_logo, R.id.img_reduce, R.id.img_add})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.img_goods_logo:
                    adapterListener.showGoodsInfo(goodsBean);
                    break;
                case R.id.img_reduce:
                    adapterListener.reduceGoodsCount(goodsBean);
                    break;
                case R.id.img_add:
                    // Adding is forwarded only when OrderUtil allows it; reduce and logo taps are
                    // forwarded without a check.
                    if (OrderUtil.isCanAddGoods(goodsBean)) {
                        adapterListener.addGoodsCount(goodsBean);
                    }
                    break;
            }
        }

        public void setAdapterListener(AdapterListener adapterListener) {
            this.adapterListener = adapterListener;
        }
    }

    public class RightTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cate_title)
        TextView tvCateTitle;
        @BindView(R.id.ll_cate_title)
        LinearLayout llCateTitle;

        RightTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the owner of the adapter to react to taps on a goods row.
     */
    public interface AdapterListener {
        void addGoodsCount(GoodsBean goodsBean);
        void showGoodsInfo(GoodsBean goodsBean);
        void reduceGoodsCount(GoodsBean goodsBean);
    }
}
