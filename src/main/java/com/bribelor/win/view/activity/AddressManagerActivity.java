/*
 * Shows the user's shipping addresses in a list and lets them add, edit, delete or set a default
 * address. Each server call passes this activity as the callback, with a type code: 1 loads the
 * list, 2 deletes and 3 sets the default. Every result comes back through dataBack, and each
 * successful change reloads the list. When the intent extra "data_key1" equals "choose_address",
 * tapping or defaulting an address returns it to the caller as the result and finishes. isChange,
 * isFromOrder and currentAddressBean together decide whether leaving by back is allowed.
 */
package com.bribelor.win.view.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.AddressAdapter;
import com.bribelor.win.view.dialog.CommonDialog;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements AddressAdapter.AdapterListener {

    @BindView(R.id.lv_data)
    ListView lvData;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private List<AddressBean> beanList;

    private AddressAdapter addressAdapter;

    /**
     * Raw value of the "data_key1" extra; only "choose_address" changes behaviour, and
     * selectAddressBean re-checks it rather than reading isFromOrder.
     */
    private String from;

    //地址是否发生改变
    private boolean isChange = false;

    //地址是不是从下订单的地方过来的
    private boolean isFromOrder = false;

    //记录当前被选中的地址
    private AddressBean currentAddressBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.sh_address));
        // isFinish starts true, so this sets it to false, and the title bar back image then calls
        // dealDataThenFinishActivity instead of finishing directly.
        setFinish(!isFinish);
        loading.setEmpty(R.layout.no_address_layout);
        // Passing this keeps tv_right clicks routed to onClick below.
        showTitleRightBt(getString(R.string.add_address), this);

        from = getIntent().getStringExtra("data_key1");
        // The emptiness check guards against a missing extra, since getStringExtra gives null
        // then.
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("choose_address"))
                isFromOrder = true;
        }
    }

    @Override
    public void initData() {
        // The adapter holds this same list, so dataBack refills it in place (clear then addAll)
        // rather than replacing it.
        beanList = new ArrayList<>();
        addressAdapter = new AddressAdapter(getContext(), beanList);
        lvData.setAdapter(addressAdapter);

        // BaseActivity.init calls initListener after initData, so addressAdapter already exists
        // when the listener is attached.
        getAddressList();
    }

    @Override
    public void initListener() {
        super.initListener();

        addressAdapter.setAdapterListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Request code 1 is the one onActivityResult checks to reload the list.
        if (v.getId() == R.id.tv_right) {
            //添加收货地址
            SkipUtil.getInstance(getContext()).startNewActivityForResult(AddAddressActivity.class, 1);
        }
    }

    //获取收货地址
    private void getAddressList() {
        // Type 1 sends the response to the case 1 branch of dataBack.
        HttpClient.getInstance(getContext()).getAddressList(this, 1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);

        switch (type) {
            case 1:
                // The JSON is parsed into AddressBean objects and replaces the whole displayed
                // list.
                List<AddressBean> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<AddressBean>>() {
                });
                beanList.clear();
                beanList.addAll(list);
                addressAdapter.notifyDataSetChanged();
                // Tells the loading layout whether any addresses exist, so zero items shows the
                // no_address_layout set in initView.
                Tools.showLoading(loading, beanList.size() > 0);
                break;
            case 2:
                // Marks the list as changed, which makes back navigation require a selection when
                // opened for an order.
                isChange = true;
                showInfo("删除成功");
                getAddressList();
                break;
            case 3:
                showInfo("设置成功");
                isChange = true;
                // In choose mode this returns the newly defaulted address (stored by dialogSure)
                // and finishes; otherwise it does nothing and the list just reloads.
                selectAddressBean();
                getAddressList();
                break;

            default:
                break;
        }
    }

    @Override
    public void setDefaultAddress(AddressBean addressBean) {
        // Only addresses with is_default 0 open the dialog; tapping the current default does
        // nothing.
        if (addressBean.getIs_default() == 0) {
            CommonDialog commonDialog = new CommonDialog(getContext());
            commonDialog.setTitle("是否设置为默认地址？");
            commonDialog.setData(addressBean);
            commonDialog.setDialogClickListener(this);
            // Order 1 selects the set-default branch in dialogSure.
            commonDialog.setOrder(1);
            commonDialog.show();
        }
    }

    @Override
    public void editAddress(AddressBean addressBean) {
        // Edit uses request code 1, like add, so either one returning RESULT_OK reloads the list.
        SkipUtil.getInstance(getContext()).
                startNewActivityWithDataForResult(AddAddressActivity.class, addressBean, 1);
    }

    @Override
    public void deleteAddress(AddressBean addressBean) {
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setTitle("是否要删除该地址？");
        commonDialog.setDialogClickListener(this);
        commonDialog.setData(addressBean);
        // Order 2 selects the delete branch in dialogSure.
        commonDialog.setOrder(2);
        commonDialog.show();
    }

    @Override
    public void dialogSure(Object data, int order) {
        super.dialogSure(data);
        AddressBean addressBean = (AddressBean) data;
        switch (order) {
            case 1:
                // Saved before the request so the type 3 result can hand this address back via
                // selectAddressBean.
                currentAddressBean = addressBean;
                //设置默认
                HttpClient.getInstance(getContext()).setDefaultAddress(addressBean.getAddress_id(), this, 3);
                break;
            case 2:
                HttpClient.getInstance(getContext()).deleteAddress(addressBean.getAddress_id(), this, 2);
                break;

            default:
                break;
        }
    }

    @Override
    public void itemOnClick(AddressBean addressBean) {
        // Outside choose mode this only records the address; the screen stays open.
        currentAddressBean = addressBean;
        selectAddressBean();
    }

    /**
     * 选择一个地址后的判断
     */
    private void selectAddressBean() {
        if (!TextUtils.isEmpty(from)) {
            if (from.equals("choose_address")) {
                Intent intent = new Intent();
                intent.putExtra("data_key1", currentAddressBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled add or edit, leave the list untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                isChange = true;
                getAddressList();
            }
        }
    }

    @Override
    public void dealDataThenFinishActivity() {
        super.dealDataThenFinishActivity();
        // Example: opened from an order, the user deletes an address (isChange becomes true) and
        // taps the back image without picking one, so a prompt appears and the screen stays open;
        // every other case finishes.
        if (currentAddressBean == null && isFromOrder && isChange) {
            showInfo("请选择一个收货地址");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back follows the same rule as the title bar back image; returning true
            // consumes the key so the activity stays open when no address is chosen.
            if (isFromOrder && isChange) {
                if (currentAddressBean == null) {
                    showInfo("请选择一个收货地址");
                } else {
                    finish();
                }
                return true;
            }
        }
        // Outside choose mode, or when nothing changed, back falls through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
