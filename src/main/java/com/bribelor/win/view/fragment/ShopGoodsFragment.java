/*
 * Shows a shop's goods as two linked vertical lists: a category menu and a goods list with a
 * floating category title over it. initShopInfo fills both from a ShopInfo and creates the goods
 * adapter, so it must run before any scroll pass or cart refresh uses vAdapter, beanList or
 * currentCateBean. While the goods list scrolls, the row under the title is mapped to its
 * category, and the title and menu selection follow it. A menu tap scrolls the goods list instead.
 * Cart edits are written through PreferencesHelper, then broadcast as EventBus type 10001, which
 * redraws the goods list.
 */
package com.bribelor.win.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.mode.bean.GoodsCateBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.view.activity.DialogGoodsPagerActivity;
import com.bribelor.win.view.adapter.ShopGoodsVAdapter;
import com.bribelor.win.view.adapter.ShopMenuAdapter;
import com.bribelor.win.view.pupupWindow.AddShopCarPopupWindow;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopGoodsFragment extends BaseFragment
        implements ShopGoodsVAdapter.AdapterListener, AddShopCarPopupWindow.PopupWindowListener,
        ShopMenuAdapter.MenuItemSelectedListener {

    @BindView(R.id.root)
    LinearLayout llRoot;
    @BindView(R.id.lv_category)
    RecyclerView lvCategory;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_cate_title)
    TextView tvCateTitle;
    @BindView(R.id.ll_cate_title)
    LinearLayout llCateTitle;

    /**
     * Shared by menuAdapter and vAdapter; initShopInfo refills it in place, so menuAdapter keeps
     * the same list object.
     */
    private List<GoodsCateBean> cateBeanList;
    private ShopMenuAdapter menuAdapter;
    private ShopGoodsVAdapter vAdapter;
    /**
     * Every category's goods flattened in category order, rebuilt by each initShopInfo;
     * showGoodsInfo uses an item's index here to open the pager at that item.
     */
    private List<GoodsBean> beanList;
    /**
     * Category the floating title names; onScrolled compares it by name, and the menu sync finds
     * it in cateBeanList by reference.
     */
    private GoodsCateBean currentCateBean;
    /**
     * Set by a menu tap. While true, both sliding branches in onScrolled are skipped, so the next
     * pass past the null check snaps the title and menu to the row's category and clears the flag.
     */
    private boolean leftMenuClicked=false;



    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_goods;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the subscription outlives the view and
        // a recreated view finds it registered; the 10001 handler must not run before initShopInfo
        // has created vAdapter.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvCategory.setLayoutManager(linearLayoutManager);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvGoods.setLayoutManager(manager);
        cateBeanList = new ArrayList<>();
        menuAdapter = new ShopMenuAdapter(getContext(), cateBeanList);
        lvCategory.setAdapter(menuAdapter);
        menuAdapter.addItemSelectedListener(this);
    }

    @Override
    public void initData() {
        // The loading layout is shown until initShopInfo picks content or the empty layout,
        // depending on whether any goods exist.
        loading.setLoading(R.layout.no_data_layout);
        loading.setEmpty(R.layout.no_shop_goods_layout);
    }

    @Override
    public void initListener() {
        super.initListener();
        lvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the bottom of the list, the title stops sliding, and showHeadView pins it and
                // names the category after the top row.
                if (!recyclerView.canScrollVertically(1)) {
                    showHeadView();
                    return;
                }
                View view;
                if (dy > 0) {//获取悬浮标题底部下方一个像素处的View
                    // Scrolling down probes just below the title's bottom edge, so an incoming
                    // category is caught as it reaches the title; scrolling up probes the top
                    // edge.
                    view = lvGoods.findChildViewUnder(llCateTitle.getX(), llCateTitle.getMeasuredHeight() + 1);
                } else {
                   //获取列表顶部位置的View
                    view = lvGoods.findChildViewUnder(llCateTitle.getX(), 0);

                }
                // The content description must hold an integer adapter position for
                // getMenuOfMenuByPosition. Rows without one are skipped, and non-numeric text
                // would throw NumberFormatException.
                if (view == null || view.getContentDescription() == null) return;
                int position = Integer.parseInt(view.getContentDescription().toString());
                GoodsCateBean bean = vAdapter.getMenuOfMenuByPosition(position);
                // Same category as the title and no menu tap pending, so nothing changes.
                if (!leftMenuClicked&& bean.getCate_name().equals(currentCateBean.getCate_name())) return;
                // While the title sits between 0 and minus four fifths of its height, it is pushed
                // up by the incoming row. With a height of 100, a row top of 60 gives a
                // translation of -40. Once a pass leaves it below -80, this test fails and the
                // final branch resets it and switches the category.
                if (dy > 0 && llCateTitle.getTranslationY() <= 1 && llCateTitle.getTranslationY() >=(-1*llCateTitle.getMeasuredHeight()*4/5)&&!leftMenuClicked) {
                    int top = view.getTop() - llCateTitle.getMeasuredHeight();
                    llCateTitle.setTranslationY(top);
                } else if (dy < 0 && llCateTitle.getTranslationY() <= 0&&!leftMenuClicked) {
                    //当滑动到悬浮区时
                    tvCateTitle.setText(bean.getCate_name());
                    // The title shows the category ending at the top and rides on that row's
                    // bottom: a height of 100 and a bottom of 70 give -30. When the bottom passes
                    // the height, the translation turns positive, and the next pass commits the
                    // category in the final branch.
                    int offsetY = view.getBottom() - llCateTitle.getMeasuredHeight();
                    llCateTitle.setTranslationY(offsetY);
                } else {
                    // Commit: the title is reset and the category becomes current. The menu index
                    // is found by identity, so bean must be an element of cateBeanList.
                    llCateTitle.setTranslationY(0);
                    currentCateBean = bean;
                    tvCateTitle.setText(currentCateBean.getCate_name());
                    for (int i = 0; i < cateBeanList.size(); i++) {
                        if (cateBeanList.get(i) == currentCateBean) {
                            menuAdapter.setSelectedNum(i);
                            break;
                        }
                    }
                    if(leftMenuClicked)leftMenuClicked=false;
                }
            }
        });

    }

    /**
     * initView must run first, since cateBeanList and menuAdapter are created there.
     */
    public void initShopInfo(ShopInfo shopInfo) {
        cateBeanList.clear();
        cateBeanList.addAll(shopInfo.getCate());
        menuAdapter.notifyDataSetChanged();
        beanList = new ArrayList<>();
        for (int i = 0; i < shopInfo.getCate().size(); i++) {
            GoodsCateBean bean = shopInfo.getCate().get(i);
            beanList.addAll(bean.getGoods());
        }
        if (beanList.size() > 0) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
        // A new adapter is built on each call over the same cateBeanList, then the title is reset
        // to the first row's category.
        vAdapter = new ShopGoodsVAdapter(getContext(), cateBeanList, this);
        lvGoods.setAdapter(vAdapter);
        initHeadView();
    }


    @Override
    public void showGoodsInfo(GoodsBean goodsBean) {
        // indexOf uses equals; an item not in beanList passes -1 as the position.
        int position = beanList.indexOf(goodsBean);
        SkipUtil.getInstance(getContext()).startNewActivityWithDataTwo(DialogGoodsPagerActivity.class, beanList,
                position);
    }

    @Override
    public void addGoodsCount(GoodsBean goodsBean) {
        // Goods with more than one spec go through the popup, which reports back through
        // addGoodsToShopCar; single-spec goods are written straight into the stored cart.
        if (!OrderUtil.isSingleSpecGoods(goodsBean)) {
            AddShopCarPopupWindow addShopCarPopupWindow = new AddShopCarPopupWindow(getActivity());
            addShopCarPopupWindow.setData(goodsBean);
            addShopCarPopupWindow.setPopupWindowListener(this);
            addShopCarPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        } else {
            ShopCarGoods carGoods = new ShopCarGoods(goodsBean.getGoods_id(), 1);
            carGoods.setShop_id(goodsBean.getShop_id());
            PreferencesHelper.getInstance().addGoodsBeanToShopCar(carGoods);
            refreshData();
        }
    }

    @Override
    public void reduceGoodsCount(GoodsBean goodsBean) {
        // Multi-spec goods are not reduced here; a message is shown instead.
        if (!OrderUtil.isSingleSpecGoods(goodsBean)) {
            showInfo("多规格商品只能在购物车内删除");
        } else {
            ShopCarGoods carGoods = new ShopCarGoods();
            carGoods.setGoods_id(goodsBean.getGoods_id());
            carGoods.setShop_id(goodsBean.getShop_id());
            PreferencesHelper.getInstance().reduceGoodsBeanFromShopCar(carGoods);
            refreshData();
        }
    }


    @Override
    public void addGoodsToShopCar(ShopCarGoods carGoods) {
        refreshData();
    }

    /**
     * MAIN delivery lets the adapter be touched from any posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        switch (message.getType()) {
            case 10001:
                // Redraws the goods rows so they reflect the stored cart after any add or reduce.
                vAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void refreshData() {
        // Broadcast rather than a direct notify, so every registered subscriber handling 10001
        // refreshes too.
        new EventBusUtil<Boolean>().post(10001, true);
    }


    @Override
    public void onMenuItemSelected(int position, GoodsCateBean cateBean) {
        int count = 0;
        // Adapter position of the tapped category's first row, counting one row per earlier
        // category plus one per goods. For categories with 3 and 2 goods, tapping index 2 gives
        // (1+3)+(1+2)=7.
        for (int i = 0; i < position; i++) {
            count = count + 1 + cateBeanList.get(i).getGoods().size();
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) lvGoods.getLayoutManager();
        // An offset of 0 puts that row at the list top.
        layoutManager.scrollToPositionWithOffset(count, 0);
        leftMenuClicked=true;
    }


//---------------------折叠头-------------------------------------

    /**
     * 初始化头布局内容
     */
    private void initHeadView() {
        // Adapter position 0 is the first row. With no categories the result is null and the title
        // text is left as it was.
        currentCateBean = vAdapter.getMenuOfMenuByPosition(0);
        llCateTitle.setContentDescription("0");
        if (currentCateBean == null) return;
        tvCateTitle.setText(currentCateBean.getCate_name());
    }

    /**
     * 当滚动面板滑向底部时，要保持最后一个Item始终可视
     */
    private void showHeadView() {
       llCateTitle.setTranslationY(0);
        // Row at the list top; the title then names the category of the next position. For
        // example, top position 5 shows the category of position 6.
        View beneathView = lvGoods.findChildViewUnder(tvCateTitle.getX(), 0);
        if (beneathView == null || beneathView.getContentDescription() == null) return;
        int bceneathPosition = Integer.parseInt(beneathView.getContentDescription().toString());
        currentCateBean = vAdapter.getMenuOfMenuByPosition(bceneathPosition + 1);
        tvCateTitle.setText(currentCateBean.getCate_name());
        for (int i = 0; i < cateBeanList.size(); i++) {
            if (cateBeanList.get(i) == currentCateBean) {
                menuAdapter.setSelectedNum(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }



}
