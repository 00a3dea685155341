/*
 * Lets the user create a new delivery address, or edit one passed in the intent, and save it to
 * the server. initData fills the form from the passed AddressBean (or starts an empty one), shows
 * the stored area, and requests that area's buildings with tag 1; dataBack then stores them in
 * deliveryList. Tapping the floor field builds a two-level picker from deliveryList, and
 * optionsBack turns the chosen pair into childDeliveryId. Saving validates the fields and sends
 * them with tag 2, and the reply to that request closes the screen with RESULT_OK.
 */
package com.bribelor.win.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.bean.AreaDelivery;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PickerViewUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.presenter.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * des 添加地址页面，新增或修改地址
 */

@SuppressLint("SetTextI18n")
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.edit_dormitory_number)
    EditText editDormitoryNumber;

    /**
     * Buildings of the current area, each with its floor children; stays null until the tag-1
     * reply arrives.
     */
    private List<AreaDelivery> deliveryList;
    /**
     * 0 means no floor has been chosen yet; saving is refused until a floor comes from the passed
     * address or the picker.
     */
    private int childDeliveryId;//楼层Id值
    private AddressBean addressBean;

    /**
     * Last picker selection (building, floor), passed back in so the picker reopens on it.
     */
    private int index1 = 0;
    private int index2 = 0;

    @Override
    public void initData() {
        addressBean = (AddressBean) getIntent().getSerializableExtra("data_key1");
        if (addressBean != null) {
            editName.setText(addressBean.getConsignee());
            editPhone.setText(addressBean.getMobile());
            childDeliveryId = addressBean.getDelivery_id();
            tvFloor.setText(addressBean.getBuilding() + addressBean.getFloor());
            editDormitoryNumber.setText(addressBean.getAddress());
        } else {
            // The bean's address_id is passed to editAddress and read again in dataBack, where 0
            // is reported as an add rather than an edit.
            addressBean = new AddressBean();
        }
        AreaBean areaBean = PreferencesHelper.getInstance().getAreaBean();
        tvSchool.setText(areaBean.getAddress());
        //获取楼层
        HttpClient.getInstance(getContext()).getDetailsAddress(areaBean.getArea_id(), this, 1);
    }

    @Override
    public void initView() {
        setTitle(getIntent().getSerializableExtra("data_key1") != null ? "编辑地址" : "新增地址");
        showTitleRightBt("保存地址", this);
    }

    @OnClick(R.id.tv_floor)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        BoardUtil.closeBoardInActivity(this);
        switch (v.getId()) {
            // Reached from the title-bar button set up in initView with this as its listener; the
            // checks run in order and stop with a prompt at the first one that fails.
            case R.id.tv_right://保存地址
                String name = MyTextUtil.getValueByEditText(editName);
                String phone = MyTextUtil.getValueByEditText(editPhone);
                String dormitoryNumber = MyTextUtil.getValueByEditText(editDormitoryNumber);
                if (TextUtils.isEmpty(name)) {
                    showInfo("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    showInfo("请输入正确的电话号码");
                    return;
                }
                if (childDeliveryId == 0) {
                    showInfo("请选择楼层");
                    return;
                }
                if (TextUtils.isEmpty(dormitoryNumber)) {
                    showInfo("请输入详细地址");
                    return;
                }
                HttpClient.getInstance(getContext()).editAddress(name, phone, childDeliveryId, dormitoryNumber,
                        addressBean.getAddress_id(), this, 2);
                break;
            case R.id.tv_floor:
                // 楼层数据尚未返回
                if (deliveryList == null) {
                    break;
                }
                // Example: buildings A with floors 1F and 2F and B with floor 1F give stringList
                // [A, B] and optionList [[1F, 2F], [1F]], the parallel lists the picker takes.
                List<String> stringList = new ArrayList<>();
                List<List<String>> optionList = new ArrayList<>();
                for (int i = 0; i < deliveryList.size(); i++) {
                    stringList.add(deliveryList.get(i).getBuild_name());
                    List<String> option = new ArrayList<>();
                    for (int j = 0; j < deliveryList.get(i).getChild().size(); j++) {
                        option.add(String.valueOf(deliveryList.get(i).getChild().get(j).getBuild_name()));
                    }
                    optionList.add(option);
                }
                PickerViewUtil.showOptionsList(stringList, optionList, this, this, index1, index2);
                break;
            default:
                break;
        }
    }

    @Override
    public void dataBack(Object jsonObject, int keyId) {
        super.dataBack(jsonObject, keyId);
        switch (keyId) {
            case 1:
                // Tag 1 is the building list requested in initData.
                deliveryList = MyGsonUtil.getBeanListByJson(jsonObject, new TypeToken<List<AreaDelivery>>() {
                });
                break;
            case 2:
                showInfo(addressBean.getAddress_id() == 0 ? "添加成功" : "修改成功");
                // Lets the caller see a successful save through RESULT_OK before finish closes the
                // screen.
                setResult(RESULT_OK);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 楼层选择后返回
     */
    @Override
    public void optionsBack(String areaName, int option1, int option2) {
        super.optionsBack(areaName, option1, option2);
        index1 = option1;
        index2 = option2;
        tvFloor.setText(areaName);
        // The picker indices map back into the same deliveryList; in the example, option1 0 and
        // option2 1 select A's 2F and store its delivery_id.
        childDeliveryId = deliveryList.get(index1).getChild().get(index2).getDelivery_id();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }
}
