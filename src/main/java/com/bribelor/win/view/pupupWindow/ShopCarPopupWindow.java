/*
 * Shows a shop's shopping cart as a popup and prices it. setData reads the stored cart entries for
 * the shop id from PreferencesHelper and prices each entry from the goods and item lists in
 * ShopGoodsData. It then applies the shop's promotions and fills the totals, count badge, tip and
 * submit button, and it builds the OrderParams and UsedProm that submit passes to
 * ConfirmOrderActivity. The adapter's plus and minus callbacks and the clear button write to
 * PreferencesHelper first, then rerun setData through refreshShopCarData and post event 10001 so
 * other screens can update their counts. setData must run before setAddress or any click, since
 * those read shopInfo.
 */
package com.bribelor.win.view.pupupWindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsItemBean;
import com.bribelor.win.mode.bean.OrderParams;
import com.bribelor.win.mode.bean.PromBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.ShopGoodsData;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.bean.UsedProm;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.PromComparator;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.ConfirmOrderActivity;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.adapter.ShopCarGoodsAdapter;
import com.bribelor.win.view.dialog.CommonDialog;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("SetTextI18n")
public class ShopCarPopupWindow extends BasePopupWindow implements CommonDialog.DialogClickListener, ShopCarGoodsAdapter.AdapterListener {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.img_shop_car)
    ImageView imgShopCar;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private AddressBean currentAddress;
    private ShopInfo shopInfo;
    private ShopGoodsData shopGoodsData;

    /**
     * Cart total before promotions; recomputed from zero on every setData and later compared with
     * the shop's minimum order on submit.
     */
    private double goodsPrice = 0;
    /**
     * Promotions picked by the last setData, sent to the order screen as data_key3.
     */
    private UsedProm usedProm;
    private OrderParams orderParams;

    public ShopCarPopupWindow(Activity context) {
        super(context);

    }

    public void refreshShopCarData() {
        setData(shopInfo, shopGoodsData);
    }

    /**
     * The adapter, OrderParams and UsedProm are all built fresh on each call, so running setData
     * again fully rebuilds the popup state from storage.
     */
    public void setData(ShopInfo shopInfo, ShopGoodsData shopGoodsData) {
        this.shopInfo = shopInfo;
        this.shopGoodsData = shopGoodsData;

        loading.setEmpty(R.layout.no_shop_car_goods_layout);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        List<ShopCarGoods> adapterList = new ArrayList<>();
        // adapterList is handed to the adapter while still empty and is filled near the end of
        // this method; notifyDataSetChanged then shows it.
        ShopCarGoodsAdapter shopCarGoodsAapter = new ShopCarGoodsAdapter(getActivity(), adapterList, shopGoodsData);
        shopCarGoodsAapter.setAdapterListener(this);

        lvData.setAdapter(shopCarGoodsAapter);

        orderParams = new OrderParams();

        if (shopInfo == null) {
            shopInfo = new ShopInfo();
        }
        goodsPrice = 0;
        usedProm = new UsedProm();


        List<ShopCarGoods> shopCarGoodsBeans = PreferencesHelper.getInstance().getShopCarGoodsBean(shopInfo.getShop_id());

        Debug.logI("再来一单", "从购物车拿出" + MyGsonUtil.toJson(shopCarGoodsBeans));


        // allGoodsNum is the total item count across entries, shown on the badge, not the number of
        // distinct entries.
        int allGoodsNum = 0;
        for (int i = 0; i < shopCarGoodsBeans.size(); i++) {
            ShopCarGoods shopCarGoodsBean = shopCarGoodsBeans.get(i);
            allGoodsNum = allGoodsNum + shopCarGoodsBean.getGoods_num();

            // An entry with item ids adds the price of each selected item to the goods' base
            // price. For example, base 10, items at 1.5 and 1.5, and goods_num 2 give (10 + 3) * 2
            // = 26. If the goods id is not found the base price stays 0, and an item id listed
            // twice is counted twice.
            if (shopCarGoodsBean.getItem_id_list().size() > 0) {
                double oneGoodsPrice = 0;
                for (int j = 0; j < shopGoodsData.getGoods().size(); j++) {
                    GoodsBean goodsBean = shopGoodsData.getGoods().get(j);
                    if (shopCarGoodsBean.getGoods_id() == goodsBean.getGoods_id()) {
                        oneGoodsPrice = goodsBean.getPrice();
                    }
                }

                double oneGoodsAllSpecPrice = 0;

                for (int j = 0; j < shopCarGoodsBean.getItem_id_list().size(); j++) {
                    int itemId = shopCarGoodsBean.getItem_id_list().get(j);

                    for (int k = 0; k < shopGoodsData.getItem().size(); k++) {
                        if (itemId == shopGoodsData.getItem().get(k).getItem_id()) {
                            oneGoodsAllSpecPrice = oneGoodsAllSpecPrice + shopGoodsData.getItem().get(k).getPrice();
                        }
                    }
                }

                goodsPrice = goodsPrice + (oneGoodsPrice + oneGoodsAllSpecPrice) * shopCarGoodsBean.getGoods_num();
            } else {
                // An entry without item ids is priced as goods price times quantity; every goods
                // row whose id matches adds to the total.
                for (int j = 0; j < shopGoodsData.getGoods().size(); j++) {
                    if (shopCarGoodsBean.getGoods_id() == shopGoodsData.getGoods().get(j).getGoods_id()) {
                        goodsPrice = goodsPrice + shopGoodsData.getGoods().get(j).getPrice() * shopCarGoodsBean.getGoods_num();
                    }
                }
            }
        }

        double reducePirce = 0;

        // Type 0 promotions qualify when the total reaches their condition and their status is 1.
        // A type 2 promotion applies its money only when is_first is 0, by assignment, so a later
        // type 2 overwrites an earlier one. A type 1 promotion is recorded only when the total
        // strictly exceeds its condition and does not lower the price.
        if (shopInfo.getProm().size() > 0) {
            List<PromBean> mjPromBeen = new ArrayList<>();

            for (int j = 0; j < shopInfo.getProm().size(); j++) {
                PromBean promBean = shopInfo.getProm().get(j);

                if (promBean.getType() == 0) {
                    if (goodsPrice >= promBean.getCondition()) {
                        if (promBean.getStatus() == 1) {
                            mjPromBeen.add(promBean);
                        }
                    }
                } else if (promBean.getType() == 2) {
                    if (shopInfo.getIs_first() == 0) {
                        reducePirce = promBean.getMoney();
                        usedProm.setSdPromBean(promBean);
                    }

                } else if (promBean.getType() == 1) {
                    if (goodsPrice > promBean.getCondition()) {
                        usedProm.setZpPromBean(promBean);
                    }
                }
            }

            // Of the qualifying type 0 promotions, only the first after sorting with
            // PromComparator is applied, and it is added to any type 2 reduction.
            Collections.sort(mjPromBeen, new PromComparator());

            if (mjPromBeen.size() > 0) {
                reducePirce = reducePirce + mjPromBeen.get(0).getMoney();
                usedProm.setMjPromBean(mjPromBeen.get(0));
            }

            // The tip is updated only inside this block, so a shop with no promotions leaves tvTip
            // in whatever state it already had.
            if (shopCarGoodsBeans.size() > 0) {
                if (reducePirce > 0) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("已减" + Tools.transDoubleTo2F(reducePirce) + "元");
                } else {
                    tvTip.setVisibility(View.GONE);
                }
            } else {
                tvTip.setVisibility(View.GONE);
            }


        }

        // For example, a total of 30 with a type 2 reduction of 5 and a type 0 reduction of 8 pays
        // 17. A reduction larger than the total is clamped to 0 rather than shown as negative.
        double nowPrice = goodsPrice - reducePirce;

        if (nowPrice < 0) {
            nowPrice = 0;
        }

        tvNowPrice.setText("¥" + Tools.transDoubleTo2F(nowPrice));
        tvOldPrice.setText("¥" + Tools.transDoubleTo2F(goodsPrice));

        if (goodsPrice > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }

        orderParams.setGoodsPrice(goodsPrice);
        orderParams.setNeedPayPrice(nowPrice);
        orderParams.setReducePrice(reducePirce);

        if (shopCarGoodsBeans.size() > 0) {
            loading.showContent();

            tvGoodsCount.setText(String.valueOf(allGoodsNum));
            tvGoodsCount.setVisibility(View.VISIBLE);
            imgShopCar.setSelected(true);
        } else {
            loading.showEmpty();

            tvGoodsCount.setVisibility(View.GONE);
            imgShopCar.setSelected(false);
        }

        adapterList.clear();
        adapterList.addAll(shopCarGoodsBeans);
        shopCarGoodsAapter.notifyDataSetChanged();

        // Only status 1 counts as open. The minimum order check uses the pre-discount goodsPrice,
        // so take_off 20 with a total of 15 shows the 满20元起送 label even if promotions would apply.
        if (shopInfo.getStatus() == 1) {
            if (goodsPrice >= shopInfo.getTake_off()) {
                tvSubmit.setSelected(true);
                tvSubmit.setText("立即下单");
            } else {
                tvSubmit.setSelected(false);
                tvSubmit.setText("满" + shopInfo.getTake_off() + "元起送");
            }
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setText("店铺休息");
        }
    }

    /**
     * A non-null address reads shopInfo for the delivery fee, so this needs setData to have run
     * first.
     */
    public void setAddress(AddressBean addressBean) {
        this.currentAddress = addressBean;
        if (currentAddress == null) {
            tvSendFee.setText(R.string.please_set_address);
        } else {
            tvSendFee.setText("配送费：¥" + Tools.transDoubleTo2F(shopInfo.getCustom_delivery()));
        }
    }

    @OnClick({R.id.img_shop_car, R.id.tv_submit, R.id.tv_clear_shop_car, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_shop_car:
                animationHide();
                break;
            case R.id.tv_submit:

                // Submit rechecks status, minimum and stored cart instead of trusting the button
                // state. As in setData, only status 1 is open.
                if (shopInfo.getStatus() != 1) {
                    Tools.ShowInfo("店铺休息不能下单哦");
                    return;
                }

                if (goodsPrice < shopInfo.getTake_off()) {
                    Tools.ShowInfo("亲店铺要满" + shopInfo.getTake_off() + "元才能下单哦");
                    return;
                }

                // The cart is read again from storage here, so an empty stored cart blocks submit
                // even if the list on screen is stale.
                List<ShopCarGoods> shopCarGoods = PreferencesHelper.getInstance().getShopCarGoodsBean(shopInfo.getShop_id());

                if (shopCarGoods.size() < 1) {
                    Tools.ShowInfo("请选择要购买的商品");
                    return;
                }

                // Without an address the dialog's confirm callback, dialogSure, opens address
                // selection. Otherwise the five extras go to the order screen, and the hosting
                // activity gets its result under request code 2.
                if (currentAddress == null) {
                    CommonDialog commonDialog = new CommonDialog(getActivity());
                    commonDialog.setTitle("您还没有设置收货地址，是否进行设置");
                    commonDialog.setDialogClickListener(this);
                    commonDialog.show();
                } else {
                    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                    intent.putExtra("data_key1", shopInfo);
                    intent.putExtra("data_key2", currentAddress);
                    intent.putExtra("data_key3", usedProm);
                    intent.putExtra("data_key4", orderParams);
                    intent.putExtra("data_key5", shopGoodsData);
                    getActivity().startActivityForResult(intent, 2);
                }
                break;
            case R.id.tv_clear_shop_car:
                // setData is rerun after clearing storage so totals, badge and button reflect the
                // emptied cart.
                PreferencesHelper.getInstance().clearShopCarData(shopInfo.getShop_id());
                refreshShopCarData();
                refreshGoodsCount();

                loading.showEmpty();
                break;
            case R.id.rl_right:
                // Tapping the address area does nothing once an address is set. Without one, a
                // logged-in user picks an address under request code 1, and anyone else is sent to
                // login.
                if (null == currentAddress) {
                    if (PreferencesHelper.getInstance().isLogin()) {
                        Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
                        intent.putExtra("data_key1", "choose_address");
                        getActivity().startActivityForResult(intent, 1);
                    } else {
                        SkipUtil.getInstance(getActivity()).startNewActivity(LoginActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.popupwindow_shop_car;
    }

    /**
     * Entries with item ids use the spec-specific storage calls, so the same goods with different
     * items stays a separate entry; the popup then re-reads storage rather than patching its own
     * totals.
     */
    @Override
    public void addGoodsCount(ShopCarGoods shopCarGoods) {
        if (shopCarGoods.getItem_id_list().size() > 0) {
            PreferencesHelper.getInstance().addSpecGoodsBeanInShopCar(shopCarGoods);
        } else {
            PreferencesHelper.getInstance().addGoodsBeanToShopCar(shopCarGoods);
        }
        refreshShopCarData();
        refreshGoodsCount();
    }

    @Override
    public void reduceGoodsCount(ShopCarGoods shopCarGoods) {
        if (shopCarGoods.getItem_id_list().size() > 0) {
            PreferencesHelper.getInstance().reduceSpecGoodsBeanFromShopCar(shopCarGoods);
        } else {
            PreferencesHelper.getInstance().reduceGoodsBeanFromShopCar(shopCarGoods);
        }

        refreshShopCarData();
        refreshGoodsCount();
    }

    private void refreshGoodsCount() {
        // Posts event code 10001 with true so subscribers outside the popup can refresh their cart
        // counts after any change made here.
        new EventBusUtil<Boolean>().post(10001, true);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the activity to half opacity while the popup is shown, then slides the panel up.
        backgroundAlpha(0.5F);
        animationShow();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        super.backgroundAlpha(bgAlpha);
        // The attributes are written back with setAttributes because changing lp.alpha alone does
        // not update the window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void animationShow() {
        // Slides llTop from 1000 px below its resting place to 0 over 250 ms.
        ObjectAnimator animatorBoomUp = ObjectAnimator.ofFloat(llTop, "translationY", 1000, 0).setDuration(250);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorBoomUp);
        animatorSet.start();
    }

    private void animationHide() {

        ObjectAnimator animatorBoomDown = ObjectAnimator.ofFloat(llTop, "translationY", 0, 1000).setDuration(250);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(animatorBoomDown);
        animatorSet2.start();

        // Dismissal is posted after the same 250 ms the slide-down takes, so the panel is not
        // removed before its animation ends.
        Handler mHandler = new Handler();
        mHandler.postDelayed(this::dismiss, 250);
    }

    @Override
    public void dialogSure() {
        // Uses request code 1, like the logged-in address path in onViewClicked, but without a
        // login check.
        Intent intent = new Intent(getActivity(), AddressManagerActivity.class);
        intent.putExtra("data_key1", "choose_address");
        getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void dialogSure(Object object) {

    }

    @Override
    public void dialogSure(Object object, int tag) {

    }

    @Override
    public void dialogSure(int tag) {

    }

    @Override
    public void dialogCancel() {

    }
}
