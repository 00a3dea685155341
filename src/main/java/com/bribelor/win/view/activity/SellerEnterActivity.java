/*
 * Collects a merchant's application: real name, phone number, shop name, campus and shop address.
 * initData requests the area list with tag 1, and dataBack keeps only entries of type 0 as the
 * campus choices. Tapping the campus field opens a picker built from those entries, and
 * optionsBack records the chosen one. Submit checks the fields in order, sends the application
 * with tag 2, and closes the screen once dataBack reports success.
 */
package com.bribelor.win.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PickerViewUtil;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.presenter.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class SellerEnterActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_shop_name)
    EditText editShopName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.edit_shop_address)
    EditText editShopAddress;

    /**
     * Holds only areas whose type is 0. Picker positions are indexes into this list.
     */
    private List<AreaBean> areaBeanList;
    /**
     * The option the picker starts on. It is 0, or 1 when at least two campuses are loaded, and
     * later the last chosen position.
     */
    private int schoolIndex;
    /**
     * Stays null until a campus is picked, and submit refuses to send while it is null.
     */
    private AreaBean currentBean;

    @Override
    public void initView() {
        setTitle("入驻申请");
    }

    @Override
    public void initData() {
        areaBeanList = new ArrayList<>();
        HttpClient.getInstance(getContext()).getAreaList(this,1);
    }

    @Override
    public void dataBack(Object ob, int type) {
        super.dataBack(ob, type);
        switch (type){
            case 1:
                List<AreaBean> list = MyGsonUtil.getBeanListByJson(ob, new TypeToken<List<AreaBean>>() {
                });
                // A null parse result leaves the list empty, so the picker shows no options.
                if (list == null) return;
                for (AreaBean b:list
                ) {
                    if (b.getType() == 0){
                        areaBeanList.add(b);
                    }
                }
                // With three campuses, for example, the picker first opens on index 1, the second
                // entry.
                if (areaBeanList.size() > 1){
                    schoolIndex = 1;
                }
                break;
            case 2:
                showInfo("提交成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.img_left_back, R.id.tv_school, R.id.tv_submit})
    public void onViewClicked(View view) {
        BoardUtil.closeBoardInActivity(this);
        switch (view.getId()) {
            case R.id.img_left_back:
                finish();
                break;
            case R.id.tv_school:
                // The names follow the order of areaBeanList, so a picked position maps straight
                // back to its AreaBean.
                List<String> schoolNameList = new ArrayList<>();
                for (int i = 0; i < areaBeanList.size(); i++) {
                    schoolNameList.add(areaBeanList.get(i).getAddress());
                }
                PickerViewUtil.showOptionsList("选择校区",schoolNameList,this,this,schoolIndex);
                break;
            case R.id.tv_submit:
                String name = MyTextUtil.getValueByEditText(editName);
                String phone = MyTextUtil.getValueByEditText(editPhone);
                String shopName = MyTextUtil.getValueByEditText(editShopName);
                String shopAddress = MyTextUtil.getValueByEditText(editShopAddress);
                // Checks run in field order, and the first failure shows its message and stops the
                // submit.
                if (TextUtils.isEmpty(name)){
                    showInfo("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)||!RegExpUtil.isPhone(phone)){
                    showInfo("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(shopName)){
                    showInfo("请输入店铺名");
                    return;
                }
                if (currentBean == null){
                    showInfo("请选择店铺校区");
                    return;
                }
                if (TextUtils.isEmpty(shopAddress)){
                    showInfo("请输入店铺详细地址");
                    return;
                }
                // Tag 2 sends the success reply to case 2 of dataBack, which shows a message and
                // finishes.
                HttpClient.getInstance(getContext()).hiring(name, phone, currentBean.getArea_id(),
                        2, shopName, shopAddress, 0, this, 2);
                break;
        }
    }

    @Override
    public void optionsBack(String option, int position) {
        super.optionsBack(option, position);
        // position indexes areaBeanList because the picker's names were built from it in the same
        // order.
        currentBean = areaBeanList.get(position);
        schoolIndex = position;
        tvSchool.setText(currentBean.getAddress());

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_seller_enter;
    }
}
