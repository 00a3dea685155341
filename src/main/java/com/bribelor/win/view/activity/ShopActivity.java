/*
 * Shows one shop's page: the header details, promotion tags, a strip of recommended goods, three
 * tabs (goods, comments, shop info), an in-shop search and a bottom cart bar with totals and a
 * submit button. initData reads the ShopBean extra and sends two requests, and dataBack handles
 * each response by its action code: 1 is shop info, which fills the views, builds the tabs,
 * collects goods into beanList and asks for addresses as action 3; 2 toggles the collected state;
 * 4 brings the goods and spec price data. The cart is stored in PreferencesHelper per shop id, and
 * each change posts event 10001, whose handler re-runs showShopCarDataAndCalculatePrice. That pass
 * prices the cart against shopGoodsData, drops entries no longer present, applies promotions and
 * fills usedProm and orderParams. Submitting hands these, with shopInfo and currentAddress, to
 * ConfirmOrderActivity, and a successful result closes this screen.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hedgehog.ratingbar.RatingBar;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.bean.OrderParams;
import com.bribelor.win.mode.bean.PromBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.ShopGoodsData;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.bean.UsedProm;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.DensityUtil;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.PromComparator;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.MyFragmentPagerAdapter;
import com.bribelor.win.view.adapter.ShopGoodsHAdapter;
import com.bribelor.win.view.adapter.ShopSearchGoodsAdapter;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.customview.RoundImageView;
import com.bribelor.win.view.dialog.CommonDialog;
import com.bribelor.win.view.fragment.BaseFragment;
import com.bribelor.win.view.fragment.ShopCommentFragment;
import com.bribelor.win.view.fragment.ShopGoodsFragment;
import com.bribelor.win.view.fragment.ShopInfoFragment;
import com.bribelor.win.view.pupupWindow.AddShopCarPopupWindow;
import com.bribelor.win.view.pupupWindow.ShopCarPopupWindow;
import com.bribelor.win.view.viewholder.ShopGoodsViewHolder;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述： 店铺界面
 */
