/*
 * Lists the user's collected shops and lets each one be uncollected. initData builds the list and
 * adapter and requests the collection with request code 1. The reply arrives in dataBack, which
 * refills the list and toggles the loading layout. Uncollecting from the adapter sends request
 * code 2, and that reply's success toast is followed by a fresh code-1 request, so the list is
 * reloaded from the server after each removal.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.CollectionAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class CollectionFragment extends BaseFragment implements CollectionAdapter.AdapterListener {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    private List<ShopBean> beanList;
    private CollectionAdapter collectionAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        // Layout shown by the loading layout when the list has no entries.
        loading.setEmpty(R.layout.no_collection_layout);
        title_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        // The adapter holds this same list object, so later changes to beanList only need
        // notifyDataSetChanged.
        collectionAdapter = new CollectionAdapter(getContext(), beanList);
        lvData.setAdapter(collectionAdapter);
        collectionAdapter.setAdapterListener(this);
        loadCollectShop();
    }

    @Override
    public void dataBack(Object response, int requestCode) {
        super.dataBack(response, requestCode);
        switch (requestCode) {
            case 1:
                List<ShopBean> beanListByJson = MyGsonUtil.getBeanListByJson(response, new TypeToken<List<ShopBean>>() {
                });
                // Replaces rather than appends, so repeated reloads never duplicate entries; a reply
                // that does not parse leaves the list empty.
                beanList.clear();
                if (beanListByJson != null) {
                    beanList.addAll(beanListByJson);
                }
                collectionAdapter.notifyDataSetChanged();
                Tools.showLoading(loading, beanList.size() > 0);
                break;
            case 2:
                showInfo("取消成功");
                loadCollectShop();
                break;
        }
    }

    @Override
    public void cancelCollect(ShopBean bean) {
        // Sends the shop id with the flag false and request code 2. dataBack treats that code's
        // reply as a successful removal and reloads the list.
        HttpClient.getInstance(getContext()).collectShop(bean.getShop_id(), false, this, 2);
    }

    private void loadCollectShop() {
        HttpClient.getInstance(getContext()).getCollectList(this, 1);
    }

    /**
     * Unlike loadCollectShop, this first switches the loading layout to its loading state before
     * requesting.
     */
    public void loadData() {
        loadCollectList(true);
    }

    private void loadCollectList(boolean showLoading) {
        if (showLoading) {
            loading.showLoading();
        }
        HttpClient.getInstance(getContext()).getCollectList(this, 1);
    }

}
