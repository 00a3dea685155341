/*
 * Shows whether an order payment succeeded and lists goods recommended for that order. initData
 * reads the result flag and order id from the intent, sets the icon and label, and sends two
 * server requests that pass this activity with a request code; dataBack receives each reply under
 * the same code. Code 1 fills the recommendation grid, and code 2 (sent only on success) stores
 * share info and may open the share prompt at once. The stored share info and the order id are
 * reused later by the buttons in onViewClicked.
 */
package com.bribelor.win.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.RecommendGoodsBean;
import com.bribelor.win.mode.bean.ShareInfo;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.RecommendGoodsAdapter;
import com.bribelor.win.view.customview.ShowAllGridView;

import java.util.ArrayList;
import java.util.List;

public class OrderPayResultActivity extends BaseActivity {

    @BindView(R.id.img_pay_state)
    ImageView imgPayState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    /**
     * Order id from the intent, 0 when the extra is absent; sent with both requests and used to
     * open the order details.
     */
    private int orderId;
    /**
     * Backing list handed to the adapter; it is refilled in place so the same adapter sees each
     * update.
     */
    private List<RecommendGoodsBean> beanList;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * Set only by the reply to request 2, which is sent only after a successful payment.
     */
    private ShareInfo shareInfo;

    @Override
    public void initView() {
        setTitle("订单支付");
    }

    @Override
    public void initData() {
        boolean isSuccess = getIntent().getBooleanExtra("data_key1", false);
        orderId = getIntent().getIntExtra("data_key2", 0);
        if (isSuccess) {
            imgPayState.setImageResource(R.mipmap.pay_success);
            tvPayState.setText("支付成功");
            // 是否弹出提示
            HttpClient.getInstance(getContext()).isAlertActivity(orderId, this, 2);
        } else {
            imgPayState.setImageResource(R.mipmap.pay_fail);
            tvPayState.setText("支付失败");
        }

        // The list and adapter exist before the recommendation request goes out, so the reply in
        // dataBack has somewhere to go.
        beanList = new ArrayList<>();
        recommendGoodsAdapter = new RecommendGoodsAdapter(getContext(), beanList);
        gvData.setAdapter(recommendGoodsAdapter);
        // 获取商品推荐
        HttpClient.getInstance(getContext()).getOrderRecommendGoodsList(orderId, this, 1);
    }

    @OnClick({R.id.tv_continue_buy, R.id.tv_order_details, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_continue_buy:
                finish();
                break;
            case R.id.tv_order_details:
                OrderBean orderBean = new OrderBean();
                orderBean.setOrder_id(orderId);
                SkipUtil.getInstance(getContext()).startNewActivityWithData(OrderDetailsNewActivity.class, orderBean);
                // The details screen gets a bean carrying only the order id, and this screen
                // closes so Back skips it.
                finish();
                break;
            case R.id.tv_share:
                SkipUtil.getInstance(getContext()).startNewActivityWithData(RedPacketActivity.class, shareInfo);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void dataBack(Object obj, int requestCode) {
        super.dataBack(obj, requestCode);
        switch (requestCode) {
            case 1:
                List<RecommendGoodsBean> list = MyGsonUtil.getBeanListByJson(obj, new TypeToken<List<RecommendGoodsBean>>() {
                });
                // A null parse result leaves the current list and section visibility as they were.
                if (list == null) {
                    return;
                }
                beanList.clear();
                beanList.addAll(list);
                recommendGoodsAdapter.notifyDataSetChanged();
                // An empty reply hides the whole section: 0 items gives GONE, 3 items gives
                // VISIBLE.
                llRecommend.setVisibility(beanList.size() == 0 ? View.GONE : View.VISIBLE);
                break;
            case 2:
                Debug.logI("分享", "内容：" + obj);
                shareInfo = MyGsonUtil.getBeanByJson(obj, ShareInfo.class);
                // The prompt opens by itself only when the server sets is_alert; otherwise the
                // info is just kept for the share button.
                if (shareInfo != null && shareInfo.isIs_alert()) {
                    SkipUtil.getInstance(getContext()).startNewActivityWithData(RedPacketActivity.class, shareInfo);
                }
                break;
        }
    }
}
