/*
 * Lists orders in a ListView through ComplaintsOrderAdapter. Picking one forwards the OrderBean to
 * the listener and closes the popup. setData fills the list and switches the LoadingLayout between
 * content and its empty layout.
 */
package com.bribelor.win.view.pupupWindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.adapter.ComplaintsOrderAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class OrderPopupWindow extends BasePopupWindow implements ComplaintsOrderAdapter.AdapterListener {

    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private PopupWindowListener popupWindowListener;

    public OrderPopupWindow(Activity activity) {
        super(activity);


    }

    @Override
    protected int getLayout() {
        return R.layout.popupwindow_order_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The empty layout is set here, during construction, so it is in place before any setData
        // call.
        loading.setEmpty(R.layout.no_order_layout);
    }

    /**
     * Each call builds a new adapter for the given list. A non-empty list shows the content, and
     * an empty one shows the layout set in initView.
     */
    public void setData(List<OrderBean> list) {
        ComplaintsOrderAdapter orderAdapter = new ComplaintsOrderAdapter(getActivity(), list);
        lvData.setAdapter(orderAdapter);
        orderAdapter.setAdapterListener(this);
        Tools.showLoading(loading, list.size() > 0);
    }

    @OnClick(R.id.img_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public void selectOrder(OrderBean bean) {
        // The listener is optional, and the popup closes whether or not one is set.
        if (popupWindowListener != null) {
            popupWindowListener.selectOrder(bean);
        }
        dismiss();
    }

    public interface PopupWindowListener {
        void selectOrder(OrderBean bean);
    }

    public void setPopupWindowListener(PopupWindowListener popupWindowListener) {
        this.popupWindowListener = popupWindowListener;
    }
}