@SuppressLint("SetTextI18n")
public class ShopActivity extends BaseActivity implements ShopGoodsViewHolder.AdapterListener,//商品viewHolder的点击监听
        ShopSearchGoodsAdapter.AdapterListener, //店铺搜索商品时的点击接口
        AddShopCarPopupWindow.PopupWindowListener//加入购物车popupWindow回调
{

    @BindView(R.id.rb_shop_star)
    RatingBar rbShopStar;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.img_shop_logo)
    RoundImageView imgShopLogo;
    @BindView(R.id.img_shop_car)
    ImageView imgShopCar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_shop_state)
    TextView tvShopState;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_distance_sale)
    TextView tvDistanceSale;
    @BindView(R.id.tv_shop_notice)
    TextView tvShopNotice;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.pager_container)
    ViewPager pagerContainer;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.loading_shop_info)
    LoadingLayout loadShopInfo;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.search_content)
    LinearLayout searchContent;
    @BindView(R.id.lv_search_data)
    ListView lvSearchData;
    @BindView(R.id.recycler_data)
    RecyclerView recyclerData;
    /**
     * Shop passed in as extra data_key1; only its shop id is read here, for the requests, the
     * collect call and clearing the cart on reorder.
     */
    private ShopBean shopBean;
    /**
     * Set by the action 1 response and null until then, so submit, the action 4 pricing and the
     * address fee text all depend on it having arrived.
     */
    private ShopInfo shopInfo;
    /**
     * Cart total before discounts, rebuilt from zero by each pricing pass and compared with the
     * shop's minimum order on submit.
     */
    private double goodsPrice;

    /**
     * Address list from the action 3 response; calculatePsPrice picks currentAddress from it.
     */
    private List<AddressBean> addressBeanList;

    private List<String> titleList;
    /**
     * Every goods item of every category in shopInfo, appended in category order on action 1;
     * search filters it and the goods pager opens it at the tapped item's index.
     */
    private List<GoodsBean> beanList;
    private AddShopCarPopupWindow addCarPopupWindow;
    /**
     * Stays null until the first search with matches, which is why the event handler checks it
     * before refreshing.
     */
    private ShopSearchGoodsAdapter searchAdapter;

    /**
     * The default address, else the first in the list, or one returned by the address picker;
     * while null, submit shows a dialog instead of going on.
     */
    private AddressBean currentAddress;
    @BindView(R.id.flow_shop_prom)
    FlowLayout flowShopProm;
    @BindView(R.id.ll_prom)
    RelativeLayout llShopProm;
    @BindView(R.id.img_up_down)
    ImageView imgUpDown;
    /**
     * Created anew on each cart icon click and kept so later address changes can be pushed into
     * it.
     */
    private ShopCarPopupWindow shopCarPopupWindow;
    /**
     * Promotions applied by the last pricing pass; a fresh object replaces it at the start of each
     * pass.
     */
    private UsedProm usedProm;
    /**
     * Goods total, discount and amount to pay from the last pricing pass, sent to the order
     * screen.
     */
    private OrderParams orderParams;

    /**
     * Recommended goods for the horizontal strip; the adapter is built on this same list, so
     * action 1 clears and refills it in place rather than replacing it.
     */
    private List<GoodsBean> hGoodsList;
    private ShopGoodsHAdapter hAdapter;
    /**
     * Goods and spec price data from the action 4 response; the only price source for the cart, so
     * pricing and the cart popup wait for it.
     */
    private ShopGoodsData shopGoodsData;

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.white);
        ImmersionBarUtil.setDarkTextColor(getActivity(), true);
        beanList = new ArrayList<>();
        titleList = new ArrayList<>();
        usedProm = new UsedProm();
        orderParams = new OrderParams();
        setTabLayoutMargin(tabLayout, 35, 35);
        // Tab order here must match the fragment order in showFragment and the positions checked
        // in onTabSelected.
        Collections.addAll(titleList, new String[]{"商品", "评价", "商家"});
        for (String s : titleList) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        // Strikes through the pre-discount total shown next to the amount to pay.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        // Without account info the delivery fee line shows a prompt to set an address.
        if (getAccountInfo() == null) {
            tvSendFee.setText(R.string.please_set_address);
        }
    }

    @Override
    public void initData() {
        // Stays in loading until a response arrives; dataBack shows content on any action code.
        loadShopInfo.showLoading();
        // The extra must be present, since its shop id is read on the next line; a launch without
        // it fails there.
        shopBean = (ShopBean) getIntent().getSerializableExtra("data_key1");
        // The two requests carry action codes 1 and 4, the codes dataBack switches on; their
        // replies may come in either order.
        HttpClient.getInstance(getContext()).getShopInfo(shopBean.getShop_id(), this, 1);
        HttpClient.getInstance(getContext()).getShopGoodsFormatData(shopBean.getShop_id(), this, 4);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerData.setLayoutManager(manager);
        hGoodsList = new ArrayList<>();
        hAdapter = new ShopGoodsHAdapter(getContext(), hGoodsList, this);
        recyclerData.setAdapter(hAdapter);
        // Keeps the strip out of nested scrolling, so it scrolls only sideways.
        recyclerData.setNestedScrollingEnabled(false);

    }

    @Override
    public void initListener() {
        super.initListener();
        editSearch.addTextChangedListener(this);
        tabLayout.addOnTabSelectedListener(this);
        // Subscribes this screen to the cart change events handled in event; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // The bottom cart bar is shown only on the goods tab at position 0; the comment and shop
        // tabs hide it.
        switch (tab.getPosition()) {
            case 0:
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 1:
                llBottom.setVisibility(View.GONE);
                break;
            case 2:
                llBottom.setVisibility(View.GONE);
                break;
        }
    }

    /*--------------------------------------搜索框内容改变--------------------------------------------*/
    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String search = s.toString();
        // Any text hides the shop content and shows search results, rebuilt on each change;
        // emptying the box restores the shop view.
        if (!TextUtils.isEmpty(search)) {
            loadShopInfo.setVisibility(View.GONE);
            imgClear.setVisibility(View.VISIBLE);
            searchContent.setVisibility(View.VISIBLE);
            initSearchData(search); //更改商品适配器
        } else {
            loadShopInfo.setVisibility(View.VISIBLE);
            searchContent.setVisibility(View.GONE);
            imgClear.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化搜索时的数据
     */
    private void initSearchData(String search) {
        // Filters beanList by case-sensitive substring: "tea" matches "Green tea" but not "Tea
        // cake". Before action 1 arrives beanList is empty and every search shows the empty
        // layout.
        List<GoodsBean> searchGoods = new ArrayList<>();
        for (GoodsBean goodsBean : beanList) {
            if (goodsBean.getTitle().contains(search)) {
                searchGoods.add(goodsBean);
            }
        }

        if (searchGoods.size() > 0) {
            loading.showContent();
            // A new adapter is built for each search and its listener is attached after it is set
            // on the list.
            searchAdapter = new ShopSearchGoodsAdapter(getContext(), searchGoods);
            lvSearchData.setAdapter(searchAdapter);
            searchAdapter.setAdapterListener(this);
        } else {
            loading.setEmpty(R.layout.no_data_layout); //设置空布局
            loading.showEmpty();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.img_left_back, R.id.img_clear, R.id.img_collect,
            R.id.rl_right, R.id.img_shop_car, R.id.img_up_down, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear: //清空文字
                editSearch.setText("");
                break;
            case R.id.img_left_back: //返回键
                // While search results are open, back clears the box, which brings the shop view
                // back through afterTextChanged, instead of leaving the screen.
                if (searchContent.getVisibility() == View.VISIBLE) {
                    editSearch.setText("");
                } else {
                    finish();
                }
                // The keyboard is closed in both branches.
                BoardUtil.closeBoardInActivity(getActivity());
                break;
            case R.id.img_collect: //收藏
                if (isLogin()) {
                    // Sends the opposite of the icon's current state; the icon itself only flips
                    // when the action 2 response arrives.
                    HttpClient.getInstance(getContext()).collectShop(shopBean.getShop_id(),
                            !imgCollect.isSelected(), this, 2);
                } else {
                    SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
                }
                break;
            case R.id.img_shop_car: //购物车
                // The cart popup needs the spec price data, so the click does nothing until action
                // 4 has arrived.
                if (shopGoodsData == null) {
                    return;
                }
                shopCarPopupWindow = new ShopCarPopupWindow(getActivity());
                shopCarPopupWindow.setData(shopInfo, shopGoodsData);
                shopCarPopupWindow.setAddress(currentAddress);
                shopCarPopupWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_up_down:
                imgUpDown.setSelected(!imgUpDown.isSelected());
                if (imgUpDown.isSelected()) {
                    flowShopProm.setOneLine(false);
                    imgUpDown.setImageResource(R.mipmap.arrow_up_black);
                    // The cast relies on the promotion row's parent being a LinearLayout; any
                    // other parent throws ClassCastException here.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llShopProm.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    llShopProm.setLayoutParams(params);
                } else {
                    flowShopProm.setOneLine(true);
                    imgUpDown.setImageResource(R.mipmap.arrow_down_black);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llShopProm.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = DensityUtil.dp2px(getContext(), 30);
                    llShopProm.setLayoutParams(params);
                }
                // Tags are rebuilt after the switch so the layout applies the new one-line
                // setting.
                showShopProm();
                break;
            case R.id.rl_right: //选择地址
                // The picker opens only while no address is set; once one exists this click does
                // nothing. Request code 1 is handled in onActivityResult.
                if (currentAddress == null) {
                    if (isLogin()) {
                        SkipUtil.getInstance(getContext()).startNewActivityWithDataForResult(AddressManagerActivity.class, "choose_address", 1);
                    } else {
                        SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.tv_submit: //提交订单
                if (shopInfo == null) {
                    return;
                }
                // Any status but 1 means the shop is closed. The order of checks is closed shop,
                // minimum order, login, empty cart, address, account, then spec data.
                if (shopInfo.getStatus() != 1) {
                    showInfo("店铺休息不能下单哦");
                    return;
                }
                // Example: take_off 20 and a cart worth 18.5 stops here with the minimum order
                // message; a cart of exactly 20 passes.
                if (shopInfo.getTake_off() > goodsPrice) {
                    showInfo("亲店铺要满" + shopInfo.getTake_off() + "元才能下单哦");
                    return;
                }
                if (!isLogin()) {
                    SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
                    return;
                }

                // The cart is read again from storage here rather than taken from the last pricing
                // pass.
                List<ShopCarGoods> shopCarGoods = PreferencesHelper.getInstance().getShopCarGoodsBean(shopInfo.getShop_id());
                if (shopCarGoods.size() < 1) {
                    showInfo("请选择要购买的商品");
                    return;
                }
                if (currentAddress == null) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setTitle("您还没有设置收货地址，是否进行设置");
                    // Confirming the dialog calls dialogSure, which opens the address picker.
                    dialog.setDialogClickListener(this);
                    dialog.show();
                    return;
                }
                if (getAccountInfo() == null) {
                    SkipUtil.getInstance(getContext()).startNewActivity(LoginActivity.class);
                    return;
                }
                if (shopGoodsData == null) {
                    return;
                }
                // Keys data_key1 to data_key5 carry shop info, address, applied promotions, prices
                // and spec data.
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("data_key1", shopInfo);
                intent.putExtra("data_key2", currentAddress);
                intent.putExtra("data_key3", usedProm);
                intent.putExtra("data_key4", orderParams);
                intent.putExtra("data_key5", shopGoodsData);
                // Request code 2; a RESULT_OK reply closes this shop screen in onActivityResult.
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * dialog点击事件回调
     */
    @Override
    public void dialogSure() {
        super.dialogSure();
        // Uses the same request code 1 as the address click, so the chosen address comes back
        // through the same branch.
        SkipUtil.getInstance(getContext()).startNewActivityWithDataForResult(AddressManagerActivity.class, "choose_address", 1);
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // The reply comes back to dataBack as action 3.
        HttpClient.getInstance(getContext()).getAddressList(this, 3);
    }

    /**
     * 商品item点击事件回调
     */
    @Override
    public void showGoodsInfo(GoodsBean bean) {
        // Passes the whole goods list and the tapped item's index; an item absent from beanList
        // opens at index 0.
        SkipUtil.getInstance(getContext()).startNewActivityWithDataTwo(DialogGoodsPagerActivity.class, beanList, getIndex(bean));
    }

    @Override
    public void dataBack(Object data, int action) {
        super.dataBack(data, action);
        // Any response, whatever its action code, takes the shop info area out of its loading
        // state.
        loadShopInfo.showContent();
        switch (action) {
            case 1:
                // This response handler calls showShopCarDataAndCalculatePrice and showShopProm,
                // which both read shopInfo, so it has to be set first. Action 4 may arrive later,
                // and then prices the cart itself.
                shopInfo = MyGsonUtil.getBeanByJson(data, ShopInfo.class);
                // Addresses are requested only now because calculatePsPrice reads the delivery fee
                // from shopInfo.
                getAddressList();
                // The fragments are built here because each is handed shopInfo.
                showFragment();
                tvShopName.setText(shopInfo.getShop_name());
                tvDistanceSale.setText("销量 " + shopInfo.getSales());
                imgCollect.setSelected(shopInfo.getIs_collect() == 1);
                tvShopTime.setText("配送约" + shopInfo.getAvg_minute() + "分钟");
                tvStar.setText(String.valueOf(shopInfo.getStore_ratings()));
                ImageUtil.getInstance().loadShopLogo(shopInfo.getLogo(), imgShopLogo, R.drawable.shop_default);
                tvShopNotice.setVisibility(TextUtils.isEmpty(shopInfo.getAnnouncement()) ? View.GONE : View.VISIBLE);
                // Ratings above 5 are clamped for the stars: 5.3 shows five stars, while the text
                // above still reads 5.3.
                rbShopStar.setStar(shopInfo.getStore_ratings() > 5 ? 5 : (float) shopInfo.getStore_ratings());
                tvShopNotice.setText("公告：" + shopInfo.getAnnouncement());
                hGoodsList.clear();
                hGoodsList.addAll(shopInfo.getRecommend_goods());
                hAdapter.notifyDataSetChanged();
                recyclerData.setVisibility(hGoodsList.size() > 0 ? View.VISIBLE : View.GONE);

                // beanList is filled before pricing, and search and the goods pager depend on it.
                for (int i = 0; i < shopInfo.getCate().size(); i++) {
                    beanList.addAll(shopInfo.getCate().get(i).getGoods());
                }
                showShopCarDataAndCalculatePrice();
                showShopProm();

                OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra("data_key2");
                if (orderBean != null) { //这里代表是从订单界面（要在有数据的前提下）再次进行下单，把本地的购物车数据全部清空
                    PreferencesHelper.getInstance().clearShopCarData(shopBean.getShop_id());
                    // Refilling the cart posts a count event and reprices, so the bar shows the
                    // reordered goods.
                    addGoodsToCarFromOrderAgain(orderBean.getOrder_goods());
                }
                break;
            case 2: //收藏回调
                // Runs only on a successful response; the message is chosen from the state after
                // the flip.
                imgCollect.setSelected(!imgCollect.isSelected());
                showInfo(imgCollect.isSelected() ? "收藏成功" : "取消收藏成功");
                break;
            case 3: //获取地址列表
                addressBeanList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<AddressBean>>() {
                });
                // A null or empty list leaves currentAddress unset and shows a prompt instead of
                // the fee.
                if (addressBeanList == null || addressBeanList.size() == 0) {
                    tvSendFee.setText("请先设置默认收货地址");
                } else {
                    calculatePsPrice();
                }
                break;
            case 4:
                shopGoodsData = MyGsonUtil.getBeanByJson(data, ShopGoodsData.class);
                // Without shopInfo the pricing would fail on its shop id, so action 1 does the
                // pricing when it lands later.
                if (shopInfo != null) {
                    showShopCarDataAndCalculatePrice();
                }
                break;
        }
    }

    /**
     * 显示三个界面
     */
    private void showFragment() {
        setTabLayoutMargin(tabLayout, 35, 35);
        // Fragment order must match the tab titles in titleList.
        List<BaseFragment> fragmentList = new ArrayList<>();
        ShopGoodsFragment shopGoodsFragment = new ShopGoodsFragment();
        ShopCommentFragment shopCommentFragment = new ShopCommentFragment();
        ShopInfoFragment shopInfoFragment = new ShopInfoFragment();
        Collections.addAll(fragmentList, shopGoodsFragment, shopCommentFragment, shopInfoFragment);

        //显示adapter
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        pagerContainer.setAdapter(adapter);
        tabLayout.setupWithViewPager(pagerContainer);
        // A limit of 2 keeps all three pages alive when switching tabs.
        pagerContainer.setOffscreenPageLimit(2);

        shopGoodsFragment.initShopInfo(shopInfo);
        shopCommentFragment.initShopInfo(shopInfo);
        shopInfoFragment.initShopInfo(shopInfo);
    }

    /**
     * 显示店铺优惠
     */
    private void showShopProm() {
        // Cleared first because this runs again on every expand or collapse and would otherwise
        // duplicate tags.
        flowShopProm.removeAllViews();
        List<TextView> list = new ArrayList<>();
        // The pickup tag, when the shop offers pickup, comes before the promotion tags.
        if (shopInfo.getPicked_up() == 1) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_shop_prom_big_layout, flowShopProm, false);
            textView.setText("支持自取");
            textView.setTextColor(getContext().getResources().getColor(R.color.blue_green_color));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.round_2d_blue_green_line_shape));
            flowShopProm.addView(textView);
            list.add(textView);
        }

        for (PromBean promBean : shopInfo.getProm()) {
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_shop_prom_big_layout, flowShopProm, false);
            // Titles of types other than 1 lose ".0" not followed by a digit: "Over 20.0 minus
            // 5.0" becomes "Over 20 minus 5", while "1.05" is kept. Type 1 titles are shown
            // unchanged.
            textView.setText(promBean.getType() == 1 ? promBean.getTitle() : promBean.getTitle().replaceAll("\\.0(?!\\d)", ""));
            textView.setTextColor(getContext().getResources().getColor(R.color.mj_text));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.round_2d_light_red_line_shape));
            list.add(textView);
            flowShopProm.addView(textView);
        }

        // The list counts the pickup tag, but the expand arrow appears only when there are more
        // than 5 promotions, pickup tag aside.
        if (list.size() > 0) {
            llShopProm.setVisibility(View.VISIBLE);
            imgUpDown.setVisibility(shopInfo.getProm().size() > 5 ? View.VISIBLE : View.GONE);
        } else {
            llShopProm.setVisibility(View.GONE);
        }
    }

    /**
     * *****************************************添加本地购物车数据(从重新下单获取的本地)**********
     */
    private void addGoodsToCarFromOrderAgain(List<OrderGoodsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            OrderGoodsBean orderGoodsBean = list.get(i);
            // A non-empty spec key marks a multi-spec item; the key is split on "_" into item ids,
            // so "12_40" becomes [12, 40], and a non-numeric part throws NumberFormatException.
            if (!TextUtils.isEmpty(orderGoodsBean.getSpec_key())) {//多规格
                ShopCarGoods goods = new ShopCarGoods();
                goods.setShop_id(orderGoodsBean.getShop_id());
                goods.setGoods_num(orderGoodsBean.getGoods_num());
                goods.setGoods_id(orderGoodsBean.getGoods_id());
                goods.setItem_ids(orderGoodsBean.getSpec_key());
                List<String> spec = Arrays.asList(orderGoodsBean.getSpec_key().split("_"));
                List<Integer> itemList = new ArrayList<>();
                for (int j = 0; j < spec.size(); j++) {
                    itemList.add(Integer.parseInt(spec.get(j)));
                }
                goods.setItem_id_list(itemList);
                goods.setItemNames(orderGoodsBean.getSpec_key_name());
                PreferencesHelper.getInstance().addSpecGoodsBeanToShopCar(goods);
            } else {
                // Single-spec items are added by goods id and quantity only.
                ShopCarGoods goods = new ShopCarGoods(orderGoodsBean.getGoods_id(), orderGoodsBean.getGoods_num());
                goods.setShop_id(orderGoodsBean.getShop_id());
                PreferencesHelper.getInstance().addGoodsBeanToShopCar(goods);
            }
        }
        // Posts the count event so lists refresh, then prices the refilled cart.
        refreshGoodsCount();
        showShopCarDataAndCalculatePrice();
    }

    /**
     * 商品列表加号点击
     */
    @Override
    public void addGoodsCount(GoodsBean bean) {
        BoardUtil.closeBoardInActivity(this); //小键盘关闭
        // Multi-spec goods open the spec popup, whose addGoodsToShopCar callback refreshes the
        // counts afterwards.
        if (!OrderUtil.isSingleSpecGoods(bean)) { //多规格
            addCarPopupWindow = new AddShopCarPopupWindow(getActivity());
            addCarPopupWindow.setData(bean);
            addCarPopupWindow.setPopupWindowListener(this);
            addCarPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } else { //单规格商品直接加数量
            // Single-spec goods are added one at a time.
            ShopCarGoods goods = new ShopCarGoods(bean.getGoods_id(), 1);
            goods.setShop_id(bean.getShop_id());
            PreferencesHelper.getInstance().addGoodsBeanToShopCar(goods);
            refreshGoodsCount(); //添加商品后刷新购物车数量与剩余购物车商品数量
        }
    }

    /**
     * 商品减号点击
     */
    @Override
    public void reduceGoodsCount(GoodsBean bean) {
        BoardUtil.closeBoardInActivity(this); //小键盘关闭
        if (!OrderUtil.isSingleSpecGoods(bean)) { //多规格
            showInfo("多规格商品只能在购物车内删除");
        } else { //单规格商品直接减数量
            // Only goods id and shop id are set; the stored cart decides how the quantity falls.
            ShopCarGoods goods = new ShopCarGoods();
            goods.setGoods_id(bean.getGoods_id());
            goods.setShop_id(bean.getShop_id());
            PreferencesHelper.getInstance().reduceGoodsBeanFromShopCar(goods);
            refreshGoodsCount(); //减少商品后刷新购物车数量与剩余购物车商品数量
        }
    }

    /*-----------------------------------------刷新购物车数据并计算商品价格-----------------------------*/
    private void showShopCarDataAndCalculatePrice() {
        // Total and promotions are reset on each pass, so nothing from an earlier cart state
        // carries over.
        goodsPrice = 0;
        usedProm = new UsedProm();  //每次更新购物车都必须清空历史数据
        // Requires shopInfo to be set, since its shop id picks the stored cart.
        List<ShopCarGoods> shopCarGoodsBean = PreferencesHelper.getInstance().getShopCarGoodsBean(shopInfo.getShop_id());
        List<ShopCarGoods> removeCarGoodsList = new ArrayList<>(); //用来存储需要删除的购物车商品
        // Product and spec prices come only from shopGoodsData (action 4). If it has not arrived
        // yet, nothing is priced and the stored cart is left as it is, not pruned; the method runs
        // again once it arrives or the cart changes.
        if (shopGoodsData == null) {
            return;
        }
        // Sums every entry's quantity, including entries dropped below; those are subtracted after
        // removal.
        int goodsCount = 0;
        for (int i = 0; i < shopCarGoodsBean.size(); i++) {
            ShopCarGoods goods = shopCarGoodsBean.get(i);
            goodsCount += goods.getGoods_num();
            // A non-empty item id list marks a multi-spec entry.
            if (goods.getItem_id_list().size() > 0) { //多规格
                double itemBasePrice = 0; //商品原价
                boolean containGoods = false;//商品里是否含有这个商品
                //先寻找原价
                for (int j = 0; j < shopGoodsData.getGoods().size(); j++) {
                    GoodsBean bean = shopGoodsData.getGoods().get(j);
                    if (goods.getGoods_id() == bean.getGoods_id()) {
                        containGoods = true;
                        itemBasePrice = bean.getPrice();
                    }
                }
                // An entry whose goods id is missing from shopGoodsData is queued for removal and
                // adds nothing to the price. Its quantity leaves goodsCount when it is removed.
                if (!containGoods) { //不包含这个商品（后台下架）
                    removeCarGoodsList.add(goods);
                    continue;
                }
                //再寻找价格，没有则加到没有这个商品的列表中
                boolean containSpecGoods = false;
                double itemPrice = 0;
                StringBuilder builder = new StringBuilder();
                // Each saved item id is looked up in the spec data, and matches add their price
                // and their name plus two spaces. Example: base price 10, items costing 2 and 3,
                // quantity 2 gives (10 + 2 + 3) * 2 = 30.
                for (int j = 0; j < goods.getItem_id_list().size(); j++) { //保存的商品规格索引
                    int itemId = goods.getItem_id_list().get(j);
                    for (int k = 0; k < shopGoodsData.getItem().size(); k++) {
                        if (itemId == shopGoodsData.getItem().get(k).getItem_id()) { //规格id相等则找到对应的价格与名字
                            itemPrice += shopGoodsData.getItem().get(k).getPrice();
                            builder.append(shopGoodsData.getItem().get(k).getItem()).append("  ");
                            containSpecGoods = true;
                        }
                    }
                }

                // An entry is dropped only when none of its item ids matched; if some match, it
                // stays, priced with those found.
                if (!containSpecGoods) { //没有具体的规格（后台删除）
                    removeCarGoodsList.add(goods);
                    continue; //退出本次循环
                }
                // Item names are refreshed from the current spec data and saved with the cart
                // below.
                shopCarGoodsBean.get(i).setItemNames(builder.toString());
                goodsPrice += ((itemBasePrice + itemPrice) * goods.getGoods_num());
            } else { //单规格没有itemList的值
                boolean containGoods = false;
                // A single-spec entry adds price times quantity for each goods record with its id;
                // with no match it is queued for removal.
                for (int j = 0; j < shopGoodsData.getGoods().size(); j++) {
                    GoodsBean goodsBean = shopGoodsData.getGoods().get(j);
                    if (goods.getGoods_id() == goodsBean.getGoods_id()) {
                        containGoods = true;
                        goodsPrice += goodsBean.getPrice() * goods.getGoods_num();
                    }
                }
                if (!containGoods) { //没有该商品
                    removeCarGoodsList.add(goods);
                }
            }
        }


        //移除下架的商品
        shopCarGoodsBean.removeAll(removeCarGoodsList);
        // Example: entries with quantities 2, 1 and 4, where the 4 is dropped, give a count of 3.
        for (ShopCarGoods removed : removeCarGoodsList) {
            goodsCount -= removed.getGoods_num();
        }

        // The cleaned list replaces the stored cart, and the list returned is the one the empty
        // checks below use.
        shopCarGoodsBean = PreferencesHelper.getInstance().saveShopCarData(shopInfo.getShop_id(), shopCarGoodsBean);


        /*----------------------------------计算优惠---------------------------------------*/
        double reducePrice = 0;
        // Threshold reductions (type 0) qualify at total >= condition and status 1; the
        // first-order reduction (type 2) applies while is_first is 0; a gift (type 1) needs a
        // total strictly above its condition. At total 30 with condition 30, a threshold qualifies
        // but the gift does not.
        if (shopInfo.getProm().size() > 0) {
            List<PromBean> mjList = new ArrayList<>();
            for (int i = 0; i < shopInfo.getProm().size(); i++) {
                PromBean promBean = shopInfo.getProm().get(i);
                if (promBean.getType() == 0) { //满减
                    if (goodsPrice >= promBean.getCondition() && promBean.getStatus() == 1) {
                        mjList.add(promBean);
                    }
                } else if (promBean.getType() == 2) { //首单立减
                    if (shopInfo.getIs_first() == 0) { //首单立减只可以一单使用
                        // Assigned rather than added, so with several first-order entries the last
                        // one counts; the threshold amount is added on top afterwards.
                        reducePrice = promBean.getMoney();
                        usedProm.setSdPromBean(promBean);
                    }
                } else if (promBean.getType() == 1) { //赠品

                    if (goodsPrice > promBean.getCondition()) {
                        usedProm.setZpPromBean(promBean);
                    }
                }
            }

            // Whichever qualifying threshold the comparator puts first is the one applied.
            Collections.sort(mjList, new PromComparator());

            if (mjList.size() > 0) { //如果有满减优惠则按每家店铺凑单最高优惠只可以使用一个
                reducePrice += mjList.get(0).getMoney();
                usedProm.setMjPromBean(mjList.get(0));
            }

            // The discount tip is updated only when the shop has promotions; with none it is left
            // untouched.
            if (shopCarGoodsBean.size() > 0) {
                if (reducePrice > 0) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("已减" + Tools.transDoubleTo2F(reducePrice) + "元");
                } else {
                    tvTip.setVisibility(View.GONE);
                }
            } else {
                tvTip.setVisibility(View.GONE);
            }
        }


        // Clamped at zero. Example: goods 8 with reductions of 5 and 5 gives 0 to pay, not -2.
        double needPayPrice = goodsPrice - reducePrice < 0 ? 0 : goodsPrice - reducePrice;

        tvNowPrice.setText("¥" + Tools.transDoubleTo2F(needPayPrice));
        tvOldPrice.setText("¥" + Tools.transDoubleTo2F(goodsPrice));
        // The struck-through total is hidden when it is zero.
        if (goodsPrice > 0) {
            tvOldPrice.setVisibility(View.VISIBLE);
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }
        // These values go to the order screen on submit.
        orderParams.setGoodsPrice(goodsPrice);
        orderParams.setNeedPayPrice(needPayPrice);
        orderParams.setReducePrice(reducePrice);

        // The count badge and cart icon follow the saved cart, so a cart emptied by removal shows
        // no badge.
        if (shopCarGoodsBean.size() > 0) {
            tvGoodsCount.setText(String.valueOf(goodsCount));
            tvGoodsCount.setVisibility(View.VISIBLE);
            imgShopCar.setSelected(true);
        } else {
            tvGoodsCount.setVisibility(View.GONE);
            imgShopCar.setSelected(false);
        }

        // The submit button is selected only when the shop is open and the total reaches take_off.
        // Example: take_off 20 with a total of 20 shows the order label.
        if (shopInfo.getStatus() == 1) { //店铺营业状态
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
     * 计算配送费
     */
    private void calculatePsPrice() {
        if (addressBeanList != null && addressBeanList.size() > 0) {
            //获取默认的地址
            boolean containAddress = false;
            // The loop does not break, so with several default addresses the last one wins; with
            // none, the first address is used.
            for (int i = 0; i < addressBeanList.size(); i++) {
                if (addressBeanList.get(i).getIs_default() == 1) {
                    containAddress = true;
                    currentAddress = addressBeanList.get(i);
                }
            }

            if (!containAddress) {
                currentAddress = addressBeanList.get(0);
            }

            // An open cart popup gets the new address too.
            if (shopCarPopupWindow != null) {
                shopCarPopupWindow.setAddress(currentAddress);
            }
            // The fee shown is the shop's custom delivery fee and does not depend on the address
            // chosen.
            tvSendFee.setText("配送费：¥" + Tools.transDoubleTo2F(shopInfo.getCustom_delivery()));
        }
    }

    /**
     * 获取goods_id 为当前商品的下标
     */
    private int getIndex(GoodsBean goodsBean) {
        // Returns 0 when no goods id matches, the same as for the first item.
        int index = 0;
        for (int i = 0; i < beanList.size(); i++) {
            if (goodsBean.getGoods_id() == beanList.get(i).getGoods_id()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 规格商品新增到购物车回调
     */
    @Override

    public void addGoodsToShopCar(ShopCarGoods bean) {
        // Only broadcasts the count change, which triggers repricing and list refreshes.
        refreshGoodsCount();
    }

    /*-----------------------------------通知数量变化---------------------*/
    private void refreshGoodsCount() {
        // Type 10001 is handled by this screen's own event method.
        new EventBusUtil<Boolean>().post(10001, true);
    }

    /**
     * EventBus 消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message msg) {
        switch (msg.getType()) {
            case 10001: //商品数量变化
                // A count change refreshes the recommended strip, reprices the cart and, if a
                // search was made, the search list.
                hAdapter.notifyDataSetChanged();
                showShopCarDataAndCalculatePrice();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                break;
            case 10003: //规格商品
                // Type 10003 carries a goods item and opens the same spec popup as the plus button
                // on a multi-spec item.
                GoodsBean bean = (GoodsBean) msg.getData();
                addCarPopupWindow = new AddShopCarPopupWindow(getActivity());
                addCarPopupWindow.setData(bean);
                addCarPopupWindow.setPopupWindowListener(this);
                addCarPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * *****************Activity回调*********************
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed replies are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 returns the chosen address as data_key1; the fee line reads
                    // shopInfo, so it must have arrived.
                    currentAddress = (AddressBean) data.getSerializableExtra("data_key1");
                    tvSendFee.setText("配送费：¥" + Tools.transDoubleTo2F(shopInfo.getCustom_delivery()));
                    if (shopCarPopupWindow != null) {
                        shopCarPopupWindow.setAddress(currentAddress);
                    }
                    break;
                case 2:
                    // Request code 2 is the order screen; a successful order closes this shop
                    // screen as well.
                    finish();
                    break;
            }
        }
    }

    /**
     * *********************生命周期回调**************************
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initListener so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shop;
    }
}
