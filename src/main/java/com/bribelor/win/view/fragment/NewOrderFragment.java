/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and turns the
 * adapter's per-order buttons into dialogs, calls or new screens. Every network reply comes back
 * through dataBack and is told apart by request code: 1 for a list page, 2 for a cancel, 3 for a
 * confirm. The page field is shared by all of these paths. Reloads set it to 1, load-more raises
 * it, and a failed page parse lowers it again. Screens started with request code 1 cause a silent
 * reload when they return RESULT_OK, and so does an EventBus message of type 10004.
 */
package com.bribelor.win.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.activity.OrderCommentActivity;
import com.bribelor.win.view.activity.OrderDetailsNewActivity;
import com.bribelor.win.view.activity.OrderPayAgainActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.adapter.NewOrderAdapter;
import com.bribelor.win.view.dialog.CallPhoneDialog;
import com.bribelor.win.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderFragment extends BaseFragment implements NewOrderAdapter.AdapterListener,
        CallPhoneDialog.DialogClickListener {


    @BindView(R.id.lv_data)
    ListView lvData;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewOrderAdapter orderAdapter;
    /**
     * The same list instance is shared with orderAdapter; dataBack clears and fills it in place
     * and then notifies the adapter, so it must not be replaced.
     */
    private List<OrderBean> orderList;
    /**
     * Page number sent with the next list request; 1 means the reply replaces the whole list
     * instead of being appended.
     */
    private int page =1;
    /**
     * Holds the last confirmation dialog opened; cancelOrder and completeOrder each overwrite it.
     */
    private CommonDialog dialog;


    @Override
    public void initView() {
        setOnRefreshListener(refreshLayout);
        tv_title.setVisibility(View.VISIBLE);
        // This layout is used for the loading view's empty state, which dataBack selects when the
        // list ends up with no orders.
        loading.setEmpty(R.layout.no_order_layout);
        // Registered here and unregistered in onDestroy; a recreated view finds it registered, as
        // registering the same instance twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first load shows the loading overlay; refreshes and event reloads pass false and
        // skip it.
        loadData();
    }

    @Override
    public void initData() {

        orderList =new ArrayList<>();
        // The adapter keeps a reference to orderList, so both must exist before the first list
        // reply reaches dataBack.
        orderAdapter =new NewOrderAdapter(getContext(), orderList);
        lvData.setAdapter(orderAdapter);
        orderAdapter.setAdapterListener(this);


    }

    protected int getLayout() {
        return R.layout.fragment_order;
    }

    public void  loadData(){

        // Resetting the page first makes the reply clear the old orders rather than append to
        // them.
        page = 1;
        loadOrderData(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        loadOrderData(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request is sent; dataBack lowers it again if the reply
        // cannot be parsed.
        page ++;
        loadOrderData(false);
    }

    private void loadOrderData(boolean showLoading){
        if (showLoading)
            loading.showLoading();

        // Request code 1 sends the reply to the list branch of dataBack. The current page field is
        // read at call time; reloads set it back to 1 first.
        HttpClient.getInstance(getContext()).getOrderList(null,page,this,1);
    }

    @Override
    public void cancelOrder(OrderBean bean) {
        dialog =new CommonDialog(getContext());
        dialog.setDialogClickListener(this);
        dialog.setData(bean);
        // The value 1 pairs with case 1 in dialogSure, which sends the cancel request.
        dialog.setOrder(1);
        dialog.setTitle("是否取消该订单");
        dialog.show();
    }

    @Override
    public void payOrderNow(OrderBean bean) {
        Intent intent =new Intent(getContext(), OrderPayAgainActivity.class);
        intent.putExtra("data_key1", bean);
        intent.putExtra("data_key2", OrderPayAgainActivity.FROM_ORDER);
        // Request code 1 ties this screen to onActivityResult, which reloads page 1 on RESULT_OK.
        startActivityForResult(intent,1);

    }

    @Override
    public void goOrderDetails(OrderBean bean) {
        Intent intent =new Intent(getContext(), OrderDetailsNewActivity.class);
        intent.putExtra("data_key1", bean);
        startActivityForResult(intent,1);
    }

    @Override
    public void completeOrder(OrderBean bean) {
        dialog =new CommonDialog(getContext());
        dialog.setDialogClickListener(this);
        dialog.setData(bean);
        // The value 2 pairs with case 2 in dialogSure, which sends the confirm request with reply
        // code 3.
        dialog.setOrder(2);
        dialog.setTitle("是否确认完成");
        dialog.show();
    }

    @Override
    public void dialogSure(Object data, int type) {
        super.dialogSure(data);
        // The data object is the OrderBean that was passed to setData, so the cast holds for both
        // dialogs opened here. Any other type value falls through the switch and sends nothing.
        OrderBean bean = (OrderBean) data;
        switch (type){
            case 1:
                HttpClient.getInstance(getContext()).cancelOrder(bean.getOrder_id(),this,2);
                break;
            case 2:
                HttpClient.getInstance(getContext()).confirmReceiving(bean.getOrder_id(),this,3);
                break;
        }
    }

    @Override
    public void buyOrderAgain(OrderBean bean) {
        // The shop screen opens only when the order's area id matches the current area; otherwise
        // the user just gets a message.
        if (bean.getArea_id()!=getAreaBean().getArea_id()){
            showInfo("该店铺不在当前校区");
        }else{
            // The ShopBean carries only the shop id, and the order itself is passed as the second
            // extra.
            ShopBean shopBean = new ShopBean();
            shopBean.setShop_id(bean.getShop_id());
            SkipUtil.getInstance(getContext())
                    .startNewActivityWithDataTwo(ShopActivity.class,
                            shopBean, bean);
        }


    }

    @Override
    public void commentOrderNow(OrderBean bean) {
        Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
        intent.putExtra("data_key1", bean);
        startActivityForResult(intent, 1);

    }

    @SuppressLint("CheckResult")
    @Override
    public void callToSeller(String sellerPhone) {
        requestCallPhone(sellerPhone, "是否拨打商家电话");
    }

    @SuppressLint("CheckResult")
    @Override
    public void callToRider(String riderPhone) {
        requestCallPhone(riderPhone, "是否拨打配送员电话");
    }



    @SuppressLint("CheckResult")
    private void requestCallPhone(String phone, String title) {
        new RxPermissions(getMActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        CallPhoneDialog dialog =new CallPhoneDialog(getContext());
                        dialog.setTitle(title);
                        dialog.setPhoneNumber(phone);
                        dialog.setDialogClickListener(this);
                        dialog.show();
                    } else {
                        showInfo("请允许拨打电话的权限");
                    }
                });
    }



    @Override
    public void startCallPhone(String phoneNumber) {
        Tools.startCall(getMContext(),phoneNumber);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode){
            case 1:
                List<OrderBean> orderBeans = MyGsonUtil.getBeanListByData(data,new TypeToken<List<OrderBean>>(){});
                // A null parse result leaves the list and the loading state as they were; a page
                // that did not load is asked again by the next load more.
                if (orderBeans==null){
                    // For example, if page 3 fails to parse, page goes back to 2, and the next
                    // load-more asks for 3 again. A failed first page stays at 1.
                    if (page > 1) page--;
                    return;
                }
                if (page == 1){
                    orderList.clear();
                }
                orderList.addAll(orderBeans);
                orderAdapter.notifyDataSetChanged();

                // The second argument is whether any orders remain; with it false, an empty first
                // page shows the empty layout set in initView.
                Tools.showLoading(loading, orderList.size() > 0);
                break;

            case 2:
                showInfo("取消成功");
                // After a successful cancel, the whole list is reloaded from page 1 with the
                // overlay, so the changed order shows its new state.
                page = 1;
                loadOrderData(true);
                break;
            case 3:
                showInfo("确认成功");
                page = 1;
                loadOrderData(true);
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // This runs after each request finishes, so the refresh layout's pull or load-more
        // indicator is stopped whichever request code was used.
        setRefreshComplete(refreshLayout);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message message) {
        // Any other message type is ignored.
        if (message.getType() == 10004){
            page = 1;
            loadOrderData(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 1){
                page = 1;
                loadOrderData(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }
}
