/*
 * Shows a shop's details: address, phone, type, notice, opening hours and a grid of identification
 * photos. initData creates the photo list and its adapter. initShopInfo fills every view from a
 * ShopInfo and keeps it for the phone tap, so initData must run first. Tapping the phone asks for
 * CALL_PHONE permission, then shows a confirm dialog whose callback startCallPhone places the
 * call.
 */
package com.bribelor.win.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.OpeningTime;
import com.bribelor.win.mode.bean.ShopInfo;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.adapter.ShopZzAdapter;
import com.bribelor.win.view.customview.ShowAllGridView;
import com.bribelor.win.view.dialog.CallPhoneDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopInfoFragment extends BaseFragment implements CallPhoneDialog.DialogClickListener {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.tv_shop_notice)
    TextView tvShopNotice;
    @BindView(R.id.gv_data)
    ShowAllGridView gvData;
    @BindView(R.id.ll_aq_da)
    LinearLayout llAqDa;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    /**
     * Backs zzAdapter and is refilled in place by initShopInfo.
     */
    private List<String> list;

    private ShopZzAdapter   zzAdapter;
    /**
     * Null until initShopInfo runs; until then a phone tap does nothing, even with permission
     * granted.
     */
    private ShopInfo shopInfo;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.rl_shop_address)
    RelativeLayout rlShopAddress;
    @BindView(R.id.rl_shop_time)
    RelativeLayout rlShopTime;
    @BindView(R.id.rl_shop_phone)
    RelativeLayout rlShopPhone;
    @BindView(R.id.rl_shop_notice)
    RelativeLayout rlShopNotice;


    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        zzAdapter = new ShopZzAdapter(getContext(), list);
        gvData.setAdapter(zzAdapter);
    }


    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // Permission is requested on every tap; denial shows a hint instead of the dialog.
        new RxPermissions(getMActivity()).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                if (shopInfo != null) {
                    CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                    dialog.setTitle("是否拨打商家电话");
                    dialog.setPhoneNumber(shopInfo.getMobile());
                    dialog.setDialogClickListener(this);
                    dialog.show();
                }
            } else {
                showInfo("请允许拨打电话权限");
            }
        });
    }

    @Override
    public void startCallPhone(String phoneNumber) {
        Tools.startCall(getMActivity(), phoneNumber);
    }


    public void initShopInfo(ShopInfo info) {
        this.shopInfo = info;
        tvAddress.setText(info.getAddr());
        tvPhone.setText(info.getMobile());
        tvShopNotice.setText(info.getAnnouncement());
        tvShopType.setText(info.getShop_type() != null ? info.getShop_type().getType_name() : "");
        tvShopNotice.setVisibility(TextUtils.isEmpty(info.getAnnouncement()) ? View.GONE : View.VISIBLE);

        // The type row shows only when a type exists and its name is non-empty.
        rlShopType.setVisibility((info.getShop_type() != null && !TextUtils.isEmpty(info.getShop_type().getType_name())) ? View.VISIBLE : View.GONE);
        rlShopNotice.setVisibility(TextUtils.isEmpty(info.getAnnouncement()) ? View.GONE : View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        // Each opening period becomes the first five characters of its start and end, followed by
        // four spaces: "08:00:00" and "12:00:00" give "08:00~12:00    ". Shorter strings throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < info.getOpening_time().size(); i++) {
            builder.append(info.getOpening_time().get(i).getStart_time().substring(0, 5) + "~" + info.getOpening_time().get(i).getEnd_time().substring(0, 5));
            builder.append("    ");
        }
        String timeStr = "";
        // Fallback used only when there are no opening periods: business_hours is split on "-", so
        // "09:00-21:00" gives "09:00~21:00". A single part leaves the text empty.
        if (TextUtils.isEmpty(builder.toString()) && !TextUtils.isEmpty(info.getBusiness_hours())) {
            List<String> times = Arrays.asList(info.getBusiness_hours().split("-"));
            if (times.size() > 1) {
                timeStr = times.get(0).substring(0, 5) + "~" + times.get(1).substring(0, 5);
            }
        }

        tvShopTime.setText(TextUtils.isEmpty(builder.toString()) ? timeStr : builder.toString());

        // Photos from an earlier call are dropped; the section shows only when photos exist.
        list.clear();
        if (info.getIdentification_photo() != null && info.getIdentification_photo().size() > 0) {
            llAqDa.setVisibility(View.VISIBLE);
            list.addAll(info.getIdentification_photo());
        } else {
            llAqDa.setVisibility(View.GONE);
        }
        zzAdapter.notifyDataSetChanged();
    }
}
