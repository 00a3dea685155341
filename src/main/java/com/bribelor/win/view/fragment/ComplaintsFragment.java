/*
 * Shows a complaint form: the user picks a reason, optionally attaches photos, and for two of the
 * reasons must pick one of their orders before submitting with a name and phone number. Order
 * selection runs through the loading layout: tapping it fetches the order list, dataBack shows an
 * OrderPopupWindow, and the chosen order comes back through selectOrder or outTimeClaim into
 * currentOrder and displayOrderInfo. Every network call passes an integer tag (1 for image upload,
 * 2 for order list, 3 for submit), and dataBack switches on that tag. A successful submit opens
 * MyComplaintsActivity and clears the form.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderGoodsBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.OrderUtil;
import com.bribelor.win.mode.utils.PictureSelectorUtil;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.activity.MyComplaintsActivity;
import com.bribelor.win.view.adapter.AddPhotosAdapter;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.pupupWindow.OrderPopupWindow;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class ComplaintsFragment extends BaseFragment implements AddPhotosAdapter.OnClickAddListener, OrderPopupWindow.PopupWindowListener {

    @BindView(R.id.ll_root)
    LinearLayout root;

    @BindView(R.id.rbt_delivery_reason)
    RadioButton rbtDeliveryReason;
    @BindView(R.id.rbt_foods_reason)
    RadioButton rbtFoodsReason;
    @BindView(R.id.rbt_service_reason)
    RadioButton rbtServiceReason;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.gv_image)
    ShowAllGridView gvImage;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;


    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.loading)
    LoadingLayout loading;


    /**
     * 10 is the value the submit branch rejects as "no type chosen"; the reason buttons set 0, 1
     * or 2, and that number is sent unchanged to orderComplaint.
     */
    private int type = 10;
    /**
     * Caps the photo grid and sets how many more pictures the gallery may return.
     */
    private int maxPictureNum = 6;
    private AddPhotosAdapter photosAdapter;

    @Override
    public void initView() {

        photosAdapter = new AddPhotosAdapter(getContext(), maxPictureNum, this);
        gvImage.setAdapter(photosAdapter);

    }

    @Override
    public void initData() {
        // The empty placeholder stays inside the loading layout until an order is chosen; setting
        // type to 2 and hiding the layout means a submit made without tapping any reason goes out
        // as type 2 with no order.
        loading.setEmpty(R.layout.please_select_order_layout);
        loading.showEmpty();

        type = 2;
        loading.setVisibility(View.GONE);

    }

    /**
     * Set by selectOrder or outTimeClaim and cleared by clearData; submit requires it only for
     * types 0 and 1.
     */
    private OrderBean currentOrder;
    /**
     * Filled by dataBack tag 2, and never left null after that, because a failed parse becomes an
     * empty list.
     */
    private List<OrderBean> orderList;


    /**
     * Finds the entry in orderList with the same order_id and displays that entry rather than the
     * passed bean; every match is displayed, so the last one wins. orderList must already have
     * been loaded by tag 2.
     */
    public void outTimeClaim(OrderBean bean) {
        for (int i = 0; i < orderList.size(); i++) {
            if (bean.getOrder_id() == orderList.get(i).getOrder_id()) {
                currentOrder = orderList.get(i);
                displayOrderInfo(currentOrder);
            }
        }
    }


    @OnClick({R.id.rbt_delivery_reason, R.id.tv_submit_complaints, R.id.rbt_foods_reason, R.id.loading, R.id.rbt_service_reason})
    public void onViewClicked(View view) {
        // Delivery and food reasons reveal the order area because they need an order; the service
        // reason hides it.
        switch (view.getId()) {
            case R.id.rbt_delivery_reason:
                type = 0;
                loading.setVisibility(View.VISIBLE);
                break;
            case R.id.rbt_foods_reason:
                type = 1;
                loading.setVisibility(View.VISIBLE);
                break;
            case R.id.rbt_service_reason:
                type = 2;
                loading.setVisibility(View.GONE);
                break;
            case R.id.tv_submit_complaints:
                // Checks run in this order: type, then order for types 0 and 1, then name, then
                // phone. The first failure shows a message and stops; content and photos are
                // optional.
                if (type == 10) {
                    showInfo("请选择投诉类型");
                    return;
                }
                // For type 2 the order ID is sent as an empty string.
                String orderId = "";
                if (type == 0 || type == 1) {
                    if (currentOrder == null) {
                        showInfo("请选择投诉订单");
                        return;
                    }
                    orderId = String.valueOf(currentOrder.getOrder_id());
                }
                String content = MyTextUtil.getValueByEditText(editContent);
                String imgStr = Tools.getStringWithComma(photosAdapter.getDataList());
                String name = MyTextUtil.getValueByEditText(editName);
                if (TextUtils.isEmpty(name)) {
                    showInfo(getString(R.string.please_input_name));
                    return;
                }
                String phone = MyTextUtil.getValueByEditText(editPhone);
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    showInfo(getString(R.string.please_input_zq_number));
                    return;
                }
                // The reply arrives in dataBack with tag 3.
                HttpClient.getInstance(getContext()).orderComplaint(orderId, name, phone, content, type, imgStr, this, 3);
                break;
            case R.id.loading:
                // The reply arrives in dataBack with tag 2, which opens the order picker.
                HttpClient.getInstance(getContext()).getComplaintOrderList(this, 2);
                break;
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the free slots: with 6 allowed and 2 already added, the gallery may return
        // up to 4.
        PictureSelectorUtil.getInstance(this).openGallery(maxPictureNum - photosAdapter.getPhotoCount(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择返回
                case 188:
                    // Pictures are uploaded first, and the strings the server returns are added to
                    // the grid under tag 1. Those strings are what submit later joins through
                    // getStringWithComma.
                    List<String> selectList = ImageUtil.getImageListByIntent(data);
                    if (selectList == null) {
                        return;
                    }
                    HttpClient.getInstance(getContext()).upLoadImages(selectList, getCallBack(), 1);
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_complaints;
    }

    @Override
    public void dataBack(Object o, int requestType) {
        super.dataBack(o, requestType);
        switch (requestType) {
            case 1:
                List<String> imgList = MyGsonUtil.getBeanListByJson(o, new TypeToken<List<String>>() {
                });
                photosAdapter.addAllData(imgList);
                break;
            case 2:
                orderList = MyGsonUtil.getBeanListByJson(o, new TypeToken<List<OrderBean>>() {
                });
                // A parse that yields null becomes an empty list, so the popup and outTimeClaim
                // can still iterate it.
                if (orderList == null) {
                    orderList = new ArrayList<>();
                }
                OrderPopupWindow orderPopupWindow = new OrderPopupWindow(getActivity());
                orderPopupWindow.setData(orderList);
                orderPopupWindow.setPopupWindowListener(this);
                orderPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);

                break;
            case 3:
                // Opens the complaints list first and then resets the form behind it.
                showInfo("投诉成功");
                SkipUtil.getInstance(getContext()).startNewActivity(MyComplaintsActivity.class);
                clearData();
                break;
        }
    }


    /**
     * Resets order, text, photos and radio buttons, but keeps type and orderList, so the next
     * submit reuses the last type unless another reason is tapped.
     */
    private void clearData() {

        currentOrder = null;
        loading.showEmpty();
        editContent.setText("");
        photosAdapter.clearData();
        editName.setText("");
        editPhone.setText("");
        rbtDeliveryReason.setChecked(false);
        rbtFoodsReason.setChecked(false);
        rbtServiceReason.setChecked(false);


    }


    @Override
    @SuppressLint("SetTextI18n")
    public void selectOrder(OrderBean orderBean) {
        currentOrder = orderBean;
        displayOrderInfo(currentOrder);
    }

    /**
     * Replaces the placeholder with the order card. The time shows created_at, which is
     * overwritten with pay_time when the order counts as paid.
     */
    private void displayOrderInfo(OrderBean orderBean) {
        loading.showContent();
        tvOrderTime.setText(orderBean.getCreated_at());
        tvOrderPrice.setText("¥" + orderBean.getTotal_amount());
        tvShopName.setText(orderBean.getShop().getShop_name());
        ImageUtil.getInstance().loadDefault(orderBean.getShop().getLogo(), imgShopLogo, R.drawable.shop_default);
        // Summarises the goods by the first name plus the total count, for example "Tea" with 3
        // lines gives "Tea等3件商品". With no goods, the previous text stays.
        if (orderBean.getOrder_goods() != null && orderBean.getOrder_goods().size() > 0) {
            OrderGoodsBean goodsBean = orderBean.getOrder_goods().get(0);
            tvGoods.setText(goodsBean.getGoods_name() + "等" + orderBean.getOrder_goods().size() + "件商品");
        }
        // Unpaid orders show either the cancelled text (status 3) or awaiting payment. Paid orders
        // go through the new, picked and appeared checks, then through status 3, completed, 5 and
        // 6. If no branch matches, the previous state text is left as it was.
        if (!OrderUtil.isPayedOrder(orderBean)) {
            if (orderBean.getOrder_status() == 3) {
                tvOrderState.setText("已取消");
            } else {
                tvOrderState.setText("订单待支付");
            }
        } else {
            tvOrderTime.setText(orderBean.getPay_time());
            if (OrderUtil.isNewOrder(orderBean)) {
                tvOrderState.setText("等待商家接单中");
            } else if (OrderUtil.isPickedOrder(orderBean)) {
                tvOrderState.setText("商家出货中");
            } else if (OrderUtil.isAppearedOrder(orderBean)) {
                if (OrderUtil.isZqOrder(orderBean)) {
                            tvOrderState.setText("待用户取货");
                } else if (OrderUtil.isRiderTakeOrder(orderBean)) {
                    // Only shipping_status 0, 1 and 2 set a text: picking up, delivering, done.
                    // Any other value keeps the old text.
                    if (orderBean.getShipping_status()==0){
                        tvOrderState.setText("配送员取货中");
                    }else if (orderBean.getShipping_status()==1){
                        tvOrderState.setText("配送员配送中");
                    }else if (orderBean.getShipping_status()==2){
                        tvOrderState.setText("已完成");
                    }
                } else {
                    tvOrderState.setText("待配送员接单");
                }
            } else {
                if (orderBean.getOrder_status() == 3) {
                    tvOrderState.setText("已取消");
                } else if (OrderUtil.isCompletedOrder(orderBean)) {
                    tvOrderState.setText("已完成");
                } else if (orderBean.getOrder_status() == 5) {
                    tvOrderState.setText("商家已取消");
                }else if (orderBean.getOrder_status() == 6) {
                    tvOrderState.setText("退款中");
                }
            }
        }
    }
}
