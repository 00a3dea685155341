/*
 * Shows a shop's evaluations in a RecyclerView, filtered by four radio buttons and paged by
 * load-more, since pull-to-refresh is turned off. initShopInfo must be called first, because it
 * stores the shop whose id every request reads, writes the count for each filter into the button
 * labels and starts the first load. Each filter click resets the page to 1 and reloads. Replies
 * come back through dataBack with request code 1. A reply for page 1 replaces the list, and later
 * pages are appended to it.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.EvaluationBean;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.ShopCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class ShopCommentFragment extends BaseFragment {


    @BindView(R.id.rbt_all)
    RadioButton rbtAll;
    @BindView(R.id.rbt_photo)
    RadioButton rbtPhoto;
    @BindView(R.id.rbt_goods_comment)
    RadioButton rbtGoodsComment;
    @BindView(R.id.rbt_bad_comment)
    RadioButton rbtBadComment;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ShopCommentAdapter commentAdapter;
    private List<EvaluationBean> beanList;
    private int page = 1;
    /**
     * The filter sent with each request: null for all, otherwise "picture", "good" or "bad", as
     * set in onViewClicked.
     */
    private String type;
    /**
     * Set only by initShopInfo; loadData reads its shop id on every request.
     */
    private ShopInfo shopInfo;


    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvData.setLayoutManager(layoutManager);
        beanList =new ArrayList<>();
        commentAdapter = new ShopCommentAdapter(getContext(),beanList);
        lvData.setAdapter(commentAdapter);

        loading.setEmpty(R.layout.no_shop_comment_layout);

    }

    @Override
    public void initData() {
        // Only load-more stays enabled, so paging is the only gesture that triggers onLoadMore
        // here.
        refreshLayout.setEnableRefresh(false);
        setOnRefreshListener(refreshLayout);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_comment;
    }

    public void initShopInfo(ShopInfo info){
        this.shopInfo = info;
        // Each label joins a fixed prefix with the count from ShopInfo. For example, an all count
        // of 12 gives the all prefix followed by 12.
        rbtAll.setText("全部"+info.getAll());
        rbtPhoto.setText("有图"+info.getPicture());
        rbtGoodsComment.setText("好评"+info.getGood());
        rbtBadComment.setText("差评"+info.getBad());
        loadData(true);


    }

    @OnClick({R.id.rbt_all, R.id.rbt_photo, R.id.rbt_goods_comment, R.id.rbt_bad_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_all:
                type = null;

                break;
            case R.id.rbt_photo:
                type = "picture";

                break;
            case R.id.rbt_goods_comment:
                type = "good";

                break;
            case R.id.rbt_bad_comment:
                type = "bad";

                break;
        }
        // Changing the filter starts again from the first page, so the reply replaces the list
        // instead of adding to the old filter's results.
        page =1;

        loadData(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request, so the reply for page 2 or later is appended to
        // beanList.
        page++;
        loadData(false);
    }

    private void loadData(boolean showLoading){
        if (showLoading)loading.showLoading();
        // shopInfo is read here, so every load path depends on initShopInfo having been called.
        HttpClient.getInstance(getContext()).getShopEvaluation(shopInfo.getShop_id(),type,page,this,1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode){
            case 1:
                List<EvaluationBean> evaluationBeans = MyGsonUtil.getBeanListByData(data,new TypeToken<List<EvaluationBean>>(){});
                // Only page 1 clears the list, so filter changes and the first load show fresh
                // results.
                if (page == 1){
                    beanList.clear();
                }
                beanList.addAll(evaluationBeans);
                commentAdapter.notifyDataSetChanged();

                // The loading view shows the empty layout from initView when the list ends up with
                // no items.
                Tools.showLoading(loading, beanList.size() > 0);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refreshLayout);
    }


}
