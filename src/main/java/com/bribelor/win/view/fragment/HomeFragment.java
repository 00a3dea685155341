/*
 * Shows the home screen: a banner, a paged category menu, a scrolling notice bar, recommended
 * shops and a paged, sortable shop list for the chosen area. initData either starts school
 * selection (request code 1) or calls requestHomeData, which sends request 2 for the shop list and
 * request 1 for the home data, passing this fragment as the callback. dataBack then fills the
 * views according to the request id. The fields page, shopParams and buttonPosition are shared by
 * the sort buttons, pull-to-refresh, load-more and the school result. Two copies of the sort bar,
 * one inside the content and one pinned at the top, are kept in the same state through
 * syncButtonState.
 */
package com.bribelor.win.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.BannerBean;
import com.bribelor.win.mode.bean.GetShopParams;
import com.bribelor.win.mode.bean.HomeData;
import com.bribelor.win.mode.bean.NoticeBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.DensityUtil;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.PartTimeActivity;
import com.bribelor.win.view.activity.SchoolSelectActivity;
import com.bribelor.win.view.activity.SearchActivity;
import com.bribelor.win.view.adapter.BannerAdapter;
import com.bribelor.win.view.adapter.HomeMenuAdapter;
import com.bribelor.win.view.adapter.HomeShopAdapter;
import com.bribelor.win.view.adapter.RecommendAdapter;
import com.bribelor.win.view.adapter.ViewPagerAdapter;
import com.bribelor.win.view.customview.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.view.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import me.foji.widget.AutoScrollViewPager;
import me.relex.circleindicator.CircleIndicator;

/*
 * 首页
 * */
public class HomeFragment extends BaseFragment {


