/*
 * Shows a paged list of shops that match a keyword, an optional category id and one sort choice.
 * The launching intent decides the starting state: a search passes a keyword, a category passes a
 * display name and a type id. Every path ends in getData, which sends keyWord, the area id,
 * shopParams and page with request tag 1. The result comes back in dataBack, where page 1 replaces
 * the list and any higher page is appended to it. errorBack moves page back after a failed
 * load-more, and finishBack stops the refresh layout's indicator.
 */
package com.bribelor.win.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GetShopParams;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.SearchShopAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchShopAdapter shopAdapter;
    private List<ShopBean> shopBeanList;
    /**
     * Stays 0 unless the screen is opened from a category. It is passed into each new
     * GetShopParams.
     */
    private int typeId;// 分类id，从分类进入才有
    private String keyWord;// 关键字
    /**
     * Counts from 1. Any value of 1 means the next result replaces the list instead of adding to
     * it.
     */
    private int page = 1;// 页数
    /**
     * Used only for the first set of parameters. The sort buttons build new parameters without
     * reading this field.
     */
    private String sort = "desc";// 排序
    /**
     * The sort buttons replace this object instead of changing it, so only one sort field is sent
     * at a time.
     */
    private GetShopParams shopParams;

    @Override
    public void initView() {
        hideTitleBar();
        // Sets the layout that LoadingLayout shows in its empty state.
        loading.setEmpty(R.layout.no_shop_layout);
        ImmersionBarUtil.setDarkTextColor(getActivity(), true);
    }

    @Override
    public void initData() {
        shopBeanList = new ArrayList<>();
        shopAdapter = new SearchShopAdapter(getContext(), shopBeanList);
        lvData.setAdapter(shopAdapter);
        // With a missing or unknown tag, keyWord stays null and typeId stays 0, so the first
        // request has no filter.
        String fromTag = getIntent().getStringExtra("data_key1");
        if ("from_search".equals(fromTag)) {
            keyWord = getIntent().getStringExtra("data_key2");
            editSearch.setText(keyWord);
        } else if ("from_category".equals(fromTag)) {
            // In the category case the name only fills the search box. keyWord stays unset, so the
            // category filters through typeId alone.
            String name = getIntent().getStringExtra("data_key2");
            editSearch.setText(name);
            typeId = getIntent().getIntExtra("data_key3", 0);
        }
        // Built only after typeId is known, so a category entry filters the first request.
        shopParams = new GetShopParams(typeId);
        shopParams.setSort(sort);
        getData(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        setOnRefreshListener(refreshLayout);
        // Only the keyboard's search action is handled. Empty input shows a hint and consumes the
        // event. Otherwise the keyword is stored and the list reloads from page 1.
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(content)) {
                    showInfo("请输入关键字");
                    return true;
                }
                keyWord = content;
                page = 1;
                getData(true);
            }
            return false;
        });
        // The activity itself is the TextWatcher, and afterTextChanged below does the work.
        editSearch.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        String content = editable.toString();
        // Only an empty box triggers a reload, which resets the list to all shops on page 1. Typed
        // text waits until a search is submitted.
        if (TextUtils.isEmpty(content)){
            keyWord = "";
            page = 1;
            getData(true);
        }
    }

    @OnClick({R.id.tv_search, R.id.img_left_back, R.id.img_clear, R.id.rbt_all_sort, R.id.rbt_speed_sort
            , R.id.rbt_sale_sort, R.id.rbt_good_comment_sort, R.id.rbt_hot_new_shop_sort})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any action, including leaving the screen.
        BoardUtil.closeBoardInActivity(getActivity());
        switch (view.getId()) {
            case R.id.img_left_back:
                finish();
                break;
            case R.id.img_clear:
                // Clearing drops both the category and the keyword. shopParams keeps its current
                // sort field.
                typeId = 0;
                keyWord = "";
                // setText("") also fires afterTextChanged, which calls getData too, so this path
                // sends two requests, both without the category.
                shopParams.setType_id(typeId);
                page = 1;
                editSearch.setText("");
                getData(true);
                break;
            case R.id.tv_search:
                // Same check as the keyboard search path. An empty box stops here with a hint.
                String content = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(content)) {
                    showInfo("请输入关键词");
                    return;
                }
                keyWord = content;
                page = 1;
                getData(true);
                break;
            // Every sort case builds fresh parameters from the current typeId, so earlier sort
            // fields are dropped. For example, after the speed sort, tapping the sales sort sends
            // sales=desc only, without avg_minute.
            case R.id.rbt_all_sort:
                page = 1;
                shopParams = new GetShopParams(typeId);
                shopParams.setSort("desc");
                getData(true);
                break;
            case R.id.rbt_speed_sort:
                page = 1;
                shopParams = new GetShopParams(typeId);
                shopParams.setAvg_minute("asc");
                getData(true);
                break;
            case R.id.rbt_sale_sort:
                page = 1;
                shopParams = new GetShopParams(typeId);
                shopParams.setSales("desc");
                getData(true);
                break;
            case R.id.rbt_good_comment_sort:
                page = 1;
                shopParams = new GetShopParams(typeId);
                shopParams.setStore_ratings("desc");
                getData(true);
                break;
            case R.id.rbt_hot_new_shop_sort:
                page = 1;
                shopParams = new GetShopParams(typeId);
                shopParams.setIs_new(1);// 新店优先
                getData(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh passes false because the refresh layout shows its own indicator instead
        // of the loading view.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page advances before the request and is rolled back in errorBack if the request fails.
        page++;
        getData(false);
    }

    @Override
    public void errorBack(String msg) {
        super.errorBack(msg);
        // The guard keeps page at 1 or above. If load-more from page 2 to 3 fails, page returns to
        // 2. If page 1 fails, it stays 1.
        if (page > 1) {
            page--;
        }
    }

    private void getData(boolean showLoading) {
        if (showLoading) {
            loading.showLoading();
        }
        // keyWord may be null or empty here. Tag 1 sends the reply to the type == 1 branch of
        // dataBack.
        HttpClient.getInstance(getContext()).searchShopList(keyWord, getAreaBean().getArea_id(), shopParams, page, this, 1);
    }

    @Override
    public void dataBack(Object ob, int type) {
        super.dataBack(ob, type);
        if (type == 1) {
            Debug.logI("搜索", "返回：" + ob);
            List<ShopBean> data = MyGsonUtil.getBeanListByData(ob, new TypeToken<List<ShopBean>>() {
            });
            // page decides whether the result replaces the list or adds to it. On a refresh or a
            // new search, page is 1 and the old rows are cleared first. On a load-more with page
            // 3, the new rows are added after the rows already shown.
            if (page == 1) {
                shopBeanList.clear();
            }
            shopBeanList.addAll(data);
            shopAdapter.notifyDataSetChanged();
            // Passes true only when at least one row is listed after the merge.
            Tools.showLoading(loading, shopBeanList.size() > 0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the refresh or load-more animation once a request has finished.
        setRefreshComplete(refreshLayout);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_shop;
    }

}
