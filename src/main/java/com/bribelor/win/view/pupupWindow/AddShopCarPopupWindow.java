/*
 * Lets the user pick a quantity and spec items for one GoodsBean, then adds the result to the
 * shopping cart. setData fills the header views and builds a ShopCarGoodsSpecAdapter, which
 * reports each selection change back through selectSpecItem to reprice the item. onViewClicked
 * steps goodsCount against the stock number. On submit it turns the adapter's selections into a
 * ShopCarGoods, saves it through PreferencesHelper and hands it to the PopupWindowListener before
 * closing. goodsBean and specAdapter are shared by every handler, so setData must come before any
 * click.
 */
package com.bribelor.win.view.pupupWindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsItemBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.SpecBody;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.adapter.ShopCarGoodsSpecAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class AddShopCarPopupWindow extends BasePopupWindow implements ShopCarGoodsSpecAdapter.AdapterListener {

    @BindView(R.id.img_goods_logo)
    ImageView imgGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.lv_data)
    ListView lvData;
    private GoodsBean goodsBean;
    /**
     * Quantity picked in this popup only, starting at 1; what the cart already holds is added in
     * only at the stock checks.
     */
    private int goodsCount = 1;
    private ShopCarGoodsSpecAdapter specAdapter;
    private PopupWindowListener popupWindowListener;

    public AddShopCarPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayout() {
        return R.layout.popupwindow_add_shop_car;
    }

    @Override
    public void initView() {
        super.initView();
        // Reduce starts selected because the count starts at 1. In onViewClicked a selected icon
        // means the count cannot move that way: reduce at its floor, add blocked by stock.
        imgReduce.setSelected(true);
    }

    public void setData(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
        tvGoodsName.setText(goodsBean.getTitle());
        tvGoodsPrice.setText("¥" + goodsBean.getPrice());
        ImageUtil.loadImageByStringRes(goodsBean.getDetails_figure(), imgGoodsLogo);
        // Spec groups with an empty item list are dropped, so the adapter shows only groups that
        // offer something to pick.
        List<GoodsBean.ItmeForSpecBean> spec = new ArrayList<>();
        for (int i = 0; i < goodsBean.getItme_for_spec().size(); i++) {
            if (goodsBean.getItme_for_spec().get(i).getItem().size() > 0) {
                spec.add(goodsBean.getItme_for_spec().get(i));
            }
        }
        specAdapter = new ShopCarGoodsSpecAdapter(getActivity(), spec);
        specAdapter.setAdapterListener(this);
        lvData.setAdapter(specAdapter);
    }


    @OnClick({R.id.img_reduce, R.id.img_add, R.id.img_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reduce:
                // The count drops by one only when above 1; pressing at 1 just marks reduce as
                // blocked. Any press on reduce clears the add block, since there is room again.
                if (goodsCount > 1) {
                    imgReduce.setSelected(false);
                    goodsCount--;
                } else if (goodsCount == 1) {
                    imgReduce.setSelected(true);
                }
                imgAdd.setSelected(false);
                tvGoodsCount.setText(String.valueOf(goodsCount));
                break;
            case R.id.img_add:
                // A stock number of -1 means no limit and 0 means sold out; a positive value is a
                // cap shared with what the cart already holds.
                if (goodsBean.getStock_num() == -1) {
                    goodsCount++;
                    imgAdd.setSelected(false);
                    imgReduce.setSelected(goodsCount <= 1);
                    tvGoodsCount.setText(String.valueOf(goodsCount));
                } else if (goodsBean.getStock_num() == 0) {
                    Tools.ShowInfo(R.string.goods_no_stockNum);
                    imgAdd.setSelected(true);
                } else if (goodsBean.getStock_num() > 0) {
                    // The check runs before adding one, hence >=. With stock 5, 3 already in the
                    // cart and a count of 1: 3+1=4 < 5, so the count becomes 2. On the next press
                    // 3+2=5 >= 5, so the out-of-stock prompt shows and the count stays.
                    if (OrderUtil.inShopCarGoodsNum(goodsBean) + goodsCount >= goodsBean.getStock_num()) {
                        Tools.ShowInfo(R.string.goods_no_stockNum);
                        imgAdd.setSelected(true);
                    } else {
                        goodsCount++;
                        imgAdd.setSelected(false);
                        imgReduce.setSelected(goodsCount <= 1);
                        tvGoodsCount.setText(String.valueOf(goodsCount));
                    }
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_submit:
                // Each selected spec item is collected three ways: ids joined by underscores,
                // names each followed by two spaces, and a plain id list.
                StringBuilder itemIds = new StringBuilder();
                StringBuilder itemNames = new StringBuilder();
                List<SpecBody> specList = specAdapter.getSelectList();
                List<Integer> item_id_list = new ArrayList<>();
                for (int i = 0; i < specList.size(); i++) {
                    // A select_type 0 group needs at least one pick, or the submit aborts with a
                    // prompt. A type 1 group may be empty, and groups of any other type add
                    // nothing.
                    if (specList.get(i).getSelect_type() == 0) {//单选
                        if (specList.get(i).getList().size() == 0) {
                            Tools.ShowInfo("请选择商品规格");
                            return;
                        }
                        for (int j = 0; j < specList.get(i).getList().size(); j++) {
                            itemIds.append(specList.get(i).getList().get(j).getItem_id()).append("_");
                            itemNames.append(specList.get(i).getList().get(j).getItem()).append("  ");
                            item_id_list.add(specList.get(i).getList().get(j).getItem_id());
                        }
                    } else if (specList.get(i).getSelect_type() == 1) {//多选
                        for (int j = 0; j < specList.get(i).getList().size(); j++) {
                            itemIds.append(specList.get(i).getList().get(j).getItem_id()).append("_");
                            itemNames.append(specList.get(i).getList().get(j).getItem()).append("  ");
                            item_id_list.add(specList.get(i).getList().get(j).getItem_id());
                        }
                    }
                }
                // Stock is checked again here with >, so the final count may equal what is left.
                // With stock 5 and 3 in the cart, a count of 2 passes.
                if (goodsBean.getStock_num() != -1) {//判断商品库存
                    if (goodsBean.getStock_num() == 0) {
                        Tools.ShowInfo(R.string.goods_no_stockNum);
                        return;
                    } else {
                        if (OrderUtil.inShopCarGoodsNum(goodsBean) + goodsCount > goodsBean.getStock_num()) {
                            Tools.ShowInfo(R.string.goods_no_stockNum);
                            return;
                        }
                    }
                }

                ShopCarGoods shopCarGoods = new ShopCarGoods();
                shopCarGoods.setShop_id(goodsBean.getShop_id());
                shopCarGoods.setGoods_num(goodsCount);
                shopCarGoods.setGoods_id(goodsBean.getGoods_id());
                // Drops the trailing underscore: ids 3 and 7 build "3_7_" and are stored as "3_7".
                // With no selections item_ids is left unset.
                if (!TextUtils.isEmpty(itemIds))
                    shopCarGoods.setItem_ids(itemIds.toString().substring(0, itemIds.toString().lastIndexOf("_")));
                shopCarGoods.setItem_id_list(item_id_list);
                shopCarGoods.setItemNames(itemNames.toString());
                // The goods is saved to preferences before the listener hears of it. The listener
                // is called directly, so setPopupWindowListener must have been called before
                // submit.
                PreferencesHelper.getInstance().addSpecGoodsBeanToShopCar(shopCarGoods);
                popupWindowListener.addGoodsToShopCar(shopCarGoods);
                Tools.ShowInfo("已加入购物车");
                dismiss();
                break;
        }
    }

    /**
     * The price is rebuilt on each selection change as the base price plus the price of every
     * selected item in every group. For example, base 10 with items of 2 and 1.5 shows ¥13.5. The
     * result is per unit, since goodsCount is not applied.
     */
    @Override
    public void selectSpecItem(List<SpecBody> specBodyList) {
        double specAddPrice = 0;
        for (int i = 0; i < specBodyList.size(); i++) {
            SpecBody body = specBodyList.get(i);
            for (int j = 0; j < body.getList().size(); j++) {
                GoodsItemBean item = body.getList().get(j);
                specAddPrice+=item.getPrice();
            }
        }
        double price = goodsBean.getPrice() + specAddPrice;
        tvGoodsPrice.setText("¥" + price);
    }

    public void setPopupWindowListener(PopupWindowListener popupWindowListener) {
        this.popupWindowListener = popupWindowListener;
    }

    /**
     * Gets the built ShopCarGoods after it is stored in preferences, just before the window
     * dismisses.
     */
    public interface PopupWindowListener {
        void addGoodsToShopCar(ShopCarGoods shopCarGoods);
    }
}