  @BindView(R.id.rbt_all_sort)
  RadioButton         rbtAllSort;//综合排序
  @BindView(R.id.rbt_speed_sort)
  RadioButton         rbtSpeedSort;//配送速度
  @BindView(R.id.rbt_sale_sort)
  RadioButton         rbtSaleSort;//销量优先
  @BindView(R.id.rbt_good_comment_sort)
  RadioButton         rbtGoodCommentSort;//好评优先
  @BindView(R.id.rbt_hot_new_shop_sort)
  RadioButton         rbtHotNewShopSort;//新店热销
  @BindView(R.id.tv_school)
  TextView            tvSchool;//学校
  @BindView(R.id.view_pager)
  AutoScrollViewPager viewPager;//banner
  @BindView(R.id.menu_pager)
  BannerViewPager     menuPager;//首页菜单
  @BindView(R.id.menu_indicator)
  CircleIndicator     menuIndicator;//首页菜单下标
  @BindView(R.id.recyclerView)
  RecyclerView        rcvRecommend;//推荐商家
  @BindView(R.id.lv_data)
  RecyclerView        rcvShop;//全部商铺
  @BindView(R.id.rbt_all_sort_t)
  RadioButton         rbtAllSortT;
  @BindView(R.id.rbt_speed_sort_t)
  RadioButton         rbtSpeedSortT;
  @BindView(R.id.rbt_sale_sort_t)
  RadioButton         rbtSaleSortT;
  @BindView(R.id.rbt_good_comment_sort_t)
  RadioButton         rbtGoodCommentSortT;
  @BindView(R.id.rbt_hot_new_shop_sort_t)
  RadioButton         rbtHotNewShopSortT;
  @BindView(R.id.rbt_button_t)
  RadioGroup          radioGroupT;
  @BindView(R.id.img_part_time)
  ImageView           imgPartTime;//兼职广告
  @BindView(R.id.marqueeView)
  MarqueeView         marqueeView;//跑马灯
  @BindView(R.id.rl_news)
  RelativeLayout      rlNews;
  @BindView(R.id.rl_menu_pager)
  LinearLayout rlMenuPager;
  @BindView(R.id.home_scrollview)
  NestedScrollView    homeScrollView;
  @BindView(R.id.ll_yx)
  LinearLayout        llYx;
  @BindView(R.id.ll_recommend)
  LinearLayout        llRecommend;
  @BindView(R.id.loading)
  LoadingLayout       loading;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout  refreshLayout;
  @BindView(R.id.loading_shop)
  LoadingLayout       loadingShop;
  @BindView(R.id.banner)
  Banner              banner;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.ll_search_t)
  LinearLayout llSearchT;
  /**
   * Shop list page counter, starting at 1. When dataBack gets a response while page is 1, it
   * replaces the list instead of appending to it.
   */
  private int                  page           = 1;
  /**
   * Index 0 to 4 in the order of the sort buttons: overall, speed, sales, rating, new shops.
   * syncButtonState reads it.
   */
  private int                  buttonPosition;//标识综合排序，销量排序等，0=>综合排序
  private List<ShopBean>       homeShopList;
  private HomeShopAdapter      shopAdapter;
  private List<ShopBean>       recommendList;
  private RecommendAdapter     recommendAdapter;
  /**
   * Used only by initData to build the first query parameters.
   */
  private String               sort           = "desc";//desc
  /**
   * Every sort click replaces this object, so a query carries only the one sort key that was last
   * chosen.
   */
  private GetShopParams        shopParams;

  @Override
  public void initView() {
    //      空页面
    loadingShop.setEmpty(R.layout.no_shop_layout);
    // The pager flips every 3000 ms without indicator dots. The Banner below uses its own 5000 ms
    // delay.
    viewPager.setIndictorVisible(false);
    viewPager.setTimeInterval(3000);
    viewPager.autoScroll();
    List<String> images = new ArrayList<>();
    images.add("http://cdn.example/public/upload/shop/logo/993.jpg");
    images.add("http://cdn.example/public/upload/shop/logo/992.jpg");
    images.add("http://cdn.example/public/upload/shop/logo/990.jpg");
    images.add("http://cdn.example/public/upload/shop/logo/1006.jpg");
    //设置图片加载器
    banner.setImageLoader(new GlideImageLoader());
    //设置是否自动轮播
    banner.isAutoPlay(true);
    //设置轮播间隔
    banner.setDelayTime(5000);
    //设置图片集合
    banner.setImages(images);
    //banner设置方法全部调用完毕时最后调用
    banner.start();

  }

  @Override
  public void initData() {
    shopParams = new GetShopParams(sort);
    loading.showLoading();
    // Without a chosen area no request can be built, because every request reads
    // getAreaBean().getArea_id(). The data load therefore waits for onActivityResult.
    if (getAreaBean() == null) {
      // 首次启动还没有学校：先选学校，选好后 onActivityResult 再加载
      startActivityForResult(new Intent(getActivity(), SchoolSelectActivity.class), 1);
    } else {
      tvSchool.setText(getAreaBean().getAddress());
      //各种数据
      requestHomeData();
    }
    //设置推荐商家recycleview
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvRecommend.setLayoutManager(manager);
    recommendList = new ArrayList<>();
    recommendAdapter = new RecommendAdapter(getContext(), recommendList);
    rcvRecommend.setAdapter(recommendAdapter);

    // A grid with one span lays the shops out as a single column.
    rcvShop.setLayoutManager(new GridLayoutManager(getMContext(), 1));
    homeShopList = new ArrayList<>();
    shopAdapter = new HomeShopAdapter(getContext(), homeShopList);
    rcvShop.setAdapter(shopAdapter);

    // With nested scrolling off, the outer NestedScrollView moves both lists together with the
    // rest of the page.
    rcvShop.setNestedScrollingEnabled(false);
    rcvRecommend.setNestedScrollingEnabled(false);
  }

  /**
   * View.setOnScrollChangeListener exists only from API 23, which is why this method is limited to
   * that level.
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void initListener() {
    super.initListener();

    setOnRefreshListener(refreshLayout);
    refreshLayout.setEnableLoadMore(true);
    // Load-more starts by itself once the user scrolls to the bottom, and onLoadMore then asks for
    // the next page.
    refreshLayout.setEnableAutoLoadMore(true);
    //列表的排序栏滚到顶部时显示顶部的排序栏
    homeScrollView.setOnScrollChangeListener((View v, int x, int y, int oldX, int oldY) -> {
      // Compares screen y values. For example, with the scroll view's top at 200 and the
      // in-content sort bar at 180, the bar has scrolled past the top, so top is true.
      boolean top = getLocation(llYx) <= getLocation(homeScrollView);
      // Acts only when the state flips, so the pinned bar is toggled and synced once per crossing
      // instead of on every scroll event.
      if (top != (radioGroupT.getVisibility() == View.VISIBLE)) {
        radioGroupT.setVisibility(top ? View.VISIBLE : View.GONE);
        // Passing 0 copies the current sort choice onto the pinned buttons that just appeared, and
        // 1 copies it back onto the in-content buttons.
        syncButtonState(top ? 0 : 1);
      }
    });
  }

  /**
   * Returns the view's y position on screen, read from index 1 of getLocationOnScreen.
   */
  public int getLocation(View view) {
    int[] location = new int[2];//location[0]代表横坐标，location[1]代表纵坐标
    view.getLocationOnScreen(location);
    //view已经绘制了，可以通过如下方式获取，位置信息存放在数组中。
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
      .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return location[1];
  }

  @OnClick({R.id.rbt_all_sort, R.id.rbt_speed_sort, R.id.rbt_sale_sort, R.id.rbt_good_comment_sort,
            R.id.rbt_hot_new_shop_sort, R.id.tv_school, R.id.img_part_time, R.id.ll_search,
            R.id.ll_search_t, R.id.rbt_all_sort_t, R.id.rbt_speed_sort_t, R.id.rbt_sale_sort_t,
            R.id.rbt_good_comment_sort_t, R.id.rbt_hot_new_shop_sort_t})
  public void onViewClicked(View view) {
    // Each sort choice lists the button from both bars, so either bar sends the same query.
    switch (view.getId()) {
      //                兼职
      case R.id.img_part_time:
        // Part-time listings open only for a logged-in user. Otherwise the login screen opens.
        SkipUtil.getInstance(getContext()).startNewActivity(isLogin() ? PartTimeActivity.class :
                                                              LoginActivity.class);
        break;
      case R.id.ll_search:
      case R.id.ll_search_t:
        SkipUtil.getInstance(getContext()).startNewActivity(SearchActivity.class);
        break;
      case R.id.rbt_all_sort:
      case R.id.rbt_all_sort_t:
        //综合排序
        page = 1;
        buttonPosition = 0;
        shopParams = new GetShopParams();
        shopParams.setSort("desc");
        getShopList(true);
        break;
      case R.id.rbt_speed_sort:
      case R.id.rbt_speed_sort_t:
        page = 1;
        buttonPosition = 1;
        shopParams = new GetShopParams();
        // Delivery speed sorts ascending, so the shortest average time comes first. The other
        // sorts are descending.
        shopParams.setAvg_minute("asc");
        getShopList(true);
        break;
      case R.id.rbt_sale_sort:
      case R.id.rbt_sale_sort_t:
        page = 1;
        buttonPosition = 2;
        shopParams = new GetShopParams();
        shopParams.setSales("desc");
        getShopList(true);
        break;
      case R.id.rbt_good_comment_sort:
      case R.id.rbt_good_comment_sort_t:
        page = 1;
        buttonPosition = 3;
        shopParams = new GetShopParams();
        shopParams.setStore_ratings("desc");
        getShopList(true);
        break;
      case R.id.rbt_hot_new_shop_sort:
      case R.id.rbt_hot_new_shop_sort_t:
        page = 1;
        buttonPosition = 4;
        shopParams = new GetShopParams();
        shopParams.setIs_new(1);
        getShopList(true);
        break;
      case R.id.tv_school:
        Intent intent = new Intent(getActivity(), SchoolSelectActivity.class);
        // Uses the same request code 1 as the first-start selection, so onActivityResult handles
        // both cases the same way.
        startActivityForResult(intent, 1);
        break;
    }
  }

  //  请求整个界面数据
  private void requestHomeData() {
    // The shop list goes out as request 2 and the home data as request 1. dataBack tells the
    // responses apart by these ids.
    getShopList(false);
    HttpClient.getInstance(getContext()).getHomeData(getAreaBean().getArea_id(), this, 1);
  }

  //  下拉刷新
  @Override
  public void onRefresh() {
    super.onRefresh();
    // Resetting the page makes the shop response replace the list. The home data is reloaded as
    // well.
    page = 1;
    requestHomeData();
  }

  //  上拉加载更多
  @Override
  public void onLoadMore() {
    super.onLoadMore();
    // Any page above 1 is appended by dataBack. For example, after pages 1 and 2 of 10 shops each,
    // page 3 brings the list to 30.
    page++;
    getShopList(false);
  }

  //  获取商家列表
  private void getShopList(boolean isRefresh) {
    // isRefresh is handed on to HttpClient unchanged. Request id 2 sends the response to the shop
    // list branch of dataBack.
    HttpClient.getInstance(getContext()).getShopList(getAreaBean().getArea_id(), shopParams, page,
                                                     isRefresh, this, 2);
  }

  @Override
  public void dataBack(Object result, int requestId) {
    super.dataBack(result, requestId);
    // Any response, of either id, hides the page-level loading view.
    loading.showContent();
    switch (requestId) {
      case 1:
        //        首页数据
        HomeData bean = MyGsonUtil.getJsonData(result, HomeData.class);
        if (bean == null) {
          return;
        }
        //        banner数据
        List<BannerBean> bannerList = new ArrayList<>(bean.getBanner());
        if (bannerList.size() == 0) {
          bannerList.add(new BannerBean());
        }
        BannerAdapter adapter = new BannerAdapter(getMContext(), bannerList);
        viewPager.setAdapter(adapter);
        //      兼职广告
        if (bean.getAd() != null) {
          ImageUtil.getInstance().loadDefault(bean.getAd().getAd_code(), imgPartTime);
        }
        //  首页菜单
        int pageSize = 10;
        int itemsPerRow = 5;
        int twoRowHeightDp = 160;
        int oneRowHeightDp = 85;
        // Ten categories fit on a page. For example, 12 categories give ceil(1.2) = 2 pages, while
        // 0 categories give 0 pages and hide the menu.
        int pageCount = (int)Math.ceil((bean.getShop_type().size()*1.0)/pageSize);
        if(pageCount == 0){
          rlMenuPager.setVisibility(View.GONE);
        }else {
          rlMenuPager.setVisibility(View.VISIBLE);
          List<View> views = new ArrayList<>();
          for (int i = 0; i < pageCount; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_menu_category, menuPager,
                    false);
            GridView gv = view.findViewById(R.id.gv_category);
            // Each grid gets the full category list together with its page index and page size.
            HomeMenuAdapter gvAdapter = new HomeMenuAdapter(getActivity(),bean.getShop_type(),i,pageSize);
            gv.setAdapter(gvAdapter);
            views.add(gv);
          }
          ViewPagerAdapter rcvTopAdapter = new ViewPagerAdapter(views);
          menuPager.setAdapter(rcvTopAdapter);
          //改变轮播图下标的状态
          if(pageCount > 1){
            menuIndicator.setVisibility(View.VISIBLE);
          }else{
            menuIndicator.setVisibility(View.GONE);
          }
          menuIndicator.setViewPager(menuPager);
          rcvTopAdapter.notifyDataSetChanged();
          LinearLayout.LayoutParams pt = (LinearLayout.LayoutParams)menuPager.getLayoutParams();
          // Six or more categories need two rows of five, which is 160 dp. Five or fewer fit in
          // one 85 dp row. The height depends on the total count, so with 12 categories the second
          // page also stays at 160 dp.
          if(bean.getShop_type().size()>itemsPerRow) {
            pt.height = DensityUtil.dp2px(getMContext(), twoRowHeightDp);
          }else{
            pt.height = DensityUtil.dp2px(getMContext(), oneRowHeightDp);
          }
          menuPager.setLayoutParams(pt);
        }
        //    公告
        if (bean.getNotice().size() == 0) {
          rlNews.setVisibility(View.GONE);
        } else {
          rlNews.setVisibility(View.VISIBLE);
          List<View> noticeViews = new ArrayList<>();
          for (int i = 0; i < bean.getNotice().size(); i++) {
            final NoticeBean noticeBean = bean.getNotice().get(i);
            // Each notice title goes into its own row view, and the marquee cycles through these
            // rows.
            View noticeView = LayoutInflater.from(getMContext()).inflate(R.layout.news_item_layout, null);
            TextView noticeContent = noticeView.findViewById(R.id.tv_news_content);
            noticeContent.setText(noticeBean.getTitle());
            noticeViews.add(noticeView);
          }
          marqueeView.setViews(noticeViews);
          marqueeView.startFlipping();
        }
        //        推荐商家
        if (bean.getRecommend_shop().size() > 0) {
          llRecommend.setVisibility(View.VISIBLE);
          rcvRecommend.setVisibility(View.VISIBLE);
          // The list is refilled in place because it is the same list instance that initData
          // passed to RecommendAdapter.
          recommendList.clear();
          recommendList.addAll(bean.getRecommend_shop());
          recommendAdapter.notifyDataSetChanged();
        } else {
          llRecommend.setVisibility(View.GONE);
          rcvRecommend.setVisibility(View.GONE);
        }
        break;
      case 2:
        //        店铺列表
        List<ShopBean> shops = MyGsonUtil.getBeanListByData(result, new TypeToken<List<ShopBean>>() {});
        if (shops == null) {
          return;
        }
        // Page 1 means a new sort, refresh or area, so the old shops are dropped before the new
        // ones are added.
        if (page == 1) {
          homeShopList.clear();
        }
        homeShopList.addAll(shops);
        shopAdapter.notifyDataSetChanged();
        // Shows the empty layout set in initView when the shop list is empty.
        Tools.showLoading(loadingShop, homeShopList.size() > 0);
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void finishBack() {
    super.finishBack();
    // Passes the refresh layout to setRefreshComplete each time finishBack is called.
    setRefreshComplete(refreshLayout);
  }


  @Override
  protected int getLayout() {
    return R.layout.fragment_home;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed choice from the school screen, under request code 1, reloads the page. A
    // cancelled choice leaves everything unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      // Old shops are cleared right away so no shops from the previous area stay visible while the
      // new list loads.
      homeShopList.clear();
      shopAdapter.notifyDataSetChanged();
      page = 1;
      loadingShop.showLoading();
      requestHomeData();
      // The area is read again here, so the label shows the address of the area that was just
      // chosen.
      tvSchool.setText(getAreaBean().getAddress());
    }
  }

  //    下部反向同步按钮点击状态
  private void syncButtonState(int pos) {
    // The button picked depends on buttonPosition and pos. For example, buttonPosition 2 with pos
    // 0 checks rbtSaleSortT. A value outside 0 to 4 checks nothing.
    switch (buttonPosition) {
      case 0:
        if (pos == 0) rbtAllSortT.setChecked(true);
        else rbtAllSort.setChecked(true);
        break;
      case 1:
        if (pos == 0) rbtSpeedSortT.setChecked(true);
        else rbtSpeedSort.setChecked(true);
        break;
      case 2:
        if (pos == 0) rbtSaleSortT.setChecked(true);
        else rbtSaleSort.setChecked(true);
        break;
      case 3:
        if (pos == 0) rbtGoodCommentSortT.setChecked(true);
        else rbtGoodCommentSort.setChecked(true);
        break;
      case 4:
        if (pos == 0) rbtHotNewShopSortT.setChecked(true);
        else rbtHotNewShopSort.setChecked(true);
        break;
    }
  }
}
