/*
 * Displays one goods item inside a pager: its name, intro, price, units, like and dislike counts,
 * an image banner, and how many of it are in the shop car. The GoodsBean arrives through the
 * arguments set by getInStance and is read in initData. The add and reduce buttons change the
 * stored shop car through PreferencesHelper, redraw the page with displayInfo and post event
 * 10001. Adding a goods item that is not single-spec instead posts event 10003 with the bean and
 * finishes the host activity.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.utils.BannerImageLoader;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class GoodsPagerFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Read from the arguments in initData; displayInfo does nothing while it is null.
     */
    private GoodsBean goodsBean;
    @BindView(R.id.tv_goods_intro)
    TextView tvGoodsIntro;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.ll_count_left)
    LinearLayout llCountLeft;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_cai_count)
    TextView tvCaiCount;

    /**
     * Stores the bean under "data_key1", the same key initData reads, so the bean has to be
     * Serializable.
     */
    public static GoodsPagerFragment getInStance(GoodsBean goodsBean) {
        GoodsPagerFragment fragment = new GoodsPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_key1", goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_goods_pager;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            goodsBean = (GoodsBean) getArguments().getSerializable("data_key1");
            displayInfo();
        }
    }


    @OnClick({R.id.img_reduce, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reduce:
                //判断是否单一规格商品,如果是多规格商品,提示进入购物车删除
                if (!OrderUtil.isSingleSpecGoods(goodsBean)) {
                    showInfo("多规格商品只能在购物车内删除");
                } else {
                    // Only the goods ID and shop ID are set before the car entry is handed to
                    // reduceGoodsBeanFromShopCar. The page is then redrawn so the counter updates.
                    ShopCarGoods carGoods = new ShopCarGoods();
                    carGoods.setGoods_id(goodsBean.getGoods_id());
                    carGoods.setShop_id(goodsBean.getShop_id());
                    PreferencesHelper.getInstance().reduceGoodsBeanFromShopCar(carGoods);
                    displayInfo();
                    new EventBusUtil().post(10001, true);
                }
                break;
            case R.id.img_add:
                //判断是否可以点击
                if (!OrderUtil.isCanAddGoods(goodsBean)) {
                    return;
                }
                //判断是否单一规格商品
                if (OrderUtil.isSingleSpecGoods(goodsBean)) {
                    // A single-spec item is added with a quantity of 1 per tap.
                    ShopCarGoods carGoods = new ShopCarGoods(goodsBean.getGoods_id(), 1);
                    carGoods.setShop_id(goodsBean.getShop_id());
                    PreferencesHelper.getInstance().addGoodsBeanToShopCar(carGoods);
                    displayInfo();
                    new EventBusUtil().post(10001, true);
                } else {
                    // Goods that are not single-spec are not added here. The bean goes out with
                    // event 10003, and the hosting activity is closed if it still exists.
                    new EventBusUtil().post(10003, goodsBean);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                break;
        }
    }


    /**
     * Runs after every add or reduce as well as at start, so the banner is restarted and reloaded
     * each time. Units get a slash prefix, for example "kg" becomes "/kg"; an empty unit shows
     * nothing.
     */
    private void displayInfo() {
        if (goodsBean != null) {
            tvGoodsName.setText(goodsBean.getTitle());
            tvGoodsIntro.setText(goodsBean.getIntro());
            tvGoodsPrice.setText(String.valueOf(goodsBean.getPrice()));
            tvZanCount.setText(goodsBean.getPraise() + "人点赞");
            tvCaiCount.setText(goodsBean.getStamp() + "人踩");
            tvUnits.setText(TextUtils.isEmpty(goodsBean.getUnits()) ? "" : "/" + goodsBean.getUnits());

            banner.setBannerStyle(1);    //设置banner样式
            banner.setImageLoader(new BannerImageLoader());
            banner.start();
            // Banner URLs come from splitting details_figure with ImageUtil.getImgListBySplit.
            List<String> imgUrlList = ImageUtil.getImgListBySplit(goodsBean.getDetails_figure());
            banner.update(imgUrlList);

            List<ShopCarGoods> goodsBeanList = PreferencesHelper.getInstance().getShopCarGoodsBean(goodsBean.getShop_id());
            llCountLeft.setVisibility(View.INVISIBLE);
            List<ShopCarGoods> sameGoodsList = new ArrayList<>();

            // 统计该商品在购物车中的数量
            for (int i = 0; i < goodsBeanList.size(); i++) {
                ShopCarGoods carGoods = goodsBeanList.get(i);
                if (carGoods.getGoods_id() == goodsBean.getGoods_id()) {
                    sameGoodsList.add(carGoods);
                }
            }
            // One goods ID can hold several car entries, so their goods_num values are summed;
            // entries of 2 and 3 show 5.
            int count = 0;
            for (int i = 0; i < sameGoodsList.size(); i++) {
                count += sameGoodsList.get(i).getGoods_num();
            }
            if (count > 0) {
                llCountLeft.setVisibility(View.VISIBLE);
                tvGoodsCount.setText(String.valueOf(count));
            } else {
                // INVISIBLE rather than GONE keeps the counter's space in the layout when the
                // count is zero.
                llCountLeft.setVisibility(View.INVISIBLE);
                tvGoodsCount.setText(String.valueOf(0));
            }
            if (!OrderUtil.isSingleSpecGoods(goodsBean)) {
                // The reduce icon is marked selected for goods that are not single-spec, matching
                // the case where a reduce tap only shows a message.
                imgReduce.setSelected(true);
            } else {
                imgReduce.setSelected(false);
            }
            imgAdd.setSelected(OrderUtil.isAddCanClick(goodsBean));

        }
    }
}
